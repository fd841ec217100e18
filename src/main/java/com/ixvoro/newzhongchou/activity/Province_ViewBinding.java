/*
 * Binds Province's listview field to the R.id.listview view, found under the decor view or a given
 * root, and clears it on unbind.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class Province_ViewBinding implements Unbinder {
  private Province target;

  public Province_ViewBinding(Province target) {
    this(target, target.getWindow().getDecorView());
  }

  public Province_ViewBinding(Province target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    Province target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
