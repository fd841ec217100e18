/*
 * Shows a tabbed list with one page per category fetched from the server, plus a label for a total
 * amount. initView wires a MagicIndicator title bar and a ViewPager to the same two lists while
 * both are still empty. initData later fills mDataList from /api/goods/cateList and builds one
 * RedListFragment per category from its id, so position i in the titles matches position i in the
 * pages. Each time a page is selected, its fragment is told to load.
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
import com.ixvoro.newzhongchou.bean.CateListBean;
import com.ixvoro.newzhongchou.fragment.RedListFragment;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RedList extends BaseActivity {
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.allMoney)
    TextView allMoney;
    /**
     * Supplies tab titles and the triangle indicator from mDataList; it must be notified after
     * mDataList changes, or the title bar keeps showing its old count.
     */
    CommonNavigatorAdapter titleNavigatorAdapter;
    /**
     * Categories in tab order; the index here is the same as the page index in fragmentList.
     */
    List<CateListBean.CateListsBean> mDataList = new ArrayList<>();
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Holds one page per entry in mDataList, in the same order; ViewPagerAdapter was handed this
     * same list object, so appending here and notifying the adapter adds pages.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redlist;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Sets the horizontal pivot, as a fraction of the navigator width, that the title strip
        // scrolls the selected title toward.
        commonNavigator.setScrollPivotX(0.15f);
        titleNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 until the category request succeeds, so the bar starts with no titles.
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
                        // index is captured per title, so tapping the third title (index 2) moves
                        // the pager to page 2.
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
                // Triangle sizes are given in dp and converted to pixels, for example 10 dp by 5
                // dp.
                indicator.setTriangleWidth(AllUtils.dip2px(RedList.this, 10));
                indicator.setTriangleHeight(AllUtils.dip2px(RedList.this, 5));
                return indicator;
            }
        };
        commonNavigator.setAdapter(titleNavigatorAdapter);
        mIndicator.setNavigator(commonNavigator);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // fragmentList is still empty here, so this asks for 0; ViewPager raises values below 1 to
        // its default, and initData sets the real count once pages exist.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        // Links pager scrolling and selection to the indicator so the highlighted title follows
        // swipes.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    @Override
    protected void initData() {
        // The request has no parameters; the result only adds categories and never clears earlier
        // ones.
        HttpClient.getInstance().gets("/api/goods/cateList", null, new TradeHttpCallback<JsonBean<CateListBean>>() {
            @Override
            public void onSuccess(JsonBean<CateListBean> content) {
                mDataList.addAll(content.getData().getCateList());
                // An empty category list leaves both adapters untouched, so the screen stays with
                // no tabs or pages.
                if (mDataList.size() > 0) {
                    titleNavigatorAdapter.notifyDataSetChanged();
                    int size = mDataList.size();
                    //为每个分类创建fragment
                    RedListFragment shouYeFragment;
                    for (int i = 0; i < size; i++) {
                        shouYeFragment = RedListFragment.newInstance(mDataList.get(i).getId());
                        fragmentList.add(shouYeFragment);
                    }
                    viewPagerAdapter.notifyDataSetChanged();
                    // Keeps every category page alive offscreen; with 4 categories, a limit of 4
                    // means no page is destroyed when swiping between them.
                    viewPager.setOffscreenPageLimit(fragmentList.size());
                }
            }
        });
    }

    /**
     * Public so code that holds this activity can replace the total-amount text.
     */
    public void setUI(String s) {
        allMoney.setText(s);
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The instanceof test also rejects a null entry; any other Fragment type is ignored.
            if (fragmentList.get(position) instanceof RedListFragment) {
                RedListFragment fragment = (RedListFragment) fragmentList.get(position);
                if (fragment != null) {
                    // Runs on every selection, so returning to an earlier tab calls loadData on it
                    // again.
                    fragment.loadData();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
