/*
 * Connects JiFen's indicator, pager and bank2 fields to views in its layout and routes clicks on
 * zengsong and duihuan to JiFen.onClick; unbind undoes both. The one-argument constructor looks
 * views up under the activity's decor view. Each lookup throws if the id is absent or the view has
 * the wrong type. The two view fields are held so unbind can detach their click listeners after
 * clearing the target's fields.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JiFen_ViewBinding implements Unbinder {
  private JiFen target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View view7f080338;

  private View view7f0800f0;

  @UiThread
  public JiFen_ViewBinding(JiFen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiFen_ViewBinding(final JiFen target, View source) {
    this.target = target;

    View view;
    // The string names the field in the exception thrown on a missing or mistyped view.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.bank2 = Utils.findRequiredViewAsType(source, R.id.bank2, "field 'bank2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zengsong, "method 'onClick'");
    view7f080338 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, avoiding duplicate activity
    // launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duihuan, "method 'onClick'");
    view7f0800f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFen target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.viewPager = null;
    target.bank2 = null;

    // Removing listeners drops the views' references back to the activity.
    view7f080338.setOnClickListener(null);
    view7f080338 = null;
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
  }
}
