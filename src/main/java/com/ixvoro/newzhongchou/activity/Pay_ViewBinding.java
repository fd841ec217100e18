/*
 * Connects a Pay activity to its views. The constructor finds the TimerTextViewPay field, the
 * amount text, the radio group, the pay button and the timeview layout in the root view, and
 * throws if any view is absent or of the wrong type. It sends pay button clicks to the activity's
 * onClick. unbind nulls all five fields and detaches that listener.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.view.TimerTextViewPay;

public class Pay_ViewBinding implements Unbinder {
  private Pay target;

  private View zhifuView;

  public Pay_ViewBinding(Pay target) {
    this(target, target.getWindow().getDecorView());
  }

  public Pay_ViewBinding(final Pay target, View source) {
    this.target = target;

    View view;
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TimerTextViewPay.class);
    target.actual_total_money = Utils.findRequiredViewAsType(source, R.id.actual_total_money, "field 'actual_total_money'", TextView.class);
    target.rg_pay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rg_pay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.zhifu, "field 'zhifu' and method 'onClick'");
    target.zhifu = Utils.castView(view, R.id.zhifu, "field 'zhifu'", Button.class);
    zhifuView = view;
    // Clicks pass through DebouncingOnClickListener, which ignores clicks that arrive too soon
    // after the last accepted one, before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeview = Utils.findRequiredViewAsType(source, R.id.timeview, "field 'timeview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Pay target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayTime = null;
    target.actual_total_money = null;
    target.rg_pay = null;
    target.zhifu = null;
    target.timeview = null;

    // The listener is cleared through the saved zhifuView, since target.zhifu has already been set
    // to null.
    zhifuView.setOnClickListener(null);
    zhifuView = null;
  }
}
