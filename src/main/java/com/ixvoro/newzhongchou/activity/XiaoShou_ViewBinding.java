/*
 * Finds the indicator, pager and bank5 views under the activity's decor view, or under a given
 * root. It casts each view to its expected type and assigns it to the matching XiaoShou field.
 * unbind nulls all three fields and drops the target.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XiaoShou_ViewBinding implements Unbinder {
  private XiaoShou target;

  @UiThread
  public XiaoShou_ViewBinding(XiaoShou target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoShou_ViewBinding(XiaoShou target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // text names the field in that error.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.bank5 = Utils.findRequiredViewAsType(source, R.id.bank5, "field 'bank5'", TextView.class);
  }

  @Override
  public void unbind() {
    XiaoShou target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.viewPager = null;
    target.bank5 = null;
  }
}
