/*
 * Connects a GongGao activity to its list and refresh views by id. No click listeners are set, so
 * unbind only clears the two fields.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GongGao_ViewBinding implements Unbinder {
  private GongGao target;

  public GongGao_ViewBinding(GongGao target) {
    this(target, target.getWindow().getDecorView());
  }

  public GongGao_ViewBinding(GongGao target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GongGao target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.refreshLayout = null;
  }
}
