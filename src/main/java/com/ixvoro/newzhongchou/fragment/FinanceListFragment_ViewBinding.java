/*
 * Looks up FinanceListFragment's refresh layout, RecyclerView and empty-state view by id in its
 * inflated layout and stores them in the fragment's fields. unbind clears the same three fields
 * and drops the fragment, so the binding can be used once.
 */
package com.ixvoro.newzhongchou.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinanceListFragment_ViewBinding implements Unbinder {
  private FinanceListFragment target;

  public FinanceListFragment_ViewBinding(FinanceListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // field name appears in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // "not" is bound as a plain View, so only its presence in the layout is checked, not its type.
    target.not = Utils.findRequiredView(source, R.id.not, "field 'not'");
  }

  @Override
  public void unbind() {
    FinanceListFragment target = this.target;
    // Throws if unbind has already run, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping views alive after the layout they came
    // from is gone.
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.not = null;
  }
}
