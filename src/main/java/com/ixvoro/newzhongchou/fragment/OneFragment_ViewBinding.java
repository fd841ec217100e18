/*
 * Binds OneFragment's three views and its click handler from the inflated layout, in the form
 * ButterKnife expects of an Unbinder. The constructor looks up each required id, failing if one is
 * absent, and sends the three buttons through debouncing listeners to target.onClick. unbind
 * reverses this one time: it nulls the fragment's fields and removes the click listeners.
 */
package com.ixvoro.newzhongchou.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class OneFragment_ViewBinding implements Unbinder {
  private OneFragment target;

  /**
   * These button views are kept only so unbind can detach their listeners.
   */
  private View viewTiyanguan;

  private View viewGuize;

  private View viewDaohang;

  public OneFragment_ViewBinding(final OneFragment target, View source) {
    this.target = target;

    View view;
    target.xinxiview = Utils.findRequiredViewAsType(source, R.id.xinxiview, "field 'xinxiview'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tiyanguan, "method 'onClick'");
    viewTiyanguan = view;
    // DebouncingOnClickListener drops clicks that come too soon after another, so a double tap
    // starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guize, "method 'onClick'");
    viewGuize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daohang, "method 'onClick'");
    viewDaohang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OneFragment target = this.target;
    // Calling unbind a second time throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xinxiview = null;
    target.name = null;
    target.dizhi = null;

    viewTiyanguan.setOnClickListener(null);
    viewTiyanguan = null;
    viewGuize.setOnClickListener(null);
    viewGuize = null;
    viewDaohang.setOnClickListener(null);
    viewDaohang = null;
  }
}
