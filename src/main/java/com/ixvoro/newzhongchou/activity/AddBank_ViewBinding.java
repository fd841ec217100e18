package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

/**
 * Binds AddBank's views and its submit click listener, and clears them again in unbind.
 */
public class AddBank_ViewBinding implements Unbinder {
  private AddBank target;

  private View okbt;

  public AddBank_ViewBinding(AddBank target) {
    // Uses the activity's window decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddBank_ViewBinding(final AddBank target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // without one of these views fails at bind time.
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", EditText.class);
    target.bank_number = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bank_number'", EditText.class);
    target.bank_user = Utils.findRequiredViewAsType(source, R.id.bank_user, "field 'bank_user'", EditText.class);
    target.bank_mobile = Utils.findRequiredViewAsType(source, R.id.bank_mobile, "field 'bank_mobile'", EditText.class);
    target.is_default = Utils.findRequiredViewAsType(source, R.id.is_default, "field 'is_default'", Switch.class);
    target.bankname = Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.okbt, "method 'onClick'");
    okbt = view;
    // DebouncingOnClickListener ignores further clicks that come right after one it has handled,
    // which guards against a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddBank target = this.target;
    // unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_name = null;
    target.bank_number = null;
    target.bank_user = null;
    target.bank_mobile = null;
    target.is_default = null;
    target.bankname = null;
    target.id_card = null;

    // Removes the listener so the button no longer refers to the activity.
    okbt.setOnClickListener(null);
    okbt = null;
  }
}
