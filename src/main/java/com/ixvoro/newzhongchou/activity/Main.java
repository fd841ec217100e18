/*
 * Hosts five main tab pages in a pager driven by a tab button group, with an exit that needs two
 * back presses. initData builds the fragments in a fixed order, hands them to a pager adapter that
 * keeps its list in step with restored pages, and selects the tab given in the index extra. Each
 * page change cancels two pending requests and, for the RenGou and My pages, calls into that
 * fragment, passing RenGou the index of the page being left. A new intent reuses the running
 * screen and only switches tab through setIndex.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.fragment.HomeFragment;
import com.ixvoro.newzhongchou.fragment.JiFenFragment;
import com.ixvoro.newzhongchou.fragment.MyFragment;
import com.ixvoro.newzhongchou.fragment.OneFragment;
import com.ixvoro.newzhongchou.fragment.RenGouFragment;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.widget.MyViewPager;
import com.dorredex.common.widget.TabButtonGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Main extends BaseActivity {


    @BindView(R.id.tab_groups)
    TabButtonGroup mTabButtonGroup;

    @BindView(R.id.viewPager)
    MyViewPager mViewPager;

    /**
     * Pager pages in tab order; positions index into this list, and instantiateItem may replace
     * entries with restored fragments.
     */
    private List<Fragment> mViewList;

    /**
     * Position of the previously selected page; handed to RenGouFragment on selection, then
     * updated.
     */
    private int oldIndex = 0;
    /**
     * Public current position, written on each page selection.
     */
    public int myindex = 0;

    /**
     * These point at the first instances created; if the adapter swaps in restored fragments,
     * mViewList holds those instead of these fields.
     */
    HomeFragment homeFragment;
    RenGouFragment renGouFragment;
    OneFragment oneFragment;
    JiFenFragment jiFenFragment;
    MyFragment myFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    protected boolean isNet() {
        return false;
    }

    @Override
    protected void initData() {
        // Falls back to tab 0 when the extra is absent.
        int index = getIntent().getIntExtra("index", 0);
        mViewList = new ArrayList<>();
        homeFragment = new HomeFragment();
        mViewList.add(homeFragment);
        renGouFragment = new RenGouFragment();
        mViewList.add(renGouFragment);
        oneFragment = new OneFragment();
        mViewList.add(oneFragment);
        jiFenFragment = new JiFenFragment();
        mViewList.add(jiFenFragment);
        myFragment = new MyFragment();
        mViewList.add(myFragment);

        // Keeps all five pages alive, so the pages in the list stay attached and callable from
        // onPageSelected.
        mViewPager.setOffscreenPageLimit(mViewList.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only consulted when the fragment manager holds no page for this position yet.
                return mViewList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a recreation the manager hands back the page it restored, which takes the
                // new one's place in the list.
                Fragment page = (Fragment) super.instantiateItem(container, position);
                mViewList.set(position, page);
                return page;
            }

            @Override
            public int getCount() {
                return mViewList.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                myindex = position;
                // These two requests are cancelled on every tab switch, whatever page is chosen.
                HttpClient.getInstance().cancel("/api/webmember/getArticleInfo");
                HttpClient.getInstance().cancel("/api/index/noticeInfo");
                // 4 is the MyFragment and 1 the RenGouFragment, per the add order. Reordering the
                // list changes which fragment these branches reach.
                if (position == 4) {
                    ((MyFragment) mViewList.get(4)).getData();
                } else if (position == 1) {
                    ((RenGouFragment) mViewList.get(1)).getDialog(oldIndex);
                }
                // Saved after the branch so RenGouFragment receives the page being left; switching
                // from tab 3 to tab 1 calls getDialog(3).
                oldIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabButtonGroup.setViewPager(mViewPager);
        // Done last, after the adapter and page listener are in place.
        mTabButtonGroup.setCurrentItem(index);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras instead of the launching
        // intent.
        setIntent(intent);
        int index = getIntent().getIntExtra("index", 0);
        setIndex(index);
    }

    /**
     * Switches tabs through the tab group, which also drives the pager.
     */
    public void setIndex(int i) {
        mTabButtonGroup.setCurrentItem(i);
    }


    /**
     * True for two seconds after a first back press; a second press inside that window exits.
     */
    boolean mBackKeyPressed = false;

    @Override
    public void onBackPressed() {
        if (!mBackKeyPressed) {
            ToastUtil.show("再按一次退出程序");
            mBackKeyPressed = true;
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, not the UI thread; cancelling the
                    // timer then ends that thread.
                    mBackKeyPressed = false;
                    timer.cancel();
                }
            };
            timer.schedule(task, 2000);
        } else {
            // Ends the whole process rather than only finishing this activity.
            System.exit(0);
        }
    }


}
