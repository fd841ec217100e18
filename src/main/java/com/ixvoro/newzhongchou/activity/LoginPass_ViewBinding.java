/*
 * Binds LoginPass's annotated view fields by id under a root view and forwards clicks from four
 * views to LoginPass.onClick, which branches on the clicked id. Three of the clickable views are
 * also stored into fields, while okbt is wired only for its click. Each clickable view is kept
 * here so unbind can detach its listener; unbind nulls every bound field and may run only once.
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

public class LoginPass_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind uses that to reject a second call.
   */
  private LoginPass target;

  private View yanzhengmaClick;
  private View kejianClick;
  private View kejianClick1;
  private View okbtClick;

  public LoginPass_ViewBinding(LoginPass target) {
    // Uses the decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public LoginPass_ViewBinding(final LoginPass target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks the view is a
    // TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.iv_yanzhengma, "field 'iv_yanzhengma' and method 'onClick'");
    target.iv_yanzhengma = Utils.castView(view, R.id.iv_yanzhengma, "field 'iv_yanzhengma'", TextView.class);
    yanzhengmaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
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
    kejianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.kejianImageView1, "field 'kejianImageView1' and method 'onClick'");
    target.kejianImageView1 = Utils.castView(view, R.id.kejianImageView1, "field 'kejianImageView1'", ImageView.class);
    kejianClick1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // okbt has no matching field in LoginPass, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.okbt, "method 'onClick'");
    okbtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPass target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any LoginPass code that reads these fields gets null.
    target.iv_yanzhengma = null;
    target.code = null;
    target.mobile_phone = null;
    target.et_code = null;
    target.iv_code = null;
    target.pass1 = null;
    target.pass1c = null;
    target.kejianImageView = null;
    target.kejianImageView1 = null;

    // Removing each listener drops the anonymous listener's hold on the LoginPass instance.
    yanzhengmaClick.setOnClickListener(null);
    yanzhengmaClick = null;
    kejianClick.setOnClickListener(null);
    kejianClick = null;
    kejianClick1.setOnClickListener(null);
    kejianClick1 = null;
    okbtClick.setOnClickListener(null);
    okbtClick = null;
  }
}
