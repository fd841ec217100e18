/*
 * Finds the RedList layout views by id and assigns them to the activity's bound fields; unbind
 * clears those fields and may be called only once.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RedList_ViewBinding implements Unbinder {
  private RedList target;

  public RedList_ViewBinding(RedList target) {
    // Uses the window's decor view as the root, so the ids are searched in the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RedList_ViewBinding(RedList target, View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing or the view has a different type,
    // naming the field in the message.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.allMoney, "field 'allMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    RedList target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.viewPager = null;
    target.allMoney = null;
  }
}
