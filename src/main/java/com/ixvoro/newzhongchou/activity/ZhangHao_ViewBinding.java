/*
 * Binds ZhangHao's mobile label and attaches one debouncing click listener each to logopass,
 * paypass and shoujihao. All three listeners call target.onClick, which switches on the view id.
 * The three views are kept in fields so unbind can detach their listeners.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class ZhangHao_ViewBinding implements Unbinder {
  private ZhangHao target;

  private View view2131231107;

  private View view2131231250;

  private View view2131231341;

  public ZhangHao_ViewBinding(ZhangHao target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups are required, so the layout must hold mobile as a TextView plus the three
   * clickable ids, or binding throws.
   */
  public ZhangHao_ViewBinding(final ZhangHao target, View source) {
    this.target = target;

    View view;
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    // The local view is reassigned for each clickable id and stored in its own field before moving
    // on. The listeners pass the tapped view, which lets onClick tell them apart.
    view = Utils.findRequiredView(source, R.id.logopass, "method 'onClick'");
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paypass, "method 'onClick'");
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoujihao, "method 'onClick'");
    view2131231341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhangHao target = this.target;
    // Guards against a second unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;

    // Each stored view has its listener removed and is then dropped, releasing the listeners' hold
    // on target.
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
  }
}
