/*
 * Binds AppStart's oneimg field to the view with id img and nulls it again on unbind. Lookup
 * throws if the view is missing or not an ImageView, and a second unbind throws
 * IllegalStateException.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;

public class AppStart_ViewBinding implements Unbinder {
  private AppStart target;

  @UiThread
  public AppStart_ViewBinding(AppStart target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppStart_ViewBinding(AppStart target, View source) {
    this.target = target;

    target.oneimg = Utils.findRequiredViewAsType(source, R.id.img, "field 'oneimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppStart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the field, so a repeat call is caught by the null check.
    this.target = null;

    target.oneimg = null;
  }
}
