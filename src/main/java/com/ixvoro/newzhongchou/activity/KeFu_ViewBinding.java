/*
 * Connects a KeFu instance to its layout. Each of five views is looked up in the source view, cast
 * and stored in the matching KeFu field, then given a click listener that forwards to
 * KeFu.onClick. The views are also kept here so unbind can detach those listeners. unbind then
 * clears the KeFu fields, and it may run only once.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class KeFu_ViewBinding implements Unbinder {
  private KeFu target;

  private View telView;
  private View qqtextView;
  private View weixintextView;
  private View qqView;
  private View weixinView;

  public KeFu_ViewBinding(KeFu target) {
    // Uses the activity's decor view as the lookup root, so all five ids must be present in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public KeFu_ViewBinding(final KeFu target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method from
    // this description string.
    view = Utils.findRequiredView(source, R.id.tel, "field 'tel' and method 'onClick'");
    target.tel = Utils.castView(view, R.id.tel, "field 'tel'", TextView.class);
    telView = view;
    // DebouncingOnClickListener ignores a click that arrives while another bound click is still
    // being dispatched, so a rapid double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqtext, "field 'qqtext' and method 'onClick'");
    target.qqtext = Utils.castView(view, R.id.qqtext, "field 'qqtext'", TextView.class);
    qqtextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixintext, "field 'weixintext' and method 'onClick'");
    target.weixintext = Utils.castView(view, R.id.weixintext, "field 'weixintext'", TextView.class);
    weixintextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", RoundedImageView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", RoundedImageView.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeFu target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tel = null;
    target.qqtext = null;
    target.weixintext = null;
    target.qq = null;
    target.weixin = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // listeners that point back to the activity.
    telView.setOnClickListener(null);
    telView = null;
    qqtextView.setOnClickListener(null);
    qqtextView = null;
    weixintextView.setOnClickListener(null);
    weixintextView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
  }
}
