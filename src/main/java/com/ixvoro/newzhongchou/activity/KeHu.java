/*
 * Builds a two-tab page: a MagicIndicator title bar and a ViewPager holding two KeHuFragment pages
 * created with "1" and "2", kept in step by ViewPagerHelper. Title index and pager position are
 * the same number, so the strings array and fragmentList must keep the same length and order.
 * Switching pages asks the newly selected fragment to reload. A separate request to
 * "/api/member/customerPage" fills four summary text views.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.ViewPagerAdapter;
import com.ixvoro.newzhongchou.bean.KeHuBean;
import com.ixvoro.newzhongchou.fragment.KeHuFragment;
import com.ixvoro.newzhongchou.utils.ScaleTransitionPagerTitleView;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.AllUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class KeHu extends BaseActivity {
    /**
     * Tab titles; index i labels fragmentList entry i.
     */
    String[] strings = {"消费者", "团队长"};
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.now_moon_introduc)
    TextView now_moon_introduc;
    @BindView(R.id.now_day_introduc)
    TextView now_day_introduc;
    @BindView(R.id.yest_day_introduc)
    TextView yest_day_introduc;
    @BindView(R.id.yest_moon_introduc)
    TextView yest_moon_introduc;
    /**
     * Pages in pager order. initView fills the list once, and the page listener reads it.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kehu;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the bar's width evenly instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return strings == null ? 0 : strings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setMinScale(1.0f);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_666666));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_FC922C));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                simplePagerTitleView.setText(strings[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setXOffset(AllUtils.dip2px(KeHu.this, 4));
                indicator.setRoundRadius(AllUtils.dip2px(KeHu.this, 2));
                // The line uses the same color as the selected title text, so the marker and the
                // highlighted title match.
                indicator.setColors(ContextCompat.getColor(KeHu.this, R.color.color_FC922C));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        fragmentList.add(KeHuFragment.newInstance("1"));
        fragmentList.add(KeHuFragment.newInstance("2"));

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // The limit equals the page count (2), so neither fragment is destroyed when off screen
        // and each keeps its loaded state.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Binding after the adapter is set lets the indicator follow swipes and the pager follow
        // title taps.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    @Override
    protected void initData() {
        // The summary request runs separately from the pages; each fragment loads its own list.
        getData();
    }

    private void getData() {
        HttpClient.getInstance().posts("/api/member/customerPage", null, new TradeHttpCallback<JsonBean<KeHuBean>>() {
            @Override
            public void onSuccess(JsonBean<KeHuBean> data) {
                // Each getter's value goes straight into its view; the four figures are not
                // combined or formatted here.
                now_moon_introduc.setText(data.getData().getNow_moon_introduc());
                yest_moon_introduc.setText(data.getData().getYest_moon_introduc());
                now_day_introduc.setText(data.getData().getNow_day_introduc());
                yest_day_introduc.setText(data.getData().getYest_day_introduc());
            }
        });
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // position comes from the pager, so it indexes fragmentList directly; for example,
            // swiping to the second page calls loadData on the fragment created with "2". The
            // instanceof check keeps the cast from failing if another fragment type is added to
            // the list.
            if (fragmentList.get(position) instanceof KeHuFragment) {
                KeHuFragment fragment = (KeHuFragment) fragmentList.get(position);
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
