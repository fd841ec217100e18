/*
 * Binds QuOne's two MagicIndicator fields and its ViewPager to the views with the ids indicator,
 * indicatoritem and viewpager. The views are found under the decor view or a given root, and
 * findRequiredViewAsType throws if one is missing or of another type. unbind clears the three
 * fields and throws if called a second time.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuOne_ViewBinding implements Unbinder {
  private QuOne target;

  public QuOne_ViewBinding(QuOne target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuOne_ViewBinding(QuOne target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.indicatoritem = Utils.findRequiredViewAsType(source, R.id.indicatoritem, "field 'indicatoritem'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuOne target = this.target;
    // Target is cleared before the fields so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.indicatoritem = null;
    target.viewPager = null;
  }
}
