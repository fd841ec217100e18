/*
 * Finds the two views OrderNew needs by id, in the activity's decor view or a given root, and
 * assigns them to its fields. unbind nulls those fields and drops the link to the activity.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderNew_ViewBinding implements Unbinder {
  private OrderNew target;

  public OrderNew_ViewBinding(OrderNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderNew_ViewBinding(OrderNew target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderNew target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
