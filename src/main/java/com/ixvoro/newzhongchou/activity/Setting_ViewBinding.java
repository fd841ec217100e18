/*
 * Connects Setting to its layout. It finds the two views Setting reads and the six clickable
 * views, and forwards every click on the clickable views to Setting.onClick. Each clickable view
 * is kept in a field of this class so unbind can detach its listener later. Clicks pass through
 * DebouncingOnClickListener, which filters rapid repeated taps before they reach onClick.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class Setting_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private Setting target;

    /**
     * Each of these six fields holds one clickable view, so its listener can be removed in unbind.
     */
    private View view2131231551;
    private View view2131231546;
    private View view2131231550;
    private View view2131231449;
    private View view2131230996;
    private View view2131231540;

    /**
     * Binds against the activity's whole decor view, so ids anywhere in its window are found.
     */
    public Setting_ViewBinding(Setting target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is a required one: a missing id or a view of the wrong type throws, and the
     * quoted text names the field or method in that error.
     */
    public Setting_ViewBinding(final Setting target, View source) {
        this.target = target;

        target.app_ver = Utils.findRequiredViewAsType(source, R.id.app_ver, "field 'app_ver'", TextView.class);
        target.newapp = Utils.findRequiredView(source, R.id.newapp, "field 'newapp'");
        // The clickable views are not stored on Setting; only this class keeps them.
        view2131231551 = Utils.findRequiredView(source, R.id.ziliao, "method 'onClick'");
        view2131231551.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231546 = Utils.findRequiredView(source, R.id.zhanghao, "method 'onClick'");
        view2131231546.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231550 = Utils.findRequiredView(source, R.id.zhuxiao, "method 'onClick'");
        view2131231550.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231449 = Utils.findRequiredView(source, R.id.tuichu, "method 'onClick'");
        view2131231449.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131230996 = Utils.findRequiredView(source, R.id.gengxin, "method 'onClick'");
        view2131230996.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231540 = Utils.findRequiredView(source, R.id.yinsiview, "method 'onClick'");
        view2131231540.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Setting target = this.target;
        // A second unbind call fails with this exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops Setting's references to its bound views.
        target.app_ver = null;
        target.newapp = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the released Setting.
        view2131231551.setOnClickListener(null);
        view2131231551 = null;
        view2131231546.setOnClickListener(null);
        view2131231546 = null;
        view2131231550.setOnClickListener(null);
        view2131231550 = null;
        view2131231449.setOnClickListener(null);
        view2131231449 = null;
        view2131230996.setOnClickListener(null);
        view2131230996 = null;
        view2131231540.setOnClickListener(null);
        view2131231540 = null;
    }
}
