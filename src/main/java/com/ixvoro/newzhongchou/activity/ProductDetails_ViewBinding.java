/*
 * Connects ProductDetails to its layout. The constructor finds each required view by id, assigns
 * it to the target's field, and attaches debouncing click listeners on two views that forward to
 * target.onClick. unbind nulls those fields, removes the listeners and forgets the target, and a
 * second call throws.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.view.RollTextView;
import com.hacknife.carouselbanner.CarouselBanner;

public class ProductDetails_ViewBinding implements Unbinder {
  private ProductDetails target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231006;

  private View view2131231070;

  /**
   * With no root given, views are looked up from the window's decor view, which covers the whole
   * window.
   */
  public ProductDetails_ViewBinding(ProductDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetails_ViewBinding(final ProductDetails target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if a view with this id is missing or has another type; the quoted text
    // names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.cd_banner, "field 'banner'", CarouselBanner.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.second_price = Utils.findRequiredViewAsType(source, R.id.second_price, "field 'second_price'", RollTextView.class);
    target.sale_amount = Utils.findRequiredViewAsType(source, R.id.sale_amount, "field 'sale_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goumai, "method 'onClick'");
    view2131231006 = view;
    // Clicks that come too quickly after the previous one are dropped, so a fast double tap on
    // either view triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kehu, "method 'onClick'");
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetails target = this.target;
    // Clearing target first makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.web = null;
    target.name = null;
    target.second_price = null;
    target.sale_amount = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // classes.
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
  }
}
