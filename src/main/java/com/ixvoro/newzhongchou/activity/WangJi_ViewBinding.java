/*
 * Attaches WangJi's nine view fields and sends taps on four views to its single onClick. Six views
 * are only looked up and cast. Three are both fields and click sources, and okbt is a click source
 * only. Each clickable view is kept in its own field, so unbind can remove its listener after
 * clearing the activity's fields. unbind works once; a second call throws IllegalStateException.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class WangJi_ViewBinding implements Unbinder {
  private WangJi target;

  private View ivYanzhengmaClick;
  private View kejianImageViewClick;
  private View kejianImageView1Click;
  private View okbtClick;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public WangJi_ViewBinding(WangJi target) {
    this(target, target.getWindow().getDecorView());
  }

  public WangJi_ViewBinding(final WangJi target, View source) {
    this.target = target;

    View view;
    // iv_yanzhengma is a field, because the countdown changes its text and enabled state, and also
    // a click source for the SMS request.
    view = Utils.findRequiredView(source, R.id.iv_yanzhengma, "field 'iv_yanzhengma' and method 'onClick'");
    target.iv_yanzhengma = Utils.castView(view, R.id.iv_yanzhengma, "field 'iv_yanzhengma'", TextView.class);
    ivYanzhengmaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views are only read or written by the activity, so none of them gets a listener.
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.mobile_phone = Utils.findRequiredViewAsType(source, R.id.mobile_phone, "field 'mobile_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'pass1'", EditText.class);
    target.pass1c = Utils.findRequiredViewAsType(source, R.id.pass1c, "field 'pass1c'", EditText.class);
    // Each eye icon is a field, so its image can be swapped, and also a click source, so it can
    // switch its password field's display.
    view = Utils.findRequiredView(source, R.id.kejianImageView, "field 'kejianImageView' and method 'onClick'");
    target.kejianImageView = Utils.castView(view, R.id.kejianImageView, "field 'kejianImageView'", ImageView.class);
    kejianImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kejianImageView1, "field 'kejianImageView1' and method 'onClick'");
    target.kejianImageView1 = Utils.castView(view, R.id.kejianImageView1, "field 'kejianImageView1'", ImageView.class);
    kejianImageView1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // okbt is bound only for its click, and the view is kept in okbtClick just for unbind.
    view = Utils.findRequiredView(source, R.id.okbt, "method 'onClick'");
    okbtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before the fields are cleared is what makes a repeated unbind throw.
    WangJi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nine fields the constructor set, so the activity no longer refers to the views.
    target.iv_yanzhengma = null;
    target.code = null;
    target.mobile_phone = null;
    target.et_code = null;
    target.iv_code = null;
    target.pass1 = null;
    target.pass1c = null;
    target.kejianImageView = null;
    target.kejianImageView1 = null;

    // Listeners are detached from all four clickable views, so they no longer call back into the
    // activity.
    ivYanzhengmaClick.setOnClickListener(null);
    ivYanzhengmaClick = null;
    kejianImageViewClick.setOnClickListener(null);
    kejianImageViewClick = null;
    kejianImageView1Click.setOnClickListener(null);
    kejianImageView1Click = null;
    okbtClick.setOnClickListener(null);
    okbtClick = null;
  }
}
