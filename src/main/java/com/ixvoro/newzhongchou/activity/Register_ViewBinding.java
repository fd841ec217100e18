/*
 * Connects a Register screen to its layout: the constructor looks up each view by id in a root
 * view, stores it in the matching field of the Register object, and wires clickable views to that
 * object's onClick. Seven clickable views are also kept in this object's own fields so that unbind
 * can later detach their listeners. unbind must run at most once, after construction. It clears
 * the screen's view fields and the stored listener references so that neither side keeps the views
 * alive.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class Register_ViewBinding implements Unbinder {
  /**
   * The screen being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private Register target;

  /**
   * These reference the views that get click listeners and are held only so unbind can remove
   * those listeners. okbt has no field on the target, so okbtView is its only reference here.
   */
  private View gouxuanView;
  private View iv_yanzhengmaView;
  private View kejianImageViewView;
  private View kejianImageView1View;
  private View kejianImageView2View;
  private View kejianImageView3View;
  private View okbtView;

  /**
   * Uses the activity's window decor view as the search root, so every id below must exist
   * somewhere in the activity's content.
   */
  public Register_ViewBinding(Register target) {
    this(target, target.getWindow().getDecorView());
  }

  public Register_ViewBinding(final Register target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree, and the description string
    // names the field and method in that error message. castView then throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.gouxuan, "field 'gouxuan' and method 'onClick'");
    target.gouxuan = Utils.castView(view, R.id.gouxuan, "field 'gouxuan'", TextView.class);
    gouxuanView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before a re-enable posted
    // to the main thread has run, so a quick double tap reaches onClick once. Every listener here
    // forwards the tapped view, so onClick must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept in this
    // object.
    target.ll_shake = Utils.findRequiredViewAsType(source, R.id.ll_shake, "field 'll_shake'", LinearLayout.class);
    target.register_agree = Utils.findRequiredViewAsType(source, R.id.register_agree, "field 'register_agree'", CheckBox.class);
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
    target.pass1c = Utils.findRequiredViewAsType(source, R.id.pass1c, "field 'pass1c'", EditText.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", EditText.class);
    target.pass2 = Utils.findRequiredViewAsType(source, R.id.pass2, "field 'pass2'", EditText.class);
    target.pass2c = Utils.findRequiredViewAsType(source, R.id.pass2c, "field 'pass2c'", EditText.class);
    view = Utils.findRequiredView(source, R.id.kejianImageView, "field 'kejianImageView' and method 'onClick'");
    target.kejianImageView = Utils.castView(view, R.id.kejianImageView, "field 'kejianImageView'", ImageView.class);
    kejianImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kejianImageView1, "field 'kejianImageView1' and method 'onClick'");
    target.kejianImageView1 = Utils.castView(view, R.id.kejianImageView1, "field 'kejianImageView1'", ImageView.class);
    kejianImageView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kejianImageView2, "field 'kejianImageView2' and method 'onClick'");
    target.kejianImageView2 = Utils.castView(view, R.id.kejianImageView2, "field 'kejianImageView2'", ImageView.class);
    kejianImageView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kejianImageView3, "field 'kejianImageView3' and method 'onClick'");
    target.kejianImageView3 = Utils.castView(view, R.id.kejianImageView3, "field 'kejianImageView3'", ImageView.class);
    kejianImageView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // okbt is only listened to and is not stored on the target, so its description mentions just
    // the method.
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
    Register target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be collected even if the Register object lives
    // on.
    target.gouxuan = null;
    target.ll_shake = null;
    target.register_agree = null;
    target.iv_yanzhengma = null;
    target.code = null;
    target.mobile_phone = null;
    target.et_code = null;
    target.iv_code = null;
    target.pass1 = null;
    target.pass1c = null;
    target.introduce = null;
    target.pass2 = null;
    target.pass2c = null;
    target.kejianImageView = null;
    target.kejianImageView1 = null;
    target.kejianImageView2 = null;
    target.kejianImageView3 = null;

    // Removing the listeners drops the anonymous classes' captured reference to target.
    gouxuanView.setOnClickListener(null);
    gouxuanView = null;
    iv_yanzhengmaView.setOnClickListener(null);
    iv_yanzhengmaView = null;
    kejianImageViewView.setOnClickListener(null);
    kejianImageViewView = null;
    kejianImageView1View.setOnClickListener(null);
    kejianImageView1View = null;
    kejianImageView2View.setOnClickListener(null);
    kejianImageView2View = null;
    kejianImageView3View.setOnClickListener(null);
    kejianImageView3View = null;
    okbtView.setOnClickListener(null);
    okbtView = null;
  }
}
