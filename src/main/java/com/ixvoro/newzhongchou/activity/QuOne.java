/*
 * Shows two rows of tabs over a ViewPager. The top row (indicatoritem) lists categories and is
 * driven by hand. The second row (mIndicator) lists states and is bound to the pager, with one
 * RenGouListFragment per state. initData fills both lists from /api/goods/cateList once, creating
 * every fragment with the first category's id and loading page 0. Tapping a category pushes its id
 * into every fragment and reloads page 0, and selecting any page calls loadData on that page's
 * fragment.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.ViewPagerAdapter;
import com.ixvoro.newzhongchou.bean.CateListBean;
import com.ixvoro.newzhongchou.fragment.RenGouListFragment;
import com.ixvoro.newzhongchou.view.MySimplePagerTitleViews;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

//全部

public class QuOne extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.indicatoritem)
    MagicIndicator indicatoritem;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    CommonNavigatorAdapter titleNavigatorAdapter;
    CommonNavigatorAdapter commonNavigatorAdapter;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * The lists start empty and are filled only in initData's response; the navigator adapters
     * read them by index.
     */
    List<CateListBean.StateListBean> mDataList = new ArrayList<>();
    List<CateListBean.CateListsBean> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {


        // This navigator is not bound to the ViewPager, so its selection moves only through the
        // calls in the click handler below.
        CommonNavigator titleNavigator = new CommonNavigator(this);
        titleNavigator.setAdapter(titleNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleViews simplePagerTitleView = new MySimplePagerTitleViews(context);
                simplePagerTitleView.setText(titleList.get(index).getName());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                simplePagerTitleView.setPadding(AutoSizeUtils.dp2px(context, 18), 0, AutoSizeUtils.dp2px(context, 18), 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#9F6D24"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any pending /api/crowd/crowdLogList request is cancelled before the
                        // fragments switch to the new category.
                        HttpClient.getInstance().cancel("/api/crowd/crowdLogList");
                        // With no pager behind it, calling onPageSelected and onPageScrolled with
                        // zero offset moves the highlight and indicator to the tapped tab.
                        indicatoritem.onPageSelected(index);
                        indicatoritem.onPageScrolled(index, 0, 0);
                        // Every fragment gets the new id, not only the visible one, so each page
                        // uses it the next time it loads.
                        int aimivSize = fragmentList.size();
                        for (int i = 0; i < aimivSize; i++) {
                            RenGouListFragment fragment = (RenGouListFragment) fragmentList.get(i);
                            if (fragment != null) {
                                fragment.setCateId(titleList.get(index).getId());
                            }
                        }
                        // ViewPager does not report a selection when the current item is set
                        // again. So on page 0 the fragment is loaded directly. From another page,
                        // say 2, setCurrentItem(0) fires onPageSelected(0), which loads it.
                        if (viewPager.getCurrentItem() == 0) {
                            if (fragmentList.size() > 0) {
                                RenGouListFragment fragment = (RenGouListFragment) fragmentList.get(0);
                                if (fragment != null) {
                                    fragment.loadData();
                                }
                            }
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 26dp line with radius 13dp draws a pill behind the selected category.
                float navigatorHeight = UIUtil.dip2px(context, 26);
                indicator.setLineHeight(navigatorHeight);
                indicator.setRoundRadius(navigatorHeight / 2);
                indicator.setColors(Color.parseColor("#6B3C12"));
                return indicator;
            }
        });
        indicatoritem.setNavigator(titleNavigator);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // When scrolling, the selected state tab is kept near 15% of the bar's width from the left
        // edge.
        commonNavigator.setScrollPivotX(0.15f);
        commonNavigator.setAdapter(commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index).getName());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                simplePagerTitleView.setNormalColor(Color.parseColor("#9E8776"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#633E23"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The indicator follows the pager through ViewPagerHelper, so only the
                        // pager is moved here.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                indicator.setLineColor(Color.parseColor("#877161"));
                // The line height is in raw pixels; the triangle is 10dp wide and 5dp high.
                indicator.setLineHeight(4);
                indicator.setTriangleWidth(AllUtils.dip2px(QuOne.this, 10));
                indicator.setTriangleHeight(AllUtils.dip2px(QuOne.this, 5));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // fragmentList is still empty here; the limit is set again in initData once fragments
        // exist.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        // Pager scroll and selection events are passed to mIndicator from here on.
        ViewPagerHelper.bind(mIndicator, viewPager);


    }

    @Override
    protected void initData() {
        HttpClient.getInstance().gets("/api/goods/cateList", null, new TradeHttpCallback<JsonBean<CateListBean>>() {
            @Override
            public void onSuccess(JsonBean<CateListBean> bean) {
                // States are added only when there is at least one category, and fragments only
                // when there is at least one state; otherwise no pages appear.
                titleList.addAll(bean.getData().getCateList());
                if (titleList.size() > 0) {
                    titleNavigatorAdapter.notifyDataSetChanged();
                    mDataList.addAll(bean.getData().getStateList());
                    if (mDataList.size() > 0) {
                        commonNavigatorAdapter.notifyDataSetChanged();
                        int aimSize = mDataList.size();
                        for (int i = 0; i < aimSize; i++) {
                            // Each page gets its state plus the first category's id, matching the
                            // first tab of the top row.
                            RenGouListFragment fragment = RenGouListFragment.newInstance(mDataList.get(i).getState(), titleList.get(0).getId());
                            fragmentList.add(fragment);
                        }
                        viewPagerAdapter.notifyDataSetChanged();
                        // A limit equal to the page count keeps every fragment alive, so ids set
                        // by category clicks stay on them.
                        viewPager.setOffscreenPageLimit(fragmentList.size());
                        // The first page is shown without a selection event, so its data is loaded
                        // here.
                        RenGouListFragment fragment = (RenGouListFragment) fragmentList.get(0);
                        if (fragment != null) {
                            fragment.loadData();
                        }
                    }
                }


            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quone;
    }


    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public MyOnPageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // The instanceof check also rejects a null entry before the cast.
            if (fragmentList.get(position) instanceof RenGouListFragment) {
                RenGouListFragment fragment = (RenGouListFragment) fragmentList.get(position);
                if (fragment != null) {
                    fragment.loadData();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
