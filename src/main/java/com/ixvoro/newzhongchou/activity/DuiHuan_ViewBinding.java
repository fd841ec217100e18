/*
 * Connects a DuiHuan activity to its layout by finding its four fields by id. It forwards clicks
 * on the "all" and exchange views to target.onClick, and unbind clears the fields and listeners.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class DuiHuan_ViewBinding implements Unbinder {
  private DuiHuan target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131230814;

  private View view2131230960;

  public DuiHuan_ViewBinding(DuiHuan target) {
    this(target, target.getWindow().getDecorView());
  }

  public DuiHuan_ViewBinding(final DuiHuan target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all, "method 'onClick'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duihuan, "method 'onClick'");
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DuiHuan target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.name1 = null;
    target.money = null;
    target.yue = null;

    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
  }
}
