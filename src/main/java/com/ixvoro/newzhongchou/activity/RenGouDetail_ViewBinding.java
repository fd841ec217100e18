/*
 * Looks up the list and the refresh layout by id, in the activity's decor view unless another root
 * is given, and casts them into the RenGouDetail fields. unbind nulls both and throws if called a
 * second time.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RenGouDetail_ViewBinding implements Unbinder {
  private RenGouDetail target;

  public RenGouDetail_ViewBinding(RenGouDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenGouDetail_ViewBinding(RenGouDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or the view has another type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RenGouDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.refreshLayout = null;
  }
}
