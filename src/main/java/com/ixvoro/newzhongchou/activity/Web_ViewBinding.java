/*
 * Looks up the linearLayout view under a root view, or under the Web activity's decor view by
 * default, and stores it in the activity's mLinearLayout field; unbind clears that field again.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class Web_ViewBinding implements Unbinder {
    private Web target;

    @UiThread
    public Web_ViewBinding(Web target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Web_ViewBinding(Web target, View source) {
        this.target = target;

        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Web target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayout = null;
    }
}
