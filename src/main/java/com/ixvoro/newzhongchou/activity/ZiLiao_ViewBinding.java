/*
 * Binds seven ZiLiao fields and four click targets from the given root and routes every tap to
 * onClick. touxiang and renzhengview are both fields and click targets, so each is found once,
 * cast for the field and given a listener. fuzhi and aliasview are only click targets and are not
 * kept on the activity. unbind clears all seven fields and the four stored views.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ZiLiao_ViewBinding implements Unbinder {
  private ZiLiao target;

  private View view2131231441;

  private View view2131231287;

  private View view2131230994;

  private View view2131230813;

  public ZiLiao_ViewBinding(ZiLiao target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZiLiao_ViewBinding(final ZiLiao target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the listener.
    // The description string names both uses, so a missing or mistyped view reports them together.
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", RoundedImageView.class);
    view2131231441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click handler use the combined find-and-cast call, which throws if the id is
    // absent or not a TextView.
    target.alias = Utils.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
    target.tuiguangma = Utils.findRequiredViewAsType(source, R.id.tuiguangma, "field 'tuiguangma'", TextView.class);
    view = Utils.findRequiredView(source, R.id.renzhengview, "field 'renzhengview' and method 'onClick'");
    target.renzhengview = Utils.castView(view, R.id.renzhengview, "field 'renzhengview'", LinearLayout.class);
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.renzhengview1 = Utils.findRequiredViewAsType(source, R.id.renzhengview1, "field 'renzhengview1'", LinearLayout.class);
    target.truename = Utils.findRequiredViewAsType(source, R.id.truename, "field 'truename'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    // fuzhi and aliasview get only listeners; the views are kept in these fields so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.fuzhi, "method 'onClick'");
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aliasview, "method 'onClick'");
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZiLiao target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touxiang = null;
    target.alias = null;
    target.tuiguangma = null;
    target.renzhengview = null;
    target.renzhengview1 = null;
    target.truename = null;
    target.card = null;

    // The four listeners are removed in the order they were attached, and each stored view is then
    // released.
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
  }
}
