/*
 * Shows a user's orders as five swipeable tabs, each an OrderFragment for one status code, with
 * the screen title chosen by the list_type extra. initData fills the title and fragment lists,
 * connects the ViewPager to the SlidingTabLayout, then moves to the requested tab after a delay.
 * Selecting a page enlarges its tab title and calls loadData on that fragment. An event with code
 * 9006 calls toRefresh on the fragment at the position the event carries.
 */
package com.ixvoro.newzhongchou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.FragmentAdapter;
import com.ixvoro.newzhongchou.fragment.OrderFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.MessageEvent;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderNew extends BaseActivity {
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Titles and fragments stay index-aligned, so position i in one list matches position i in the
     * other, and both the adapter and the tab layout rely on that.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String list_type;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);

        // The event data is read as a tab position, so it must be 0 to 4, or get throws.
        if (event.getCode() == 9006) {
            if (mFragments.get((int) event.getData()) instanceof OrderFragment) {
                OrderFragment orderFragment = (OrderFragment) mFragments.get((int) event.getData());
                if (orderFragment != null) {
                    orderFragment.toRefresh();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordernew;
    }

    @Override
    protected boolean isNeedLogin() {
        return true;
    }

    @Override
    protected void initData() {

        list_type = getIntent().getStringExtra("list_type");

        // Comparing on the literal means a missing extra (null) takes the else branch instead of
        // throwing.
        if ("1".equals(list_type)) {
            mTitleBar.getCenterTextView().setText("新品订单列表");
        } else {
            mTitleBar.getCenterTextView().setText("积分订单列表");
        }

        initFragmentList();
        //创建适配器
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        mViewPager.setAdapter(mFragmentAdapter);
        //这里是ViewPager预加载的页数
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabView(position);

                if (mFragments.get(position) instanceof OrderFragment) {
                    OrderFragment orderFragment = (OrderFragment) mFragments.get(position);
                    if (orderFragment != null) {
                        orderFragment.loadData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        int index = getIntent().getIntExtra("index", 0);
        // Moving to the page already shown does not fire onPageSelected, so for tab 0 the title
        // sizing is applied here directly.
        if (index == 0) {
            updateTabView(index);
        }

        // After 300 ms setCurrentItem switches to index. For any index other than 0 this fires
        // onPageSelected, which does the sizing and loading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(index);
            }
        }, 300);
    }

    /**
     * Sizes go from dp to pixels and are then set with COMPLEX_UNIT_PX to avoid a second scaling.
     * For example, at a density of 3 the selected tab gets 48 px and the rest get 42 px.
     */
    private void updateTabView(int position) {
        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TextView tabTitleView = mTabLayout.getTitleView(i);
            if (i == position) {
                tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(this, 16));
            } else {
                tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(this, 14));
            }
        }
    }

    private void initFragmentList() {
        mTitleList.clear();
        mTitleList.add("全部");
        mTitleList.add("待付款");
        mTitleList.add("待发货");
        mTitleList.add("待收货");
        mTitleList.add("已完成");
        mFragments.clear();
        // The status codes 0, 1, 3, 5 and 7 pair by position with the five titles above, so
        // changing one list without the other misaligns the tabs.
        mFragments.add(OrderFragment.newInstance("0", list_type));
        mFragments.add(OrderFragment.newInstance("1", list_type));
        mFragments.add(OrderFragment.newInstance("3", list_type));
        mFragments.add(OrderFragment.newInstance("5", list_type));
        mFragments.add(OrderFragment.newInstance("7", list_type));
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

}
