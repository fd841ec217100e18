/*
 * Connects ZengSongXunZhang's annotated fields to views found in a root view and routes taps on
 * okbt to its onClick; unbind undoes both. The one-argument constructor uses the activity window's
 * decor view as the root.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class ZengSongXunZhang_ViewBinding implements Unbinder {
  private ZengSongXunZhang target;

  private View view2131231228;

  public ZengSongXunZhang_ViewBinding(ZengSongXunZhang target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the id is missing or the view has
   * another type, so the layout must contain all five fields and okbt.
   */
  public ZengSongXunZhang_ViewBinding(final ZengSongXunZhang target, View source) {
    this.target = target;

    View view;
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.servicecharge = Utils.findRequiredViewAsType(source, R.id.servicecharge, "field 'servicecharge'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.confirm_pass2 = Utils.findRequiredViewAsType(source, R.id.confirm_pass2, "field 'confirm_pass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.okbt, "method 'onClick'");
    view2131231228 = view;
    // The debouncing listener drops taps that arrive in quick succession, which keeps a fast
    // double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZengSongXunZhang target = this.target;
    // A second unbind throws. target is cleared first, so this binder cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance = null;
    target.servicecharge = null;
    target.username = null;
    target.money = null;
    target.confirm_pass2 = null;

    view2131231228.setOnClickListener(null);
    view2131231228 = null;
  }
}
