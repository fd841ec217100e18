/*
 * Binds the search screen's indicator, list, refresh layout, text box and search button to its
 * fields, and routes taps on the search and back views to its onClick. The one-argument
 * constructor binds against the activity's decor view. Click listeners debounce taps before
 * calling onClick. unbind clears the fields and the listeners.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class Search_ViewBinding implements Unbinder {
  private Search target;

  /**
   * Held so unbind can remove the listener set on it.
   */
  private View sousuoView;

  /**
   * The screen has no field for the back view, so this is the only reference that lets unbind
   * detach its listener.
   */
  private View bankView;

  public Search_ViewBinding(Search target) {
    this(target, target.getWindow().getDecorView());
  }

  public Search_ViewBinding(final Search target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.namestr = Utils.findRequiredViewAsType(source, R.id.namestr, "field 'namestr'", EditText.class);
    // Looked up as a plain view first so that the same instance serves as both the field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onClick'");
    target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", TextView.class);
    sousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank, "method 'onClick'");
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Search target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.listview = null;
    target.refreshLayout = null;
    target.namestr = null;
    target.sousuo = null;

    // Listeners are removed so the views no longer call back into the released screen.
    sousuoView.setOnClickListener(null);
    sousuoView = null;
    bankView.setOnClickListener(null);
    bankView = null;
  }
}
