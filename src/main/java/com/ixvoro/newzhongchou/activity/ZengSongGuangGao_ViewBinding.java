/*
 * Connects ZengSongGuangGao's balance, service charge, member ID, amount and password fields to
 * views found under a root view. It also forwards clicks on okbt to ZengSongGuangGao.onClick.
 * unbind clears the fields and the listener and may be called only once.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class ZengSongGuangGao_ViewBinding implements Unbinder {
  private ZengSongGuangGao target;

  private View view7f0801fc;

  public ZengSongGuangGao_ViewBinding(ZengSongGuangGao target) {
    // Searches from the window's decor view, which requires the content view to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ZengSongGuangGao_ViewBinding(final ZengSongGuangGao target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the stated type,
    // naming the field in the message.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.servicecharge = Utils.findRequiredViewAsType(source, R.id.servicecharge, "field 'servicecharge'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.confirm_pass2 = Utils.findRequiredViewAsType(source, R.id.confirm_pass2, "field 'confirm_pass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.okbt, "method 'onClick'");
    // Kept so unbind can remove the listener from the same view.
    view7f0801fc = view;
    // Debouncing drops rapid repeat taps, so one burst of taps on okbt sends at most one
    // submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZengSongGuangGao target = this.target;
    // Guards against a double unbind, which would otherwise clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released once the activity no longer uses them.
    target.balance = null;
    target.servicecharge = null;
    target.username = null;
    target.money = null;
    target.confirm_pass2 = null;

    // Removing the listener breaks the click handler's reference to the activity.
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
  }
}
