/*
 * Builds a screen with a header image, a category tab strip, a state tab strip and a pager of
 * QuFragment pages, one page per state. Both strips read the shared lists titleList and mDataList,
 * which stay empty until getTitleData's answer fills them; the pages are created then too, all
 * with the first category's id. Picking a category pushes its id into every page and reloads page
 * 0, and selecting a page calls loadData on it. getDialog either shows an article dialog, until
 * the dialog reports flag 0, or reloads the categories and keeps the pages on the chosen one.
 */
package com.ixvoro.newzhongchou.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.Main;
import com.ixvoro.newzhongchou.activity.QuOne;
import com.ixvoro.newzhongchou.activity.RedList;
import com.ixvoro.newzhongchou.activity.Web;
import com.ixvoro.newzhongchou.adapter.ViewPagerAdapter;
import com.ixvoro.newzhongchou.bean.ArticleInfoBean;
import com.ixvoro.newzhongchou.bean.CateListBean;
import com.ixvoro.newzhongchou.dialong.XiaoFeiDialog;
import com.ixvoro.newzhongchou.view.MySimplePagerTitleViews;
import com.dorredex.common.Constants;
import com.dorredex.common.base.BaseFragment;
import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.AllUtils;
import com.dorredex.common.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * @Description: 人买
 */
public class RenGouFragment extends BaseFragment {


