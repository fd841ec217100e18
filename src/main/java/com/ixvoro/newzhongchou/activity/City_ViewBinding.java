/*
 * Binds City's list field to the ListView found under a root view, and clears it again on unbind.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class City_ViewBinding implements Unbinder {
    private City target;

    public City_ViewBinding(City target) {
        this(target, target.getWindow().getDecorView());
    }

    public City_ViewBinding(City target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run. A second call throws.
        City target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
    }
}
