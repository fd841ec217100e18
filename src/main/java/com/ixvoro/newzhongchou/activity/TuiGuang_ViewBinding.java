/*
 * Attaches TuiGuang's three view fields and sends taps on code and xiazai to its onClick. The two
 * clickable views are kept, so unbind can remove their listeners after it clears the fields.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TuiGuang_ViewBinding implements Unbinder {
  private TuiGuang target;

  private View codeClick;
  private View xiazaiClick;

  public TuiGuang_ViewBinding(TuiGuang target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiGuang_ViewBinding(final TuiGuang target, View source) {
    this.target = target;

    View view;
    // img is only displayed, so it is bound as a field with no listener.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    // code is both a field, for setting its text, and a click source, for copying it.
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onClick'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    codeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewLinearLayout = Utils.findRequiredViewAsType(source, R.id.viewLinearLayout, "field 'viewLinearLayout'", RelativeLayout.class);
    // xiazai has no field. It is found only to attach the save listener.
    view = Utils.findRequiredView(source, R.id.xiazai, "method 'onClick'");
    xiazaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind fail the null check.
    TuiGuang target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.code = null;
    target.viewLinearLayout = null;

    codeClick.setOnClickListener(null);
    codeClick = null;
    xiazaiClick.setOnClickListener(null);
    xiazaiClick = null;
  }
}
