/*
 * Binds ChongZhi's grid field and the chongzhi click handler to views under a root view. The
 * constructor assigns gridview and attaches a debouncing listener that forwards to target.onClick.
 * unbind nulls the field, detaches that listener, and throws if it is called twice.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class ChongZhi_ViewBinding implements Unbinder {
    private ChongZhi target;

    private View view2131230890;

    public ChongZhi_ViewBinding(ChongZhi target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChongZhi_ViewBinding(final ChongZhi target, View source) {
        this.target = target;

        View view;
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        // chongzhi has no field on the target. It is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.chongzhi, "method 'onClick'");
        view2131230890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChongZhi target = this.target;
        // A null target means unbind already ran, because the next line clears it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridview = null;

        view2131230890.setOnClickListener(null);
        view2131230890 = null;
    }
}
