/*
 * Binds five views onto a ZengSong activity and routes taps on okbt to its onClick, the same way
 * the ZengSongXunZhang binder does. The views are read from the given root or, in the one-argument
 * form, from the window's decor view; unbind reverses all of it.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class ZengSong_ViewBinding implements Unbinder {
  private ZengSong target;

  private View view2131231228;

  public ZengSong_ViewBinding(ZengSong target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if balance, servicecharge, username, money, confirm_pass2 or okbt is
   * missing or of the wrong type, binding throws with the field's name.
   */
  public ZengSong_ViewBinding(final ZengSong target, View source) {
    this.target = target;

    View view;
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.servicecharge = Utils.findRequiredViewAsType(source, R.id.servicecharge, "field 'servicecharge'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.confirm_pass2 = Utils.findRequiredViewAsType(source, R.id.confirm_pass2, "field 'confirm_pass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.okbt, "method 'onClick'");
    view2131231228 = view;
    // Taps are debounced, so rapid repeats reach target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZengSong target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance = null;
    target.servicecharge = null;
    target.username = null;
    target.money = null;
    target.confirm_pass2 = null;

    // Removing the listener drops its captured reference to target, so the view no longer calls
    // back into the activity.
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
  }
}
