/*
 * Links a row of child views to a ViewPager in both directions: a click on a child jumps to the
 * page of the same index, and any page change marks the matching child selected. setViewPager must
 * run after the children are added, since it wires only the children present at that moment. It
 * must also run before setCurrentItem, which needs the pager.
 */
package com.dorredex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of tab buttons (its children, in layout order). A click on child i shows page i of the
 * pager; the child of the current page is marked selected.
 */
public class TabButtonGroup extends LinearLayout {

    private ViewPager mViewPager;

    public TabButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        mViewPager = pager;
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Syncs the selection with the page already showing, since no page-change event fires for
        // it.
        select(pager.getCurrentItem());
    }

    public void setCurrentItem(int index) {
        mViewPager.setCurrentItem(index, false);
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
