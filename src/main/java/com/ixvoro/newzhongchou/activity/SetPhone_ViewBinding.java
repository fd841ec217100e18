/*
 * Binds the phone-change screen's text view, edit texts and captcha image to its fields, and sends
 * taps on the send-code and confirm views to its onClick through debouncing listeners. The
 * one-argument constructor uses the activity's decor view as the root. unbind clears the fields,
 * removes both listeners and rejects a second call.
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

public class SetPhone_ViewBinding implements Unbinder {
  private SetPhone target;

  /**
   * Kept so unbind can detach the send-code listener, even though the same view is also the
   * screen's field.
   */
  private View iv_yanzhengmaView;

  /**
   * The confirm view has no field on the screen, so this is the only reference to it.
   */
  private View okbtView;

  public SetPhone_ViewBinding(SetPhone target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPhone_ViewBinding(final SetPhone target, View source) {
    this.target = target;

    View view;
    // A missing view fails here with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_yanzhengma, "field 'iv_yanzhengma' and method 'onClick'");
    target.iv_yanzhengma = Utils.castView(view, R.id.iv_yanzhengma, "field 'iv_yanzhengma'", TextView.class);
    iv_yanzhengmaView = view;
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
    view = Utils.findRequiredView(source, R.id.okbt, "method 'onClick'");
    okbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPhone target = this.target;
    // target also serves as the bound flag, where null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_yanzhengma = null;
    target.code = null;
    target.mobile_phone = null;
    target.et_code = null;
    target.iv_code = null;
    target.pass1 = null;

    // Listeners are detached so taps no longer reach the released screen.
    iv_yanzhengmaView.setOnClickListener(null);
    iv_yanzhengmaView = null;
    okbtView.setOnClickListener(null);
    okbtView = null;
  }
}
