/*
 * Connects a RenZhengPay instance to its layout. Each bound field is looked up in the given root
 * view, checked against its expected type and stored on the activity. The six clickable views get
 * debounced listeners that forward to the activity's onClick. The one-argument constructor uses
 * the activity window's decor view as the root, and unbind reverses the binding once, nulling the
 * activity's fields and detaching the listeners.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RenZhengPay_ViewBinding implements Unbinder {
  private RenZhengPay target;

  /**
   * These clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View imgView;
  private View img1View;
  private View start_timeView;
  private View professionView;
  private View yeartextView;
  private View okbtView;

  public RenZhengPay_ViewBinding(RenZhengPay target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenZhengPay_ViewBinding(final RenZhengPay target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the id is absent, so a layout
    // missing any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", RoundedImageView.class);
    imgView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", RoundedImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in one step, with no reference kept
    // here.
    target.truename = Utils.findRequiredViewAsType(source, R.id.truename, "field 'truename'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'onClick'");
    target.start_time = Utils.castView(view, R.id.start_time, "field 'start_time'", TextView.class);
    start_timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", EditText.class);
    target.rg_pay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rg_pay'", RadioGroup.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.profession, "field 'profession' and method 'onClick'");
    target.profession = Utils.castView(view, R.id.profession, "field 'profession'", TextView.class);
    professionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yeartext, "field 'yeartext' and method 'onClick'");
    target.yeartext = Utils.castView(view, R.id.yeartext, "field 'yeartext'", TextView.class);
    yeartextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.realname_logging = Utils.findRequiredViewAsType(source, R.id.realname_logging, "field 'realname_logging'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okbt, "field 'okbt' and method 'onClick'");
    target.okbt = Utils.castView(view, R.id.okbt, "field 'okbt'", Button.class);
    okbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_ad = Utils.findRequiredViewAsType(source, R.id.rb_ad, "field 'rb_ad'", RadioButton.class);
    target.rb_ad1 = Utils.findRequiredViewAsType(source, R.id.rb_ad1, "field 'rb_ad1'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RenZhengPay target = this.target;
    // target doubles as a bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.img1 = null;
    target.truename = null;
    target.start_time = null;
    target.card = null;
    target.rg_pay = null;
    target.mobile = null;
    target.profession = null;
    target.yeartext = null;
    target.address = null;
    target.realname_logging = null;
    target.okbt = null;
    target.rb_ad = null;
    target.rb_ad1 = null;

    // Listeners are cleared through the stored views because the activity's own references were
    // nulled above.
    imgView.setOnClickListener(null);
    imgView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    start_timeView.setOnClickListener(null);
    start_timeView = null;
    professionView.setOnClickListener(null);
    professionView = null;
    yeartextView.setOnClickListener(null);
    yeartextView = null;
    okbtView.setOnClickListener(null);
    okbtView = null;
  }
}
