/*
 * Shows a tabbed pager whose tab titles and pages both come from the types list returned by
 * /api/finance/info for sheet "bank1". It also fills bank1 from /api/index/userInfo and reveals
 * chongzhi when /api/webmember/funOpen reports open_recharge "1". initView binds an empty
 * navigator and pager to the shared lists mDataList and fragmentList. getTitleData later appends
 * to both lists in the same order and notifies both adapters, so tab i and page i stay paired.
 * Selecting a page makes its fragment load data, an event with code 9002 refetches bank1, and
 * three views open other activities.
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
import com.ixvoro.newzhongchou.bean.FunOpenBean;
import com.ixvoro.newzhongchou.bean.GuangGaoBean;
import com.ixvoro.newzhongchou.bean.MyBean;
import com.ixvoro.newzhongchou.fragment.GuangGaoFragment;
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

public class GuangGao extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.bank1)
    TextView bank1;
    @BindView(R.id.chongzhi)
    TextView chongzhi;

    /**
     * Tab titles read by the navigator adapter; empty until getTitleData appends the types, in the
     * same order as fragmentList.
     */
    List<String> mDataList = new ArrayList<>();
    CommonNavigatorAdapter commonNavigatorAdapter;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * The same list object is handed to ViewPagerAdapter in initView; getTitleData appends to it
     * and then notifies the adapter.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guanggao;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only code 9002 is acted on, and it reruns getData alone, so bank1 is refreshed while the
        // tabs stay as they are.
        if (event.getCode() == 9002) {
            getData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.15 keeps the selected title about 15% of the strip's width from its left
        // edge when the titles scroll.
        commonNavigator.setScrollPivotX(0.15f);
        commonNavigator.setAdapter(commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // mDataList is set at declaration, so the count is 0, and no titles are drawn,
                // until getTitleData adds them.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                simplePagerTitleView.setNormalColor(Color.parseColor("#9E8776"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#633E23"));
                // Tapping title i moves the pager to page i, which relies on titles and fragments
                // being appended in the same order.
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
                // Line height is passed as a raw value, while the triangle sizes go through
                // AllUtils.dip2px, so they scale with screen density.
                indicator.setLineHeight(4);
                indicator.setTriangleWidth(AllUtils.dip2px(GuangGao.this,10));
                indicator.setTriangleHeight(AllUtils.dip2px(GuangGao.this,5));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // fragmentList is still empty here, so this passes 0; getTitleData sets the real limit
        // once pages exist.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Links pager scrolling and selection to the indicator so the triangle and title colours
        // follow the current page.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    @Override
    protected void initData() {
        // Three separate requests, each with its own callback touching different views: the tabs,
        // bank1 and chongzhi.
        getTitleData();
        getData();
        funOpen();
    }

    private void getTitleData(){
        Map<String, String> map = new HashMap<>();
        map.put("sheet", "bank1");
        // The types list in the response drives both the tab titles and the page fragments.
        HttpClient.getInstance().gets("/api/finance/info", map, new TradeHttpCallback<JsonBean<GuangGaoBean>>() {
            @Override
            public void onSuccess(JsonBean<GuangGaoBean> msgBean) {
                // A null response, null data, null types or an empty list leaves the screen with
                // no tabs; the lists here are only appended to, never cleared.
                if (msgBean != null && msgBean.getData() != null && msgBean.getData().getTypes() != null && msgBean.getData().getTypes().size() != 0){
                    int size = msgBean.getData().getTypes().size();
                    // One fragment per type string, built from that string; for types [A, B, C]
                    // this yields pages A, B, C and, below, titles A, B, C at the same indices.
                    for (int i = 0;i<size;i++){
                        GuangGaoFragment guangGaoFragment = GuangGaoFragment.newInstance(msgBean.getData().getTypes().get(i));
                        fragmentList.add(guangGaoFragment);
                    }
                    mDataList.addAll(msgBean.getData().getTypes());
                    // Both adapters are notified only after both lists are filled, so pager and
                    // navigator see matching counts.
                    viewPagerAdapter.notifyDataSetChanged();
                    commonNavigatorAdapter.notifyDataSetChanged();
                    // With 3 types the limit becomes 3, so ViewPager keeps all three pages alive
                    // while swiping.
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
                // Only getBank1 of the user info is used on this screen.
                bank1.setText(msgBean.getData().getBank1());
            }
        });
    }

    private void funOpen() {
        HttpClient.getInstance().posts("/api/webmember/funOpen", null, new TradeHttpCallback<JsonBean<FunOpenBean>>() {
            @Override
            public void onSuccess(JsonBean<FunOpenBean> msgBean) {
                // "1".equals tolerates a null flag; this code only ever makes chongzhi visible and
                // never hides it, so any other value leaves the layout's visibility.
                if ("1".equals(msgBean.getData().getOpen_recharge())) {
                    chongzhi.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * One handler for three views, dispatched by id; each case starts an activity with no extras.
     */
    @OnClick({R.id.chongzhi, R.id.zengsong, R.id.tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chongzhi:
                startActivity(new Intent(this, ChongZhi.class));
                break;
            case R.id.zengsong:
                startActivity(new Intent(this, ZengSongGuangGao.class));
                break;
            case R.id.tixian:
                startActivity(new Intent(this, TiXian.class));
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
            if (fragmentList.get(position) instanceof GuangGaoFragment){
                GuangGaoFragment f = (GuangGaoFragment) fragmentList.get(position);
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
