/*
 * Connects OrderDetail's annotated fields and click handler to views in its layout, and releases
 * them on unbind. Plain fields are looked up with findRequiredViewAsType. order_no, express_no and
 * btmy are both fields and click targets, so each is found once, cast to its type, stored and
 * given a listener. The back and itemview views only get listeners. Every listener forwards to
 * OrderDetail.onClick, which tells the views apart by id. unbind nulls every field and detaches
 * every listener, and throws if called twice.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderDetail_ViewBinding implements Unbinder {
  private OrderDetail target;

  /**
   * The five clickable views are kept here only so that unbind can remove their listeners; nothing
   * else reads them.
   */
  private View view7f080202;

  private View view7f080101;

  private View view7f08008b;

  private View view7f080067;

  private View view7f080146;

  public OrderDetail_ViewBinding(OrderDetail target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetail_ViewBinding(final OrderDetail target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", RelativeLayout.class);
    target.state_str = Utils.findRequiredViewAsType(source, R.id.state_str, "field 'state_str'", TextView.class);
    View view;
    // If the view is missing, this description appears in the error and names both the field and
    // the handler that need it.
    view = Utils.findRequiredView(source, R.id.order_no, "field 'order_no' and method 'onClick'");
    // castView checks the type of the view already found instead of looking it up a second time.
    target.order_no = Utils.castView(view, R.id.order_no, "field 'order_no'", TextView.class);
    view7f080202 = view;
    // The listener's doClick passes the clicked view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.created_time = Utils.findRequiredViewAsType(source, R.id.created_time, "field 'created_time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.good_name = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'good_name'", TextView.class);
    target.format_name = Utils.findRequiredViewAsType(source, R.id.format_name, "field 'format_name'", TextView.class);
    target.good_amount = Utils.findRequiredViewAsType(source, R.id.good_amount, "field 'good_amount'", TextView.class);
    target.goods_money = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'goods_money'", TextView.class);
    target.receipt_username = Utils.findRequiredViewAsType(source, R.id.receipt_username, "field 'receipt_username'", TextView.class);
    target.receipt_mobile = Utils.findRequiredViewAsType(source, R.id.receipt_mobile, "field 'receipt_mobile'", TextView.class);
    target.receipt_address = Utils.findRequiredViewAsType(source, R.id.receipt_address, "field 'receipt_address'", TextView.class);
    target.wuliuview = Utils.findRequiredViewAsType(source, R.id.wuliuview, "field 'wuliuview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.express_no, "field 'express_no' and method 'onClick'");
    target.express_no = Utils.castView(view, R.id.express_no, "field 'express_no'", TextView.class);
    view7f080101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.express_name = Utils.findRequiredViewAsType(source, R.id.express_name, "field 'express_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btmy, "field 'btmy' and method 'onClick'");
    target.btmy = Utils.castView(view, R.id.btmy, "field 'btmy'", Button.class);
    view7f08008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and itemview have no fields in OrderDetail, so only their listeners are wired and kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemview, "method 'onClick'");
    view7f080146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetail target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.topview = null;
    target.state_str = null;
    target.order_no = null;
    target.created_time = null;
    target.status = null;
    target.img = null;
    target.good_name = null;
    target.format_name = null;
    target.good_amount = null;
    target.goods_money = null;
    target.receipt_username = null;
    target.receipt_mobile = null;
    target.receipt_address = null;
    target.wuliuview = null;
    target.express_no = null;
    target.express_name = null;
    target.btmy = null;

    // Detaching the listeners drops each view's reference to the activity.
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f08008b.setOnClickListener(null);
    view7f08008b = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f080146.setOnClickListener(null);
    view7f080146 = null;
  }
}
