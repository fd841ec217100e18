/*
 * Connects GuangGao's view fields to views in its layout and routes clicks on chongzhi, zengsong
 * and tixian to GuangGao.onClick; unbind reverses all of it. The one-argument constructor uses the
 * activity's decor view as the lookup root and delegates to the two-argument one, which does the
 * lookups. Each lookup throws if the id is absent or the view has the wrong type. The three view
 * fields hold the clickable views only so unbind can detach their listeners after clearing the
 * target's fields.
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

public class GuangGao_ViewBinding implements Unbinder {
  private GuangGao target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view7f0800aa;

  private View view7f080338;

  private View view7f0802c5;

  @UiThread
  public GuangGao_ViewBinding(GuangGao target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuangGao_ViewBinding(final GuangGao target, View source) {
    this.target = target;

    View view;
    // The string names the field in the exception thrown when the view is missing or of another
    // type.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.bank1 = Utils.findRequiredViewAsType(source, R.id.bank1, "field 'bank1'", TextView.class);
    // chongzhi is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onClick'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", TextView.class);
    view7f0800aa = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap doesn't launch
    // the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zengsong, "method 'onClick'");
    view7f080338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onClick'");
    view7f0802c5 = view;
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
    GuangGao target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.viewPager = null;
    target.bank1 = null;
    target.chongzhi = null;

    // Listeners are removed so the views no longer reference the activity through these callbacks.
    view7f0800aa.setOnClickListener(null);
    view7f0800aa = null;
    view7f080338.setOnClickListener(null);
    view7f080338 = null;
    view7f0802c5.setOnClickListener(null);
    view7f0802c5 = null;
  }
}
