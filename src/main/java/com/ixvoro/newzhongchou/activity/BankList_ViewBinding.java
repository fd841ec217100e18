/*
 * Binds BankList's btmy and btmy1 fields and sends clicks on both to BankList.onClick through
 * debouncing listeners. Each clicked view is kept in its own field so unbind can remove the
 * listener. unbind clears target first, nulls the activity fields, then detaches both listeners;
 * calling it again throws IllegalStateException.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class BankList_ViewBinding implements Unbinder {
  private BankList target;

  private View view2131230859;

  private View view2131230860;

  @UiThread
  public BankList_ViewBinding(BankList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankList_ViewBinding(final BankList target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and castView throws if the view is not a TextView,
    // naming the field in the message.
    view = Utils.findRequiredView(source, R.id.btmy, "field 'btmy' and method 'onClick'");
    target.btmy = Utils.castView(view, R.id.btmy, "field 'btmy'", TextView.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btmy1, "field 'btmy1' and method 'onClick'");
    target.btmy1 = Utils.castView(view, R.id.btmy1, "field 'btmy1'", TextView.class);
    view2131230860 = view;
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
    BankList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btmy = null;
    target.btmy1 = null;

    // Detaching the listeners drops their link to the activity.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
  }
}
