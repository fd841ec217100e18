/*
 * Connects a ConfirmOrder to its layout. The constructor looks up each annotated view by id and
 * stores it in the activity's field. It gives the address, buy, decrease and increase views click
 * listeners that forward to target.onClick. unbind later clears those fields and listeners, and it
 * may be called only once.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.view.RollTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ConfirmOrder_ViewBinding implements Unbinder {
  private ConfirmOrder target;

  /**
   * The four clickable views are kept here so that unbind can remove their listeners; the views
   * are not otherwise used after binding.
   */
  private View view2131230809;

  private View view2131231006;

  private View view2131231061;

  private View view2131231060;

  public ConfirmOrder_ViewBinding(ConfirmOrder target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run when this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrder_ViewBinding(final ConfirmOrder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so any change to a field's type must match the layout.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.second_price = Utils.findRequiredViewAsType(source, R.id.second_price, "field 'second_price'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.format_name = Utils.findRequiredViewAsType(source, R.id.format_name, "field 'format_name'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.total_price1 = Utils.findRequiredViewAsType(source, R.id.total_price1, "field 'total_price1'", RollTextView.class);
    target.nodizhi = Utils.findRequiredViewAsType(source, R.id.nodizhi, "field 'nodizhi'", TextView.class);
    target.yesdizhi = Utils.findRequiredViewAsType(source, R.id.yesdizhi, "field 'yesdizhi'", LinearLayout.class);
    target.moren = Utils.findRequiredViewAsType(source, R.id.moren, "field 'moren'", TextView.class);
    target.nameaddress = Utils.findRequiredViewAsType(source, R.id.nameaddress, "field 'nameaddress'", TextView.class);
    target.mobileaddress = Utils.findRequiredViewAsType(source, R.id.mobileaddress, "field 'mobileaddress'", TextView.class);
    target.descaddress = Utils.findRequiredViewAsType(source, R.id.descaddress, "field 'descaddress'", TextView.class);
    target.dizhiaddress = Utils.findRequiredViewAsType(source, R.id.dizhiaddress, "field 'dizhiaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address, "method 'onClick'");
    view2131230809 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding, and all four
    // buttons share the same onClick method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goumai, "method 'onClick'");
    view2131231006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian, "method 'onClick'");
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia, "method 'onClick'");
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // fields that are already null.
    ConfirmOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.second_price = null;
    target.amount = null;
    target.format_name = null;
    target.total_price = null;
    target.total_price1 = null;
    target.nodizhi = null;
    target.yesdizhi = null;
    target.moren = null;
    target.nameaddress = null;
    target.mobileaddress = null;
    target.descaddress = null;
    target.dizhiaddress = null;

    // Removing each listener drops its reference to the activity, so the views no longer hold it
    // once unbinding is done.
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
  }
}
