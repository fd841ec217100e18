/*
 * Binds a Photo activity's pager field to the gallery view in the given root, which defaults to
 * the window's decor view. unbind clears that field and throws if it is called twice.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.dorredex.common.widget.zoom.ViewPagerFixed;

public class Photo_ViewBinding implements Unbinder {
  private Photo target;

  public Photo_ViewBinding(Photo target) {
    this(target, target.getWindow().getDecorView());
  }

  public Photo_ViewBinding(Photo target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'pager'", ViewPagerFixed.class);
  }

  @Override
  public void unbind() {
    Photo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}
