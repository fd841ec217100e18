/*
 * Binds RenGouListFragment's refresh layout, empty view and RecyclerView from the ids
 * refreshLayout, not and rv. unbind clears those fields and the fragment reference, and a second
 * call throws because the reference is already null.
 */
package com.ixvoro.newzhongchou.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RenGouListFragment_ViewBinding implements Unbinder {
  private RenGouListFragment target;

  public RenGouListFragment_ViewBinding(RenGouListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.not = Utils.findRequiredView(source, R.id.not, "field 'not'");
    // The RecyclerView is found by the id rv but stored in mRecyclerView. findRequiredViewAsType
    // fails if the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RenGouListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.not = null;
    target.mRecyclerView = null;
  }
}
