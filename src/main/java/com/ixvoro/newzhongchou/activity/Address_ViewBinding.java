/*
 * Binds the Address activity's listview and dataview fields from its layout and sends clicks on
 * the xinzeng view to Address.onClick through a debouncing listener. unbind nulls those fields,
 * detaches the listener and throws if called a second time.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class Address_ViewBinding implements Unbinder {
  private Address target;

  private View view2131231528;

  @UiThread
  public Address_ViewBinding(Address target) {
    // Uses the window's decor view as the root, so binding has to follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Address_ViewBinding(final Address target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.dataview = Utils.findRequiredViewAsType(source, R.id.dataview, "field 'dataview'", RelativeLayout.class);
    // Only the click is bound for this view; the view itself is kept just in view2131231528 so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.xinzeng, "method 'onClick'");
    view2131231528 = view;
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
    Address target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.dataview = null;

    view2131231528.setOnClickListener(null);
    view2131231528 = null;
  }
}
