/*
 * Shows a tabbed pager whose tabs come from the server, and fills the bank4 text from the
 * user-info endpoint. initView builds a MagicIndicator navigator that reads titles from mDataList
 * and a ViewPager backed by fragmentList, both empty at that point, and binds the two so swipes
 * and title taps stay in step. initData then fetches the tab types, appends one MuZiQuanFragment
 * and one title per type at matching indexes, and notifies both adapters. Those callbacks use
 * adapters created in initView, so initView has to run first. Selecting a page calls that
 * fragment's loadData, and event 9005 re-fetches only the bank4 text.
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
import com.ixvoro.newzhongchou.fragment.MuZiQuanFragment;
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

public class MuZiQuan extends BaseActivity {


    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.bank4)
    TextView bank4;

    /**
     * Kept as a field so getTitleData can notify it after the titles arrive.
     */
    CommonNavigatorAdapter commonNavigatorAdapter;
    ViewPagerAdapter viewPagerAdapter;

    /**
     * Tab titles, kept at the same indexes as fragmentList, so title i labels page i. It starts
     * empty, so getCount returns 0 until getTitleData fills it.
     */
    List<String> mDataList = new ArrayList<>();
    /**
     * Handed to ViewPagerAdapter in initView; getTitleData appends to this list and then notifies
     * that adapter.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_muziquan;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only the bank4 text is refreshed on code 9005; tabs and fragments stay as they are.
        if (event.getCode() == 9005) {
            getData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //设置滚动比例
        commonNavigator.setScrollPivotX(0.15F);

        commonNavigator.setAdapter(commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                simplePagerTitleView.setNormalColor(Color.parseColor("#9E8776"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#633E23"));
                // Tapping a title moves the pager to the same index; index is final, so each
                // listener keeps its own position.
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
                TriangularPagerIndicator triangularPagerIndicator = new TriangularPagerIndicator(context);
                triangularPagerIndicator.setLineColor(Color.parseColor("#877161"));
                // The line height is passed as a raw value, while the triangle sizes below go
                // through AllUtils.dip2px.
                triangularPagerIndicator.setLineHeight(4);
                triangularPagerIndicator.setTriangleWidth(AllUtils.dip2px(MuZiQuan.this, 10));
                triangularPagerIndicator.setTriangleHeight(AllUtils.dip2px(MuZiQuan.this, 5));
                return triangularPagerIndicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);

        // fragmentList is still empty here, so the pager starts with no pages. The offscreen limit
        // of 0 is below ViewPager's minimum of 1, so ViewPager uses its default instead;
        // getTitleData sets the real limit later.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        viewPager.setOffscreenPageLimit(fragmentList.size());

        // Forwards the pager's scroll and selection callbacks to the indicator, so the highlighted
        // title and triangle follow swipes.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }


    @Override
    protected void initData() {
        // Both requests are asynchronous and independent, and neither waits for the other.
        getTitleData();
        getData();
    }

    private void getTitleData() {
        Map<String, String> map = new HashMap<>();
        map.put("sheet", "bank4");
        // The sheet parameter asks for bank4, and the types list in the response drives both the
        // tabs and the pages.
        HttpClient.getInstance().gets("/api/finance/info", map, new TradeHttpCallback<JsonBean<GuangGaoBean>>(){
            @Override
            public void onSuccess(JsonBean<GuangGaoBean> bean) {
                if (bean != null) {
                    // A null body, null data or an empty types list leaves the pager and indicator
                    // with no tabs.
                    if (bean.getData() != null && bean.getData().getTypes() != null && bean.getData().getTypes().size() != 0) {
                        int length = bean.getData().getTypes().size();
                        // Each type becomes both a fragment argument and a title. For example,
                        // types [A, B, C] give pages 0 to 2 built from A, B and C, and mDataList
                        // gets A, B, C in the same order. Nothing is cleared first, so a second
                        // call would append after the existing tabs.
                        for (int i = 0; i < length; i++) {
                            MuZiQuanFragment muZiQuanFragment = MuZiQuanFragment.newInstance(bean.getData().getTypes().get(i));
                            fragmentList.add(muZiQuanFragment);
                        }
                        mDataList.addAll(bean.getData().getTypes());
                        // Both adapters are notified: the pager for the new page count and the
                        // navigator for the new titles.
                        viewPagerAdapter.notifyDataSetChanged();
                        commonNavigatorAdapter.notifyDataSetChanged();
                        // Raising the limit to the page count keeps every fragment alive. With
                        // three types the limit is 3, so swiping never destroys a page.
                        viewPager.setOffscreenPageLimit(fragmentList.size());
                    }
                }
            }
            @Override
            public boolean showLoadingDialog() {
                // Shows the shared loading dialog while the tab request runs.
                return true;
            }
        });
    }
    private void getData() {
        // No parameters are sent; the bank4 value in the response becomes the text of the bank4
        // view.
        HttpClient.getInstance().posts("/api/index/userInfo", null, new TradeHttpCallback<JsonBean<MyBean>>(){
            @Override
            public void onSuccess(JsonBean<MyBean> bean) {
                bank4.setText(bean.getData().getBank4());
            }
        });
    }

    /**
     * Both buttons open another screen without extras.
     */
    @OnClick({R.id.zengsong, R.id.duihuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zengsong:
                startActivity(new Intent(this , ZengSongMuZiQuan.class));
                break;
            case R.id.duihuan:
                startActivity(new Intent(this , LianMeng.class));
                break;
        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Every entry added by getTitleData is a MuZiQuanFragment, so each time a page is
            // selected its fragment is asked to load its data.
            if (fragmentList.get(position) instanceof MuZiQuanFragment) {
                MuZiQuanFragment fragment = (MuZiQuanFragment) fragmentList.get(position);
                if (fragment != null)
                    fragment.loadData();
            }
        }

    }
}
