/*
 * Binds ChongZhiXianXia's annotated fields and click handlers to the views under a root view,
 * using ButterKnife's helpers. The constructor finds each required view by id and casts it into
 * the target's field. It keeps the four clickable views in fields and gives each a
 * DebouncingOnClickListener that forwards to target.onClick. unbind undoes this: it nulls every
 * bound field and detaches every listener, and a second call throws.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class ChongZhiXianXia_ViewBinding implements Unbinder {
    private ChongZhiXianXia target;

    /**
     * Hold the clickable views so unbind can detach their listeners. Each field is assigned once
     * in the constructor below.
     */
    private View view2131231547;
    private View view2131230808;
    private View view2131231228;
    private View view2131230839;


    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public ChongZhiXianXia_ViewBinding(ChongZhiXianXia target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If a required id is missing from the source tree, findRequiredView fails. The description
     * string is used in that error's message.
     */
    public ChongZhiXianXia_ViewBinding(final ChongZhiXianXia target, View source) {
        this.target = target;

        View view;
        // bankimg is both a field and a click source, so the same view object is cast into the
        // field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.bankimg, "field 'bankimg' and method 'onClick'");
        target.bankimg = Utils.castView(view, R.id.bankimg, "field 'bankimg'", RoundedImageView.class);
        view2131230839 = view;
        // The listener debounces rapid repeated taps, then forwards the view to the target's
        // single onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only assigned to fields and get no listener.
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.banview = Utils.findRequiredViewAsType(source, R.id.banview, "field 'banview'", LinearLayout.class);
        target.bank_number = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bank_number'", TextView.class);
        target.bank_username = Utils.findRequiredViewAsType(source, R.id.bank_username, "field 'bank_username'", TextView.class);
        target.bank_names = Utils.findRequiredViewAsType(source, R.id.bank_names, "field 'bank_names'", TextView.class);
        target.zhanghutext = Utils.findRequiredViewAsType(source, R.id.zhanghutext, "field 'zhanghutext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.addimg, "field 'addimg' and method 'onClick'");
        target.addimg = Utils.castView(view, R.id.addimg, "field 'addimg'", RoundedImageView.class);
        view2131230808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
        // zhanghu and okbt have no field on the target. Only their listeners are attached and
        // tracked.
        view = Utils.findRequiredView(source, R.id.zhanghu, "method 'onClick'");
        view2131231547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.okbt, "method 'onClick'");
        view2131231228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChongZhiXianXia target = this.target;
        // target is cleared before anything else, so a repeated unbind reaches the exception
        // instead of nulling twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankimg = null;
        target.balance = null;
        target.banview = null;
        target.bank_number = null;
        target.bank_username = null;
        target.bank_names = null;
        target.zhanghutext = null;
        target.addimg = null;
        target.money = null;

        // Removing the listeners drops the views' references to the target, whose onClick they
        // call.
        view2131230839.setOnClickListener(null);
        view2131230839 = null;
        view2131230808.setOnClickListener(null);
        view2131230808 = null;
        view2131231547.setOnClickListener(null);
        view2131231547 = null;
        view2131231228.setOnClickListener(null);
        view2131231228 = null;
    }
}
