/*
 * Binds HeadImg's touxiang field and sends clicks on touxiang and xiugai to HeadImg.onClick;
 * unbind reverses both. The constructor throws if either view is missing, or if touxiang isn't a
 * RoundedImageView. The two view fields exist so unbind can detach the listeners.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HeadImg_ViewBinding implements Unbinder {
  private HeadImg target;

  private View view7f0802d1;

  private View view7f080329;

  @UiThread
  public HeadImg_ViewBinding(HeadImg target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadImg_ViewBinding(final HeadImg target, View source) {
    this.target = target;

    View view;
    // touxiang is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", RoundedImageView.class);
    view7f0802d1 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiugai, "method 'onClick'");
    view7f080329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadImg target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touxiang = null;

    // Clearing listeners drops the views' references to the activity.
    view7f0802d1.setOnClickListener(null);
    view7f0802d1 = null;
    view7f080329.setOnClickListener(null);
    view7f080329 = null;
  }
}
