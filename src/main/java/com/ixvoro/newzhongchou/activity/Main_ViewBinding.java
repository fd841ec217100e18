/*
 * Binds Main's tab group and pager fields from the layout by id and nulls them on unbind; a second
 * unbind throws because the target is already cleared.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.dorredex.common.widget.MyViewPager;
import com.dorredex.common.widget.TabButtonGroup;

public class Main_ViewBinding implements Unbinder {
  private Main target;

  public Main_ViewBinding(Main target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both views are required, so a missing id or wrong view type fails here during binding.
   */
  public Main_ViewBinding(Main target, View source) {
    this.target = target;

    target.mTabButtonGroup = Utils.findRequiredViewAsType(source, R.id.tab_groups, "field 'mTabButtonGroup'", TabButtonGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    Main target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabButtonGroup = null;
    target.mViewPager = null;
  }
}
