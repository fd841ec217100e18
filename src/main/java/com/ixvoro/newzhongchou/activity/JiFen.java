/*
 * Shows a tabbed pager whose tab titles and pages come from the types list of /api/finance/info
 * for sheet "bank2". It also shows bank2 from /api/index/userInfo. initView binds an empty
 * navigator and pager to mDataList and fragmentList. getTitleData appends one JiFenListFragment
 * and one title per type, in the same order, and then notifies both adapters. Selecting a page
 * makes its fragment load, an event with code 9003 refetches bank2, and zengsong and duihuan open
 * other activities.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.ViewPagerAdapter;
import com.ixvoro.newzhongchou.bean.GuangGaoBean;
import com.ixvoro.newzhongchou.bean.MyBean;
import com.ixvoro.newzhongchou.fragment.JiFenListFragment;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.MessageEvent;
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

public class JiFen extends BaseActivity {
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.bank2)
    TextView bank2;


    /**
     * Titles for the navigator, empty until getTitleData runs, index-aligned with fragmentList.
     */
    List<String> mDataList = new ArrayList<>();
    CommonNavigatorAdapter commonNavigatorAdapter;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * The same list object goes to ViewPagerAdapter; pages appear when getTitleData appends here
     * and notifies the adapter.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifen;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only code 9003 is handled; it refreshes bank2 and leaves the tabs untouched.
        if (event.getCode() == 9003){
            getData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The selected title is kept about 15% of the strip's width from the left edge when titles
        // scroll.
        commonNavigator.setScrollPivotX(0.15f);
        commonNavigator.setAdapter(commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 0 until titles are added, so nothing is drawn before the request
                // returns.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                simplePagerTitleView.setNormalColor(Color.parseColor("#9E8776"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#633E23"));
                // A title tap selects the page at the same index, which relies on titles and
                // fragments sharing order.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                indicator.setLineColor(Color.parseColor("#877161"));
                // Line height is a raw value; the triangle sizes are converted from dp with
                // AllUtils.dip2px.
                indicator.setLineHeight(4);
                indicator.setTriangleWidth(AllUtils.dip2px(JiFen.this,10));
                indicator.setTriangleHeight(AllUtils.dip2px(JiFen.this,5));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // The list is empty at this point, so this passes 0; getTitleData resets it once pages
        // exist.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Keeps the indicator's triangle and title colours in step with pager scrolling and
        // selection.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    @Override
    protected void initData() {
        getTitleData();
        getData();
    }

    private void getTitleData(){
        Map<String, String> map = new HashMap<>();
        map.put("sheet","bank2");
        // sheet "bank2" selects which types list is returned; each type becomes a title and a
        // page.
        HttpClient.getInstance().gets("/api/finance/info", map, new TradeHttpCallback<JsonBean<GuangGaoBean>>() {
            @Override
            public void onSuccess(JsonBean<GuangGaoBean> msgBean) {
                // Any null link or an empty list leaves no tabs; the lists are only ever appended
                // to.
                if (msgBean != null && msgBean.getData() != null && msgBean.getData().getTypes() != null && msgBean.getData().getTypes().size() != 0){
                    int size = msgBean.getData().getTypes().size();
                    // For types [X, Y] this adds two fragments built from X and Y, and titles X, Y
                    // at the same indices.
                    for (int i = 0;i<size;i++){
                        JiFenListFragment guangGaoFragment = JiFenListFragment.newInstance(msgBean.getData().getTypes().get(i));
                        fragmentList.add(guangGaoFragment);
                    }
                    mDataList.addAll(msgBean.getData().getTypes());
                    // Both lists are filled before either adapter is notified, so their counts
                    // match.
                    viewPagerAdapter.notifyDataSetChanged();
                    commonNavigatorAdapter.notifyDataSetChanged();
                    // With N types the limit is N, so every page stays alive while swiping.
                    viewPager.setOffscreenPageLimit(fragmentList.size());
                }
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    private void getData(){
        HttpClient.getInstance().posts("/api/index/userInfo", null, new TradeHttpCallback<JsonBean<MyBean>>() {
            @Override
            public void onSuccess(JsonBean<MyBean> msgBean) {
                // Only getBank2 from the user info is shown here.
                bank2.setText(msgBean.getData().getBank2());
            }
        });
    }

    /**
     * Dispatches by view id; each case starts an activity with no extras.
     */
    @OnClick({R.id.zengsong, R.id.duihuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zengsong:
                startActivity(new Intent(this, ZengSong.class));
                break;
            case R.id.duihuan:
                startActivity(new Intent(this, DuiHuan.class));
                break;
        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public MyOnPageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Each selection calls loadData on the selected page, so returning to a tab loads it
            // again.
            if (fragmentList.get(position) instanceof JiFenListFragment){
                JiFenListFragment f = (JiFenListFragment) fragmentList.get(position);
                if (f != null){
                    f.loadData();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
