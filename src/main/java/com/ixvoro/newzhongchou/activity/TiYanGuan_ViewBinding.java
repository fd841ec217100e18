/*
 * Attaches the TiYanGuan screen's views to its fields and sends taps on six views to its one
 * onClick method. The constructor looks up each id under a root view and casts it to the field's
 * type. For each clickable view it keeps a reference, so unbind can remove that view's listener
 * later. Views are bound in the constructor and released by unbind, which works once: a second
 * call throws IllegalStateException.
 */
package com.ixvoro.newzhongchou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TiYanGuan_ViewBinding implements Unbinder {
  private TiYanGuan target;

  private View imgClick;
  private View img1Click;
  private View img2Click;
  private View cityClick;
  private View startTimeClick;
  private View okbtClick;

  /**
   * Searches the whole window through its decor view, so the activity's layout must already be set
   * before this runs.
   */
  public TiYanGuan_ViewBinding(TiYanGuan target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiYanGuan_ViewBinding(final TiYanGuan target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error. castView then checks that the view really is a RoundedImageView.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", RoundedImageView.class);
    imgClick = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", RoundedImageView.class);
    img1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", RoundedImageView.class);
    img2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // name and acreage are only read as fields, so they get no click listener and no saved
    // reference.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acreage = Utils.findRequiredViewAsType(source, R.id.acreage, "field 'acreage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'onClick'");
    target.start_time = Utils.castView(view, R.id.start_time, "field 'start_time'", TextView.class);
    startTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // okbt has no field on the activity. Only its click is bound, and the view is kept in
    // okbtClick just so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.okbt, "method 'onClick'");
    okbtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind hit the null check and throw, instead of
    // clearing the fields twice.
    TiYanGuan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.img1 = null;
    target.img2 = null;
    target.name = null;
    target.city = null;
    target.acreage = null;
    target.start_time = null;

    // Removing each listener stops the views from holding the activity through the anonymous
    // listener after unbind.
    imgClick.setOnClickListener(null);
    imgClick = null;
    img1Click.setOnClickListener(null);
    img1Click = null;
    img2Click.setOnClickListener(null);
    img2Click = null;
    cityClick.setOnClickListener(null);
    cityClick = null;
    startTimeClick.setOnClickListener(null);
    startTimeClick = null;
    okbtClick.setOnClickListener(null);
    okbtClick = null;
  }
}