    /**
     * Category strip; it is not bound to the pager, so its selection is moved by hand in the tab
     * click handler.
     */
    @BindView(R.id.indicatoritem)
    MagicIndicator indicatoritem;
    /**
     * State strip, bound to viewPager at the end of initView so tab and page stay in step.
     */
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.img)
    RoundedImageView img;
    /**
     * Holder of the header image; its height is set in initView.
     */
    @BindView(R.id.imgview)
    RelativeLayout imgview;
    /**
     * Adapter of the state strip; it reads mDataList.
     */
    CommonNavigatorAdapter commonNavigatorAdapter;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Adapter of the category strip; it reads titleList.
     */
    CommonNavigatorAdapter titleNavigatorAdapter;

    /**
     * States from the cateList answer; page i is built for entry i, so a state tab index equals a
     * page index.
     */
    List<CateListBean.StateListBean> mDataList = new ArrayList<>();
    /**
     * Categories; getTitleData appends to this list and getDialog's refresh replaces it.
     */
    List<CateListBean.CateListsBean> titleList = new ArrayList<>();

    /**
     * Pages shared with viewPagerAdapter; every entry is cast to QuFragment wherever it is read.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays true until the dialog's listener gets flag 0; while true, getDialog shows the dialog
     * instead of refreshing the categories.
     */
    private boolean isFrist = true;
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Event code 9008 reloads only the page currently shown, through loadDataOne rather than
        // loadData, once the pages exist.
        if (event.getCode() == Constants.RENGOU_PAY && fragmentList.size() > 0) {
            QuFragment quFragment = (QuFragment) fragmentList.get(viewPager.getCurrentItem());
            if (quFragment != null) {
                quFragment.loadDataOne();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rengou;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Header height is 0.6 of 336 dp in pixels: if dp2px gives 1008, the height is 0.6 * 1008
        // = 604.8, truncated to 604.
        ViewGroup.LayoutParams params = imgview.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (0.6 * Double.valueOf(AutoSizeUtils.dp2px(getActivity(), 336)));
        imgview.setLayoutParams(params);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        titleNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Zero until the categories arrive, so the strip starts empty.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The badge wrapper holds the text tab so a badge can be pinned to its corner.
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                MySimplePagerTitleViews simplePagerTitleView = new MySimplePagerTitleViews(context);
                simplePagerTitleView.setText(titleList.get(index).getName());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                simplePagerTitleView.setPadding(AutoSizeUtils.dp2px(context, 18), 0, AutoSizeUtils.dp2px(context, 18), 0);
                titleView.setInnerPagerTitleView(simplePagerTitleView);
                // Only categories whose is_plant is "1" get a badge, anchored at the text's right
                // edge and shifted 14 dp left.
                if ("1".equals(titleList.get(index).getIs_plant())){
                    // 设置上右角Badge
                    titleView.setBadgeView((TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null));
                    titleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 14)));
                }
                // The badge stays visible when its tab is selected.
                titleView.setAutoCancelBadge(false);
                simplePagerTitleView.setNormalColor(Color.parseColor("#9F6D24"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembered so getDialog's refresh can keep the pages on this category.
                        titleindex=index;
                        // Moving both the selection and the scroll offset 0 places the strip's
                        // indicator exactly on the clicked tab.
                        indicatoritem.onPageSelected(index);
                        indicatoritem.onPageScrolled(index, 0, 0);
                        //刷新列表
                        int size = fragmentList.size();
                        for (int i = 0; i < size; i++) {
                            QuFragment quFragment = (QuFragment) fragmentList.get(i);
                            if (quFragment != null) {
                                quFragment.setCateId(titleList.get(index).getId());
                            }
                        }
                        //刷新当前数据
                        if (viewPager.getCurrentItem()==0){
                            if (fragmentList.size() > 0) {
                                QuFragment quFragment = (QuFragment) fragmentList.get(0);
                                if (quFragment != null) {
                                    quFragment.loadData();
                                }
                            }
                        }else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 26 dp line with a radius of half its height draws a pill behind the selected
                // category.
                float navigatorHeight = UIUtil.dip2px(context, 26);
                indicator.setLineHeight(navigatorHeight);
                indicator.setRoundRadius(navigatorHeight / 2);
                indicator.setColors(Color.parseColor("#6B3C12"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(titleNavigatorAdapter);
        indicatoritem.setNavigator(commonNavigator);


        CommonNavigator commonNavigatorone = new CommonNavigator(getActivity());

        // A pivot of 0.15 keeps the selected state tab near the strip's left side when it scrolls.
        commonNavigatorone.setScrollPivotX(0.15f);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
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
                        // Only the pager is moved; the bound strip and onPageSelected follow from
                        // that.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line height is given in raw pixels, while the triangle's width and height
                // are converted from 10 dp and 5 dp.
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                indicator.setLineColor(Color.parseColor("#877161"));
                indicator.setLineHeight(4);
                indicator.setTriangleWidth(AllUtils.dip2px(getActivity(),10));
                indicator.setTriangleHeight(AllUtils.dip2px(getActivity(),5));
                return indicator;
            }
        };
        commonNavigatorone.setAdapter(commonNavigatorAdapter);
        mIndicator.setNavigator(commonNavigatorone);
        // The adapter works on fragmentList itself, so pages added later only need
        // notifyDataSetChanged.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // fragmentList is still empty here; getTitleData sets the limit again once the pages
        // exist.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    @Override
    public void initData() {
        super.initData();
        // The two requests are independent, so their answers may come back in any order.
        getTopData();
        getTitleData();
    }

    /**
     * oldindex is the Main tab to go back to when the dialog reports a flag other than 0.
     */
    public void getDialog(final int oldindex) {
       if (isFrist){
           Map<String,String> map = new HashMap<>();
           map.put("type","3");
           HttpClient.getInstance().posts("/api/webmember/getArticleInfo", map, new TradeHttpCallback<JsonBean<ArticleInfoBean>>() {
               @Override
               public void onSuccess(JsonBean<ArticleInfoBean> bean) {
                   if (bean!=null&&bean.getData()!=null){
                       //判断用户当前是否还在本页面
                       if (((Main)getActivity()).myindex!=1){
                           return;
                       }
                       XiaoFeiDialog feiDialog=new XiaoFeiDialog(getActivity(),bean.getData());
                       feiDialog.setItemListener(new OnNoticeListener() {
                           @Override
                           public void setNoticeListener(int flag, int position, String remark) {
                               if (flag==0){
                                   isFrist=false;
                               }else {
                                   ((Main)getActivity()).setIndex(oldindex);
                               }
                           }
                       });
                       feiDialog.show();
                   }
               }

               @Override
               public boolean showLoadingDialog() {
                   return true;
               }
           });
       }else { //刷新列表
           // Only the category list is replaced here; the states and the pages stay as
           // getTitleData created them.
           HttpClient.getInstance().gets("/api/goods/cateList", null, new TradeHttpCallback<JsonBean<CateListBean>>() {
               @Override
               public void onSuccess(JsonBean<CateListBean> bean) {
                   titleList.clear();
                   titleList.addAll(bean.getData().getCateList());
                   if (titleList.size() > 0) {
                       titleNavigatorAdapter.notifyDataSetChanged();
                       if (fragmentList.size() > 0) {
                           QuFragment quFragment = (QuFragment) fragmentList.get(viewPager.getCurrentItem());
                           // A category index past the refreshed list falls back to the first one.
                           // If the current page already uses that category, nothing is reloaded.
                           if (titleindex >= titleList.size()) {
                               // For example, titleindex 4 with three categories falls back to
                               // index 0.
                               titleindex = 0;
                           }
                           if (quFragment.getCate_id().equals(titleList.get(titleindex).getId())){
                               return;
                           }
                           // Every page moves to the category, but only the shown page reloads
                           // now; the others reload through onPageSelected when selected.
                           int size = fragmentList.size();
                           for (int i = 0; i < size; i++) {
                               QuFragment quFragment1=(QuFragment) fragmentList.get(i);
                               if (quFragment1 != null) {
                                   quFragment1.setCateId(titleList.get(titleindex).getId());
                               }
                           }
                           quFragment.loadData();
                       }
                   }
               }
           });
       }

    }

    /**
     * Index of the chosen category; it starts at 0, matching the first category's id that the
     * pages are built with.
     */
    int titleindex=0;

    /**
     * Only onPageSelected acts; it reloads whichever page becomes current.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (fragmentList.get(position) instanceof QuFragment) {
                QuFragment quFragment = (QuFragment) fragmentList.get(position);
                if (quFragment != null) {
                    quFragment.loadData();
                }
            }
        }
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Pages are built only when both the category list and the state list are non-empty.
     */
    private void getTitleData() {
        HttpClient.getInstance().gets("/api/goods/cateList", null, new TradeHttpCallback<JsonBean<CateListBean>>() {
            @Override
            public void onSuccess(JsonBean<CateListBean> bean) {
                titleList.addAll(bean.getData().getCateList());
                if (titleList.size() > 0) {
                    titleNavigatorAdapter.notifyDataSetChanged();
                    mDataList.addAll(bean.getData().getStateList());
                    if (mDataList.size() > 0) {
                        commonNavigatorAdapter.notifyDataSetChanged();
                        //添加fragment
                        int size = mDataList.size();
                        for (int i = 0; i < size; i++) {
                            // With states A, B and C, three pages are made, page i for state i,
                            // each with category 0's id.
                            QuFragment quFragment = QuFragment.newInstance(mDataList.get(i).getState(),titleList.get(0).getId());
                            fragmentList.add(quFragment);
                        }
                        viewPagerAdapter.notifyDataSetChanged();
                        // With the limit at the page count, e.g. 3 for three pages, every page
                        // stays alive and keeps its loaded data.
                        viewPager.setOffscreenPageLimit(fragmentList.size());
                        // The pager starts on page 0 without firing onPageSelected, so the first
                        // page is loaded here.
                        QuFragment quFragment = (QuFragment) fragmentList.get(0);
                        if (quFragment != null) {
                            quFragment.loadData();
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks for the ads of type 3 and shows only the first image URL in the header.
     */
    private void getTopData() {
        Map<String,String> map = new HashMap<>();
        map.put("type","3");
        HttpClient.getInstance().gets("/api/webmember/getad", map, new TradeHttpCallback<JsonBean<List<String>>>() {
            @Override
            public void onSuccess(JsonBean<List<String>> bean) {
                if (bean!=null&&bean.getData()!=null){
                    if (bean.getData().size()>0){
                        GlideUtil.showImg(getActivity(),bean.getData().get(0),img);
                    }
                }
            }
        });

    }

    /**
     * jilu and hongbao open QuOne and RedList directly; guize first fetches article type 3 through
     * getXieYiData.
     */
    @OnClick({R.id.jilu, R.id.hongbao, R.id.guize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jilu:
                startActivity(new Intent(getActivity(), QuOne.class));
                break;
            case R.id.hongbao:
                startActivity(new Intent(getActivity(), RedList.class));
                break;
            case R.id.guize:
                getXieYiData("3");
                break;
        }
    }

    /**
     * The callback asks for a loading dialog while the article request runs.
     */
    private void getXieYiData(String type) {
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        HttpClient.getInstance().posts("/api/webmember/getArticleInfo", map, new TradeHttpCallback<JsonBean<ArticleInfoBean>>() {
            @Override
            public void onSuccess(JsonBean<ArticleInfoBean> bean) {
                // The article opens with its title and content; the second argument is an empty
                // string. An answer without data opens nothing.
                if (bean.getData() == null) {
                    return;
                }
                Web.startWebActivity(getActivity(), bean.getData().getTitle(), "", bean.getData().getContent());
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }
}
