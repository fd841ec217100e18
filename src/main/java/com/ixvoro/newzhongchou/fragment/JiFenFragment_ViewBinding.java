/*
 * Connects JiFenFragment to its layout. btmy and btmy1 are both fields and click targets, img is
 * only a field, and search is only a click target. Every click goes to the fragment's onClick.
 * unbind clears the fields and listeners, and calling it twice throws IllegalStateException.
 */
package com.ixvoro.newzhongchou.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class JiFenFragment_ViewBinding implements Unbinder {
  private JiFenFragment target;

  /**
   * This field and the two below hold the click views only so unbind can remove their listeners.
   */
  private View view2131230859;

  private View view2131230860;

  private View view2131231319;

  public JiFenFragment_ViewBinding(final JiFenFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btmy, "field 'btmy' and method 'onClick'");
    // The same found view is cast and checked as a TextView. It throws if the view has another
    // type.
    target.btmy = Utils.castView(view, R.id.btmy, "field 'btmy'", TextView.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btmy1, "field 'btmy1' and method 'onClick'");
    target.btmy1 = Utils.castView(view, R.id.btmy1, "field 'btmy1'", TextView.class);
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // img gets no listener, so unbind only nulls its field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view2131231319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JiFenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are detached. target was cleared above, so a second
    // unbind throws.
    target.btmy = null;
    target.btmy1 = null;
    target.img = null;

    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131231319.setOnClickListener(null);
    view2131231319 = null;
  }
}
