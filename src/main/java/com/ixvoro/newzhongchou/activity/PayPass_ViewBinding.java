/*
 * Connects PayPass to its layout: it finds each required view by id, fills the activity's fields
 * and routes clicks from four views to the single onClick method. Three of the clickable views are
 * also activity fields, while the confirm button is held only here. Each clickable view is kept in
 * its own field so unbind can remove its listener. unbind may run once; it clears the activity's
 * fields, detaches the listeners and drops every reference.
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

public class PayPass_ViewBinding implements Unbinder {
  private PayPass target;

  /**
   * These references exist only so unbind can detach listeners; okbt has no matching field in the
   * activity.
   */
  private View viewYanzhengma;
  private View viewKejianImageView;
  private View viewKejianImageView1;
  private View viewOkbt;

  public PayPass_ViewBinding(PayPass target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPass_ViewBinding(final PayPass target, View source) {
    this.target = target;

    View view;
    // Finding and casting are done in separate steps, so the same View can also take the click
    // listener. The message names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.iv_yanzhengma, "field 'iv_yanzhengma' and method 'onClick'");
    target.iv_yanzhengma = Utils.castView(view, R.id.iv_yanzhengma, "field 'iv_yanzhengma'", TextView.class);
    viewYanzhengma = view;
    // Debounced: a click that comes before the previous click's re-enable has run is dropped.
    // Otherwise the clicked View is passed to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.mobile_phone = Utils.findRequiredViewAsType(source, R.id.mobile_phone, "field 'mobile_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'pass1'", EditText.class);
    target.pass1c = Utils.findRequiredViewAsType(source, R.id.pass1c, "field 'pass1c'", EditText.class);
    view = Utils.findRequiredView(source, R.id.kejianImageView, "field 'kejianImageView' and method 'onClick'");
    target.kejianImageView = Utils.castView(view, R.id.kejianImageView, "field 'kejianImageView'", ImageView.class);
    viewKejianImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kejianImageView1, "field 'kejianImageView1' and method 'onClick'");
    target.kejianImageView1 = Utils.castView(view, R.id.kejianImageView1, "field 'kejianImageView1'", ImageView.class);
    viewKejianImageView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its click listener, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.okbt, "method 'onClick'");
    viewOkbt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayPass target = this.target;
    // Running unbind again throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_yanzhengma = null;
    target.code = null;
    target.mobile_phone = null;
    target.et_code = null;
    target.iv_code = null;
    target.pass1 = null;
    target.pass1c = null;
    target.kejianImageView = null;
    target.kejianImageView1 = null;

    // Removing the listeners stops these views from reaching the activity through their callbacks.
    viewYanzhengma.setOnClickListener(null);
    viewYanzhengma = null;
    viewKejianImageView.setOnClickListener(null);
    viewKejianImageView = null;
    viewKejianImageView1.setOnClickListener(null);
    viewKejianImageView1 = null;
    viewOkbt.setOnClickListener(null);
    viewOkbt = null;
  }
}
