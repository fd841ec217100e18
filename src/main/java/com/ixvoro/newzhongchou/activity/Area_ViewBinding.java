/*
 * Binds Area's listview field to the view with id listview and nulls it on unbind. Lookup throws
 * if the view is missing or not a ListView, and a second unbind throws IllegalStateException.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class Area_ViewBinding implements Unbinder {
  private Area target;

  @UiThread
  public Area_ViewBinding(Area target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Area_ViewBinding(Area target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Area target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
