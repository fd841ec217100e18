/*
 * Looks up LianMeng's two tab text views, username field and search button in a source view,
 * stores them in the activity's fields, and routes the three clicks to LianMeng.onClick. The
 * clickable views are kept in this object so that unbind can detach their listeners. unbind then
 * clears every field it set and may run only once.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

/**
 * Binds LianMeng's two segment tabs and search field; the tabs and the search button call onClick.
 */
public class LianMeng_ViewBinding implements Unbinder {
  private LianMeng target;

  private View btmyView;
  private View btmy1View;
  private View searchView;

  public LianMeng_ViewBinding(LianMeng target) {
    // Uses the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LianMeng_ViewBinding(final LianMeng target, View source) {
    this.target = target;

    View view;
    // Fails with this description in its message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btmy, "field 'btmy' and method 'onClick'");
    target.btmy = Utils.castView(view, R.id.btmy, "field 'btmy'", TextView.class);
    btmyView = view;
    // The listener is debounced, so a second click that arrives before the first has been handled
    // is dropped before onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btmy1, "field 'btmy1' and method 'onClick'");
    target.btmy1 = Utils.castView(view, R.id.btmy1, "field 'btmy1'", TextView.class);
    btmy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.usernameedit = Utils.findRequiredViewAsType(source, R.id.usernameedit, "field 'usernameedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LianMeng target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btmy = null;
    target.btmy1 = null;
    target.usernameedit = null;

    // The listeners capture the activity, so removing them drops that reference.
    btmyView.setOnClickListener(null);
    btmyView = null;
    btmy1View.setOnClickListener(null);
    btmy1View = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
