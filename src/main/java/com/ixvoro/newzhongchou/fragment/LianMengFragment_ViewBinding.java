/*
 * Binds LianMengFragment's refresh layout, ListView and empty view by id. unbind nulls them and
 * the fragment reference. Calling unbind twice throws because target is already null.
 */
package com.ixvoro.newzhongchou.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LianMengFragment_ViewBinding implements Unbinder {
  private LianMengFragment target;

  public LianMengFragment_ViewBinding(LianMengFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // not is looked up without a type check, so any view class with that id is accepted.
    target.not = Utils.findRequiredView(source, R.id.not, "field 'not'");
  }

  @Override
  public void unbind() {
    LianMengFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listview = null;
    target.not = null;
  }
}
