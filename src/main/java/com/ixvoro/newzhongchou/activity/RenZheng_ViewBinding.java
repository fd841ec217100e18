/*
 * Binds a RenZheng activity's submit button and its name and card-number inputs from a root view,
 * forwarding debounced clicks on the button to the activity's onClick. unbind may run only once:
 * it clears the three fields and the button's listener, and a second call throws
 * IllegalStateException.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class RenZheng_ViewBinding implements Unbinder {
  private RenZheng target;

  /**
   * Kept so unbind can detach the button's listener after target.okbt is nulled.
   */
  private View okbtView;

  public RenZheng_ViewBinding(RenZheng target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenZheng_ViewBinding(final RenZheng target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.okbt, "field 'okbt' and method 'onClick'");
    target.okbt = Utils.castView(view, R.id.okbt, "field 'okbt'", Button.class);
    okbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.truename = Utils.findRequiredViewAsType(source, R.id.truename, "field 'truename'", EditText.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", EditText.class);
  }

  @Override
  public void unbind() {
    RenZheng target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okbt = null;
    target.truename = null;
    target.card = null;

    okbtView.setOnClickListener(null);
    okbtView = null;
  }
}
