/*
 * Butter Knife binding for JiFenListFragment. The constructor finds the refresh layout, the
 * RecyclerView, the empty view and the date label by id and stores them in the fragment's fields.
 * It also wires a click on the date label to the fragment's onClick. unbind clears those fields,
 * detaches the click listener and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.ixvoro.newzhongchou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiFenListFragment_ViewBinding implements Unbinder {
  private JiFenListFragment target;

  private View riqiView;

  @UiThread
  public JiFenListFragment_ViewBinding(final JiFenListFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.not = Utils.findRequiredView(source, R.id.not, "field 'not'");
    // The date label is looked up as a plain View first, so the same reference can be cast for the
    // field and kept in riqiView for unbinding.
    view = Utils.findRequiredView(source, R.id.riqi, "field 'riqi' and method 'onClick'");
    target.riqi = Utils.castView(view, R.id.riqi, "field 'riqi'", TextView.class);
    riqiView = view;
    // Clicks go through DebouncingOnClickListener, which drops a repeat click that arrives before
    // the previous one has been handled, so one tap opens only one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.not = null;
    target.riqi = null;

    // The listener is removed before the reference is dropped, so a tap after unbind no longer
    // reaches the fragment.
    riqiView.setOnClickListener(null);
    riqiView = null;
  }
}
