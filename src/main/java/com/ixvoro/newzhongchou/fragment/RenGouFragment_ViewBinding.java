/*
 * Ties RenGouFragment's fields and click handler to its inflated layout. The constructor looks up
 * each required view by id, assigns it to the matching field, and gives the jilu, hongbao and
 * guize views debounced listeners that forward to target.onClick. unbind reverses this by clearing
 * the fields and listeners, and it may run only once.
 */
package com.ixvoro.newzhongchou.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.newzhongchou.R;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RenGouFragment_ViewBinding  implements Unbinder {

    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private RenGouFragment target;
    /**
     * The click views are kept so unbind can remove their listeners.
     */
    private View viewJilu;
    private View viewHongbao;
    private View viewGuize;

    public RenGouFragment_ViewBinding(final RenGouFragment target, View source) {
        this.target =target;
        View view;
        // A missing view or one of the wrong type fails here, with the quoted field name in the
        // message.
        target.indicatoritem = Utils.findRequiredViewAsType(source, R.id.indicatoritem,"field 'indicatoritem'", MagicIndicator.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator,"field 'mIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager,"field 'viewPager'", ViewPager.class);
        target.img =  Utils.findRequiredViewAsType(source, R.id.img,"field 'img'", RoundedImageView.class);
        target.imgview =  Utils.findRequiredViewAsType(source, R.id.imgview,"field 'imgview'", RelativeLayout.class);
        view =  Utils.findRequiredView(source, R.id.jilu,"method 'onClick'");
        viewJilu=view;
        // The debouncing listener ignores a click that comes too soon after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view =  Utils.findRequiredView(source, R.id.hongbao,"method 'onClick'");
        viewHongbao=view;
        view.setOnClickListener(  new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view =  Utils.findRequiredView(source, R.id.guize,"method 'onClick'");
        viewGuize=view;
        view.setOnClickListener(

                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                }
        );
    }

    @Override
    public void unbind() {
        RenGouFragment target = this.target;
        // A second unbind throws instead of clearing anything.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target= null;
        target.indicatoritem =null;
        target.mIndicator =null;
        target.viewPager =null;
        target.img =null;
        target.imgview =null;
        viewJilu.setOnClickListener(null);
        viewJilu=null;
        viewHongbao.setOnClickListener(null);
        viewHongbao=null;
        viewGuize.setOnClickListener(null);
        viewGuize=null;
    }
}
