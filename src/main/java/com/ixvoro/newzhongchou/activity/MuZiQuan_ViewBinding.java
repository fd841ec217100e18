/*
 * Connects MuZiQuan's annotated fields and click handler to views in its layout, and undoes that
 * on unbind. The constructor looks up the indicator, pager and bank4 views and routes zengsong and
 * duihuan clicks to MuZiQuan.onClick; unbind clears those fields and listeners.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MuZiQuan_ViewBinding implements Unbinder {
  private MuZiQuan target;

  private View view7f080338;

  private View view7f0800f0;

  public MuZiQuan_ViewBinding(MuZiQuan target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MuZiQuan_ViewBinding(final MuZiQuan target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.bank4 = Utils.findRequiredViewAsType(source, R.id.bank4, "field 'bank4'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.zengsong, "method 'onClick'");
    view7f080338 = view;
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
  public void unbind() {
    MuZiQuan target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.viewPager = null;
    target.bank4 = null;

    // Removing the listeners drops the views' references to the activity.
    view7f080338.setOnClickListener(null);
    view7f080338 = null;
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
  }
}
