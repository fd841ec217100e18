/*
 * Connects QuFragment's view fields to the views of its inflated layout and later releases them.
 * The constructor looks up each id in the given root view and assigns it to the matching field of
 * the target. unbind sets every one of those fields back to null and can run only once per
 * binding.
 */
package com.ixvoro.newzhongchou.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.view.TimerTextView;
import com.dorredex.common.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuFragment_ViewBinding implements Unbinder {
  private QuFragment target;

  public QuFragment_ViewBinding(QuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from the layout or the view has another type, so the layout must contain all eleven ids.
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvpaytime, "field 'tvPayTime'", TimerTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'listview'", NoScrollListView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeview = Utils.findRequiredViewAsType(source, R.id.timeview, "field 'timeview'", LinearLayout.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.tvPayTime1 = Utils.findRequiredViewAsType(source, R.id.tvpaytime1, "field 'tvPayTime1'", TimerTextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.time2s = Utils.findRequiredViewAsType(source, R.id.time2s, "field 'time2s'", TextView.class);
  }

  @Override
  public void unbind() {
    QuFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayTime = null;
    target.refreshLayout = null;
    target.listview = null;
    target.time = null;
    target.timeview = null;
    target.time1 = null;
    target.tvPayTime1 = null;
    target.text = null;
    target.text1 = null;
    target.time2 = null;
    target.time2s = null;
  }
}
