/*
 * Binds ZhuXiao's desc label and routes taps on quxiao and baocun to its onClick through
 * debouncing listeners. unbind clears desc, detaches both listeners and refuses a second call.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class ZhuXiao_ViewBinding implements Unbinder {
  private ZhuXiao target;

  private View view2131231266;

  private View view2131230846;

  public ZhuXiao_ViewBinding(ZhuXiao target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form takes any root view, and the one-argument form uses the decor view.
   * desc, quxiao and baocun must all exist in that root, or binding throws.
   */
  public ZhuXiao_ViewBinding(final ZhuXiao target, View source) {
    this.target = target;

    View view;
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quxiao, "method 'onClick'");
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "method 'onClick'");
    view2131230846 = view;
    // Debouncing helps keep a quick double tap on baocun from opening two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhuXiao target = this.target;
    // target is checked and cleared first, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;

    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
  }
}
