/*
 * Connects XunZhang's indicator, pager and bank3 fields to views found under a root view, and
 * routes clicks on the zengsong view to XunZhang.onClick. unbind undoes all of it.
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

public class XunZhang_ViewBinding implements Unbinder {
  private XunZhang target;

  private View view7f080338;

  public XunZhang_ViewBinding(XunZhang target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public XunZhang_ViewBinding(final XunZhang target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at binding time.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.bank3 = Utils.findRequiredViewAsType(source, R.id.bank3, "field 'bank3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zengsong, "method 'onClick'");
    view7f080338 = view;
    // Rapid repeat taps are dropped by the debouncing listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XunZhang target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.viewPager = null;
    target.bank3 = null;

    // Removing the listener drops the click handler's reference to target.
    view7f080338.setOnClickListener(null);
    view7f080338 = null;
  }
}
