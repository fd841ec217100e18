/*
 * Shows a row of tab titles linked to a ViewPager of XiaoShouFragment pages, plus a bank5 text
 * filled from user info. initView builds the navigator and pager adapters around two lists that
 * start empty. initData then requests the title types: each type becomes one fragment and one
 * title, appended in the same order, and both adapters are notified. The callbacks use adapters
 * created in initView, so initView must have run before any response arrives. Selecting a page
 * asks that fragment to load its data.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.ViewPagerAdapter;
import com.ixvoro.newzhongchou.bean.GuangGaoBean;
import com.ixvoro.newzhongchou.bean.MyBean;
import com.ixvoro.newzhongchou.fragment.XiaoShouFragment;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class XiaoShou extends BaseActivity {
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.bank5)
    TextView bank5;
    /**
     * Tab titles, kept parallel to fragmentList: entry i in both lists comes from the same type,
     * so tab i opens page i.
     */
    List<String> mDataList = new ArrayList<>();
    ViewPagerAdapter viewPagerAdapter;
    CommonNavigatorAdapter commonNavigatorAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // loadData runs each time a page becomes selected, revisits included, not only on the
            // first visit.
            if (fragmentList.get(position) instanceof XiaoShouFragment) {
                XiaoShouFragment instance = (XiaoShouFragment) fragmentList.get(position);
                if (instance != null) {
                    instance.loadData();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

        CommonNavigator navigator = new CommonNavigator(this);
        // Moves the selected title toward a point 15% from the navigator's left edge when the
        // titles scroll.
        navigator.setScrollPivotX(0.15f);
        navigator.setAdapter(commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 before the titles arrive, so the navigator starts with no tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                simplePagerTitleView.setNormalColor(Color.parseColor("#9E8776"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#633E23"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title view, so each title jumps the pager to its
                        // own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                indicator.setLineColor(Color.parseColor("#877161"));
                // The line height is passed as a raw value, while the triangle sizes below are
                // converted from dip with dip2px.
                indicator.setLineHeight(4);
                indicator.setTriangleWidth(AllUtils.dip2px(XiaoShou.this, 10.0f));
                indicator.setTriangleHeight(AllUtils.dip2px(XiaoShou.this, 5.0f));
                return indicator;

            }
        });
        mIndicator.setNavigator(navigator);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);

        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());

        // fragmentList is still empty here, so this passes 0; ViewPager raises limits below 1 to
        // 1. The real limit is set once the titles load.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        //将viewpager和indicator绑在一起
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    @Override
    protected void initData() {
        // The two requests are independent, and either response may arrive first.
        getTitleData();
        getData();
    }

    private void getTitleData() {
        Map<String, String> map = new HashMap<>();
        map.put("sheet", "bank5");
        HttpClient.getInstance().gets("/api/finance/info", map, new TradeHttpCallback<JsonBean<GuangGaoBean>>() {
            @Override
            public boolean showLoadingDialog() {
                // Only the title request asks for a loading dialog; the user info request keeps
                // the callback's default.
                return true;
            }

            @Override
            public void onSuccess(JsonBean<GuangGaoBean> response) {
                // A null response, null data, or null or empty types leaves the pager and tabs
                // empty.
                if (response != null && response.getData() != null && response.getData().getTypes() != null && response.getData().getTypes().size() != 0) {
                    int size = response.getData().getTypes().size();
                    // Builds one fragment per type, in order. For example, two types give
                    // fragments at pages 0 and 1 and titles at tabs 0 and 1. The lists are
                    // appended to, not replaced, so each call adds another full set.
                    for (int i = 0; i < size; i++) {
                        XiaoShouFragment instance = XiaoShouFragment.newInstance(response.getData().getTypes().get(i));
                        fragmentList.add(instance);
                    }
                    // Titles are added after the fragments, so both lists have equal length before
                    // either adapter is notified.
                    mDataList.addAll(response.getData().getTypes());
                    // Both adapters are notified, so the pager and the navigator redraw with the
                    // new page count.
                    viewPagerAdapter.notifyDataSetChanged();
                    commonNavigatorAdapter.notifyDataSetChanged();
                    // Raises the offscreen limit to the page count so created pages stay in
                    // memory. For example, three types give a limit of 3.
                    viewPager.setOffscreenPageLimit(fragmentList.size());
                }
            }
        });
    }

    private void getData() {
        HttpClient.getInstance().posts("/api/index/userInfo", null, new TradeHttpCallback<JsonBean<MyBean>>() {
            @Override
            public void onSuccess(JsonBean<MyBean> response) {
                // Fills the bank5 text with the bank5 value from the user info response.
                bank5.setText(response.getData().getBank5());
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // This layout must contain the indicator, viewpager and bank5 ids that the binding looks
        // up.
        return R.layout.activity_xiaoshou;
    }
}
