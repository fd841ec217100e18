/*
 * Wires the views of a LocationActivity layout into the activity's fields and routes clicks on two
 * of them to the activity's onClick, then undoes all of it in unbind. The constructor looks each
 * view up by id under the given root and fails if a required view is absent or has the wrong type.
 * The two clickable views are also kept here so that unbind can detach their listeners. unbind may
 * run once; a second call throws because the target is already cleared.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.zaaach.citypicker.CityPicker;

public class LocationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private LocationActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View llCityClick;
  private View tvCancelClick;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * window.
   */
  public LocationActivity_ViewBinding(LocationActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onClick'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    llCityClick = view;
    // Passes the clicked view on, so the activity's single onClick can tell ll_city from tv_cancel
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.et_location = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'et_location'", EditText.class);
    target.cityPicker = Utils.findRequiredViewAsType(source, R.id.cityPicker, "field 'cityPicker'", CityPicker.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_cancel has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // The target is read into a local and the field cleared first, so a repeated unbind fails here
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_header = null;
    target.ll_city = null;
    target.tv_city = null;
    target.et_city = null;
    target.et_location = null;
    target.cityPicker = null;
    target.recyclerView = null;

    llCityClick.setOnClickListener(null);
    llCityClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
  }
}
