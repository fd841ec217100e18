/*
 * Assigns KeHuDetail's list and text field from the layout and sends the search view's clicks to
 * KeHuDetail.onClick. The activity has no field for the search view, so it is kept here only so
 * unbind can remove its listener before clearing the references.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class KeHuDetail_ViewBinding implements Unbinder {
  private KeHuDetail target;

  private View searchView;

  public KeHuDetail_ViewBinding(KeHuDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeHuDetail_ViewBinding(final KeHuDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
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
    KeHuDetail target = this.target;
    // unbind may run once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.usernameedit = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
