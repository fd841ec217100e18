/*
 * Binds TiXian's eight view fields from its layout and routes clicks on addbank, bankyes and okbt
 * to TiXian.onClick through debouncing listeners. addbank and bankyes serve both as fields and as
 * click targets, so each is looked up once and then cast. okbt is only a click target and is not
 * stored on TiXian. unbind nulls every field on TiXian and detaches the three listeners.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class TiXian_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private TiXian target;

    /**
     * The three clickable views, kept here so their listeners can be removed in unbind.
     */
    private View view2131230807;
    private View view2131230843;
    private View view2131231228;

    public TiXian_ViewBinding(TiXian target) {
        // Binding against the decor view finds ids anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public TiXian_ViewBinding(final TiXian target, View source) {
        this.target = target;

        // One lookup serves both roles, so the error message for a missing id names both the field
        // and the method.
        view2131230807 = Utils.findRequiredView(source, R.id.addbank, "field 'addbank' and method 'onClick'");
        // castView checks that the found view is a TextView and throws if it is not.
        target.addbank = Utils.castView(view2131230807, R.id.addbank, "field 'addbank'", TextView.class);
        view2131230807.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
        view2131230843 = Utils.findRequiredView(source, R.id.bankyes, "field 'bankyes' and method 'onClick'");
        target.bankyes = Utils.castView(view2131230843, R.id.bankyes, "field 'bankyes'", LinearLayout.class);
        view2131230843.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bankno = Utils.findRequiredViewAsType(source, R.id.bankno, "field 'bankno'", LinearLayout.class);
        target.banktext = Utils.findRequiredViewAsType(source, R.id.banktext, "field 'banktext'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
        target.confirm_pass2 = Utils.findRequiredViewAsType(source, R.id.confirm_pass2, "field 'confirm_pass2'", EditText.class);
        // okbt is kept only here, for listener removal in unbind.
        view2131231228 = Utils.findRequiredView(source, R.id.okbt, "method 'onClick'");
        view2131231228.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TiXian target = this.target;
        // Unbinding twice throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops TiXian's references to all eight bound views.
        target.addbank = null;
        target.balance = null;
        target.tax = null;
        target.bankyes = null;
        target.bankno = null;
        target.banktext = null;
        target.money = null;
        target.confirm_pass2 = null;

        // Listeners are removed first, so none of these views calls back into the released TiXian.
        view2131230807.setOnClickListener(null);
        view2131230807 = null;
        view2131230843.setOnClickListener(null);
        view2131230843 = null;
        view2131231228.setOnClickListener(null);
        view2131231228 = null;
    }
}
