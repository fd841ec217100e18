/*
 * Binds the scan screen's three views from a root view onto its fields and clears them again on
 * unbind. The one-argument constructor uses the activity's window decor view as the root. Each
 * lookup fails with a message naming the field if the view is missing or of the wrong type.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.king.zxing.ViewfinderView;

public class Scan_ViewBinding implements Unbinder {
  private Scan target;

  public Scan_ViewBinding(Scan target) {
    this(target, target.getWindow().getDecorView());
  }

  public Scan_ViewBinding(Scan target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    target.ivTorch = Utils.findRequiredView(source, R.id.ivTorch, "field 'ivTorch'");
  }

  @Override
  public void unbind() {
    Scan target = this.target;
    // A second unbind is rejected. The target reference is cleared before its fields so that any
    // later call sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.viewfinderView = null;
    target.ivTorch = null;
  }
}
