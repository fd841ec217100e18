/*
 * Butter Knife binding for AddressNew. The constructor looks up each annotated view in the given
 * root and stores it on the activity's fields. Clicks on the region text, delete button and save
 * button are routed to AddressNew.onClick through debouncing listeners. Each clicked view is also
 * kept in a field here so unbind can detach its listener. A second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class AddressNew_ViewBinding implements Unbinder {
  private AddressNew target;

  private View view2131231338;

  private View view2131231337;

  private View view2131230846;

  @UiThread
  public AddressNew_ViewBinding(AddressNew target) {
    // The single-argument form binds against the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressNew_ViewBinding(final AddressNew target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    // The findRequired calls throw if the id is absent or has the wrong type; the string is the
    // text used in that error.
    view = Utils.findRequiredView(source, R.id.shengshiqu, "field 'shengshiqu' and method 'onClick'");
    target.shengshiqu = Utils.castView(view, R.id.shengshiqu, "field 'shengshiqu'", TextView.class);
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.status_default = Utils.findRequiredViewAsType(source, R.id.status_default, "field 'status_default'", Switch.class);
    view = Utils.findRequiredView(source, R.id.shanchu, "field 'shanchu' and method 'onClick'");
    target.shanchu = Utils.castView(view, R.id.shanchu, "field 'shanchu'", Button.class);
    view2131231337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button has no field on the activity, only a click route, so it is looked up without
    // a cast.
    view = Utils.findRequiredView(source, R.id.baocun, "method 'onClick'");
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.name = null;
    target.tel = null;
    target.shengshiqu = null;
    target.address = null;
    target.status_default = null;
    target.shanchu = null;

    // Removing the listeners drops their reference to the activity.
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131231337.setOnClickListener(null);
    view2131231337 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
  }
}
