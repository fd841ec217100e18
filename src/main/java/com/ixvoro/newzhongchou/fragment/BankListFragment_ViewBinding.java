/*
 * Binds BankListFragment's views from its layout and sends the addbank click to the fragment's
 * onClick, then undoes both on unbind.
 */
package com.ixvoro.newzhongchou.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankListFragment_ViewBinding implements Unbinder {
  private BankListFragment target;

  private View addbankView;

  public BankListFragment_ViewBinding(final BankListFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is of another type, naming the
    // field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.not = Utils.findRequiredView(source, R.id.not, "field 'not'");
    // addbank is bound for its click only; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.addbank, "method 'onClick'");
    addbankView = view;
    // DebouncingOnClickListener drops taps that come right after one another, so a double tap does
    // not open AddBank twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BankListFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.not = null;

    // The listener is removed so the view no longer holds a reference to the fragment.
    addbankView.setOnClickListener(null);
    addbankView = null;
  }
}
