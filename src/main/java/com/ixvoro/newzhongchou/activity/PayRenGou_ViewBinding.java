/*
 * Connects a PayRenGou activity to its views. The constructor looks up the amount text, the radio
 * group and the pay button in the given root view, and routes the button's clicks to the
 * activity's onClick. unbind reverses every one of those assignments.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class PayRenGou_ViewBinding implements Unbinder {
  private PayRenGou target;

  /**
   * Kept so that unbind can remove the click listener after the target's zhifu field is cleared.
   */
  private View zhifuView;

  public PayRenGou_ViewBinding(PayRenGou target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PayRenGou_ViewBinding(final PayRenGou target, View source) {
    this.target = target;

    View view;
    target.actual_total_money = Utils.findRequiredViewAsType(source, R.id.actual_total_money, "field 'actual_total_money'", TextView.class);
    target.rg_pay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rg_pay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.zhifu, "field 'zhifu' and method 'onClick'");
    target.zhifu = Utils.castView(view, R.id.zhifu, "field 'zhifu'", Button.class);
    zhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayRenGou target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actual_total_money = null;
    target.rg_pay = null;
    target.zhifu = null;

    zhifuView.setOnClickListener(null);
    zhifuView = null;
  }
}
