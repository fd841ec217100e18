/*
 * Binds KeHuFragment's refresh layout, ListView and empty view by id, and routes clicks on the
 * search view to the fragment's onClick. unbind clears the fields, removes the click listener and
 * drops the fragment. A second unbind throws.
 */
package com.ixvoro.newzhongchou.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeHuFragment_ViewBinding implements Unbinder {
  private KeHuFragment target;

  /**
   * Kept only so unbind can detach the listener it installs.
   */
  private View searchView;

  public KeHuFragment_ViewBinding(final KeHuFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.not = Utils.findRequiredView(source, R.id.not, "field 'not'");
    // search is bound for its click only; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    // DebouncingOnClickListener turns rapid repeated taps into a single doClick, so the search
    // screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    KeHuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listview = null;
    target.not = null;

    // The anonymous listener captures target. Removing it lets go of the fragment through the
    // search view as well.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
