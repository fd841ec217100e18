/*
 * Fills KeHu's six view fields from the layout and clears them again in unbind. No listeners are
 * attached here, so there is nothing to detach.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class KeHu_ViewBinding implements Unbinder {
  private KeHu target;

  public KeHu_ViewBinding(KeHu target) {
    // The decor view is the lookup root, so every id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public KeHu_ViewBinding(KeHu target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not of the given class, and
    // its message uses the quoted description.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.now_moon_introduc = Utils.findRequiredViewAsType(source, R.id.now_moon_introduc, "field 'now_moon_introduc'", TextView.class);
    target.now_day_introduc = Utils.findRequiredViewAsType(source, R.id.now_day_introduc, "field 'now_day_introduc'", TextView.class);
    target.yest_day_introduc = Utils.findRequiredViewAsType(source, R.id.yest_day_introduc, "field 'yest_day_introduc'", TextView.class);
    target.yest_moon_introduc = Utils.findRequiredViewAsType(source, R.id.yest_moon_introduc, "field 'yest_moon_introduc'", TextView.class);
  }

  @Override
  public void unbind() {
    KeHu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.now_moon_introduc = null;
    target.now_day_introduc = null;
    target.yest_day_introduc = null;
    target.yest_moon_introduc = null;
  }
}
