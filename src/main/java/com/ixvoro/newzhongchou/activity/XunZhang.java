/*
 * Shows a tabbed screen whose tab titles come from a "bank3" request to /api/finance/info, with
 * one XunZhangFragment per title in a ViewPager, plus a balance text filled from
 * /api/index/userInfo. initView builds the MagicIndicator navigator and the pager adapter over
 * mDataList and fragmentList, which start empty. initData then fires both requests. The title
 * callback appends to both lists and notifies both adapters, so tabs and pages appear together.
 * Selecting a page calls loadData on its fragment, an EventBus event with code 9004 reloads the
 * balance, and the zengsong button opens ZengSongXunZhang.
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
import com.ixvoro.newzhongchou.fragment.XunZhangFragment;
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

public class XunZhang extends BaseActivity {
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.bank3)
    TextView bank3;
    /**
     * Tab titles. Index i matches fragmentList index i because getTitleData fills both from the
     * same types list in the same order.
     */
    List<String> mDataList = new ArrayList<>();
    /**
     * Kept as a field so getTitleData can tell the navigator to rebuild its titles after mDataList
     * grows.
     */
    CommonNavigatorAdapter commonNavigatorAdapter;
    ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only code 9004 triggers a reload here; every event still goes to the base class first.
        if (event.getCode() == 9004) {
            getData();
        }
    }

    /**
     * Pages of the ViewPager. The same list object is handed to viewPagerAdapter, so appending
     * here and then notifying the adapter is how pages get added.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Sets where the selected title is placed when the title bar scrolls, as a fraction of its
        // width (0.15 keeps it near the left edge).
        commonNavigator.setScrollPivotX(0.15f);

        commonNavigator.setAdapter(commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The list is non-null from construction, so before the titles arrive this returns
                // 0 and no tabs are drawn.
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
                        // Tapping a title moves the pager to the same index, which relies on
                        // titles and pages sharing indices.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                indicator.setLineColor(Color.parseColor("#877161"));
                indicator.setLineHeight(4);
                // Triangle sizes are given in dp (10 wide, 5 high) and converted to pixels for
                // this activity's display.
                indicator.setTriangleWidth(AllUtils.dip2px(XunZhang.this, 10));
                indicator.setTriangleHeight(AllUtils.dip2px(XunZhang.this, 5));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // The adapter receives the fragmentList reference itself, so fragments added later in
        // getTitleData show up after notifyDataSetChanged.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        //防止 重复加载
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Links scrolling and selection between pager and indicator, so both must already have
        // their adapter or navigator set.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    @Override
    protected void initData() {
        // Both requests run independently and update different views, so their callbacks may
        // arrive in either order.
        getTitleData();
        getData();
    }

    private void getTitleData() {
        Map<String, String> map = new HashMap<>();
        // The "bank3" sheet selects which types list the server returns as tab titles.
        map.put("sheet", "bank3");
        HttpClient.getInstance().gets("/api/finance/info", map, new TradeHttpCallback<JsonBean<GuangGaoBean>>() {
            @Override
            public void onSuccess(JsonBean<GuangGaoBean> guangGaoBeanJsonBean) {
                // Nothing changes when the response, its data or its types list is null or empty;
                // the screen then keeps zero tabs and pages.
                if (guangGaoBeanJsonBean != null && guangGaoBeanJsonBean.getData() != null)
                    if (guangGaoBeanJsonBean.getData().getTypes() != null && guangGaoBeanJsonBean.getData().getTypes().size() != 0) {
                        int size = guangGaoBeanJsonBean.getData().getTypes().size();
                        // Creates one fragment per type, in list order. For example, types [A, B,
                        // C] give fragments 0, 1 and 2, matching titles 0, 1 and 2.
                        for (int i = 0; i < size; i++) {
                            XunZhangFragment instance = XunZhangFragment.newInstance(guangGaoBeanJsonBean.getData().getTypes().get(i));
                            fragmentList.add(instance);
                        }
                        // Titles are appended, not replaced; in this class getTitleData is called
                        // only from initData.
                        mDataList.addAll(guangGaoBeanJsonBean.getData().getTypes());
                        viewPagerAdapter.notifyDataSetChanged();
                        commonNavigatorAdapter.notifyDataSetChanged();
                        // Raising the limit to the page count keeps every created page attached,
                        // so switching tabs does not rebuild them.
                        viewPager.setOffscreenPageLimit(fragmentList.size());
                    }
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    /**
     * Posts with no parameters and writes the bank3 value of the returned user info into the bank3
     * text view. Runs once at start and again on each code 9004 event.
     */
    private void getData() {
        HttpClient.getInstance().posts("/api/index/userInfo", null, new TradeHttpCallback<JsonBean<MyBean>>() {
            @Override
            public void onSuccess(JsonBean<MyBean> bean) {
                bank3.setText(bean.getData().getBank3());
            }
        });
    }


    /**
     * Only onPageSelected has behavior: the page that becomes selected is asked to load its data.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The position indexes fragmentList directly, the same list the pager adapter was
            // built on; the instanceof test also rejects null entries.
            if (fragmentList.get(position) instanceof XunZhangFragment) {
                XunZhangFragment fragment = (XunZhangFragment) fragmentList.get(position);
                if (fragment != null) {
                    fragment.loadData();//加载数据
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xunzhang;
    }

    @Override
    protected boolean useEventBus() {
        // Turns on event delivery for this activity, which onEventComing needs to see code 9004.
        return true;
    }

    @OnClick({R.id.zengsong})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zengsong:
                // Opens ZengSongXunZhang. The balance on this screen is reloaded when a code 9004
                // event arrives, not when the user returns here.
                startActivity(new Intent(this, ZengSongXunZhang.class));
                break;
        }
    }
}
