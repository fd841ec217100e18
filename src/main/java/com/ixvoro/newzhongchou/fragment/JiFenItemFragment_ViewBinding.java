/*
 * Butter Knife binding for JiFenItemFragment. The constructor looks up the category list, the tab
 * indicator, the goods list and the refresh layout by id in the inflated view and stores them in
 * the fragment's fields. unbind clears those fields and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.ixvoro.newzhongchou.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JiFenItemFragment_ViewBinding implements Unbinder {
  private JiFenItemFragment target;

  @UiThread
  public JiFenItemFragment_ViewBinding(JiFenItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or its view has another type.
    target.titlelistview = Utils.findRequiredViewAsType(source, R.id.titlelistview, "field 'titlelistview'", ListView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the "already cleared" check above.
    this.target = null;

    target.titlelistview = null;
    target.indicator = null;
    target.listview = null;
    target.refreshLayout = null;
  }
}
