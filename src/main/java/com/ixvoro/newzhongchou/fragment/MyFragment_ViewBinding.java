/*
 * Connects MyFragment to its layout. The constructor looks up eleven views by id and stores them
 * in the fragment's fields. It then finds eighteen clickable views, keeps each in a private field
 * and gives it a debouncing click listener that forwards the clicked view to the fragment's
 * onClick. unbind reverses this exactly once: it drops the fragment reference, nulls the
 * fragment's view fields, and detaches and forgets every listener. All lookups are required finds,
 * so a layout missing any of these ids fails in the constructor rather than later in a click or
 * network callback.
 */
package com.ixvoro.newzhongchou.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; setting it to null there also marks the binding as
   * cleared.
   */
  private MyFragment target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener later.
   */
  private View view7f08011a;

  private View view7f080268;

  private View view7f08015f;

  private View view7f080111;

  private View view7f080236;

  private View view7f0800eb;

  private View view7f0802da;

  private View view7f08006b;

  private View view7f080326;

  private View view7f080125;

  private View view7f080156;

  private View view7f08032e;

  private View view7f0801e1;

  private View view7f080112;

  private View view7f080157;

  private View view7f0800dc;

  private View view7f08001d;

  private View view7f080324;

  /**
   * source must be the fragment's inflated layout containing every id used below, or the first
   * required lookup that fails throws. View fields are assigned before any listener is attached.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup before its value is copied into the matching field.
    View view;
    // Finds the view and casts it to the given type; the quoted text names the field in the error
    // raised when the id is absent or the type does not match.
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.is_realname_text = Utils.findRequiredViewAsType(source, R.id.is_realname_text, "field 'is_realname_text'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.memberrank = Utils.findRequiredViewAsType(source, R.id.memberrank, "field 'memberrank'", TextView.class);
    target.introduce_num = Utils.findRequiredViewAsType(source, R.id.introduce_num, "field 'introduce_num'", TextView.class);
    target.bank1 = Utils.findRequiredViewAsType(source, R.id.bank1, "field 'bank1'", TextView.class);
    target.bank2 = Utils.findRequiredViewAsType(source, R.id.bank2, "field 'bank2'", TextView.class);
    target.bank3 = Utils.findRequiredViewAsType(source, R.id.bank3, "field 'bank3'", TextView.class);
    target.bank4 = Utils.findRequiredViewAsType(source, R.id.bank4, "field 'bank4'", TextView.class);
    target.bank5 = Utils.findRequiredViewAsType(source, R.id.bank5, "field 'bank5'", TextView.class);
    // Every listener block follows one pattern: find the view, remember it, then attach a listener
    // that passes the clicked view to target.onClick, where the view id picks the action.
    view = Utils.findRequiredView(source, R.id.gonggao, "method 'onClick'");
    view7f08011a = view;
    // The debouncing base ignores further clicks until the current one has been handled, so a fast
    // double tap starts one activity or request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    view7f080268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kehuguanli, "method 'onClick'");
    view7f08015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuwu, "method 'onClick'");
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renzheng, "method 'onClick'");
    view7f080236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dizhi, "method 'onClick'");
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuiguang, "method 'onClick'");
    view7f0802da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank, "method 'onClick'");
    view7f08006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinpin, "method 'onClick'");
    view7f080326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanggao, "method 'onClick'");
    view7f080125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen, "method 'onClick'");
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xunzhang, "method 'onClick'");
    view7f08032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.muziquan, "method 'onClick'");
    view7f0801e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuzhi, "method 'onClick'");
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifenview, "method 'onClick'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // denglu is wired here after jifenview, although it is second in the fragment's @OnClick list;
    // the attach order has no effect, since the handler switches on the view id.
    view = Utils.findRequiredView(source, R.id.denglu, "method 'onClick'");
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the others, this listener only forwards the click; the network request for the article
    // starts inside the fragment's handler.
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    view7f08001d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoshou, "method 'onClick'");
    view7f080324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is reset, so the binding counts as unbound even if a later step
    // throws.
    this.target = null;

    // From here on, the fragment's view fields are null until a new binding assigns them again.
    target.headimg = null;
    target.name = null;
    target.is_realname_text = null;
    target.username = null;
    target.memberrank = null;
    target.introduce_num = null;
    target.bank1 = null;
    target.bank2 = null;
    target.bank3 = null;
    target.bank4 = null;
    target.bank5 = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // back into the fragment after unbinding.
    view7f08011a.setOnClickListener(null);
    view7f08011a = null;
    view7f080268.setOnClickListener(null);
    view7f080268 = null;
    view7f08015f.setOnClickListener(null);
    view7f08015f = null;
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f080236.setOnClickListener(null);
    view7f080236 = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
    view7f0802da.setOnClickListener(null);
    view7f0802da = null;
    view7f08006b.setOnClickListener(null);
    view7f08006b = null;
    view7f080326.setOnClickListener(null);
    view7f080326 = null;
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f08032e.setOnClickListener(null);
    view7f08032e = null;
    view7f0801e1.setOnClickListener(null);
    view7f0801e1 = null;
    view7f080112.setOnClickListener(null);
    view7f080112 = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f08001d.setOnClickListener(null);
    view7f08001d = null;
    view7f080324.setOnClickListener(null);
    view7f080324 = null;
  }
}
