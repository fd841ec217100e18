/*
 * Finds LoGo's phone and password fields in a source view, assigns them to the activity, and sends
 * clicks on the login button and the register and wangji links to LoGo.onClick. The three
 * clickable views are held so that unbind can remove their listeners. After unbind the fields are
 * cleared and the binding is spent.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

/**
 * Binds LoGo's phone and password fields; the login button and the two links all call onClick.
 */
public class LoGo_ViewBinding implements Unbinder {
  private LoGo target;

  private View okbtClick;
  private View registerClick;
  private View wangjiClick;

  public LoGo_ViewBinding(LoGo target) {
    // Binds against the decor view, so call it after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LoGo_ViewBinding(final LoGo target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view is not an EditText.
    target.mobile_phone = Utils.findRequiredViewAsType(source, R.id.mobile_phone, "field 'mobile_phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.okbt, "method 'onClick'");
    okbtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    registerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wangji, "method 'onClick'");
    wangjiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoGo target = this.target;
    // Only one unbind is allowed; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile_phone = null;
    target.password = null;

    // The listeners capture the activity, so removing them drops that reference.
    okbtClick.setOnClickListener(null);
    okbtClick = null;
    registerClick.setOnClickListener(null);
    registerClick = null;
    wangjiClick.setOnClickListener(null);
    wangjiClick = null;
  }
}
