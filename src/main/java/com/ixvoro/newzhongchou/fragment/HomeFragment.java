/*
 * Runs a home screen made of an image banner, a row of category tabs and a paged product list
 * inside a pull-to-refresh layout. initView wires the widgets, and initData starts three separate
 * requests: banner images, an update check that may open a notice dialog, and categories. When the
 * categories arrive, the first becomes cate_id and page 1 is loaded. A tab tap changes cate_id and
 * calls autoRefresh, whose onRefresh resets page to 1 before getData. page and cate_id are shared
 * by the tab clicks, the refresh listener and getData's callback, which moves page forward after
 * each page it applies.
 */
package com.ixvoro.newzhongchou.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.KeFu;
import com.ixvoro.newzhongchou.activity.LianMeng;
import com.ixvoro.newzhongchou.activity.Main;
import com.ixvoro.newzhongchou.activity.Search;
import com.ixvoro.newzhongchou.adapter.HomeAdapter;
import com.ixvoro.newzhongchou.bean.DialogBean;
import com.ixvoro.newzhongchou.bean.GoodsBean;
import com.ixvoro.newzhongchou.bean.TitleBean;
import com.ixvoro.newzhongchou.dialong.GongGaoDialog;
import com.ixvoro.newzhongchou.utils.CustomUpdateParser;
import com.ixvoro.newzhongchou.utils.ScaleTransitionPagerTitleView;
import com.dorredex.common.CommonAppConfig;
import com.dorredex.common.base.BaseFragment;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.them.Eyes;
import com.dorredex.common.utils.AllUtils;
import com.dorredex.common.utils.GlideUtil;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.widget.NoScrollListView;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.xuexiang.xupdate.XUpdate;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    private HomeAdapter adapter;
    /**
     * Next page number to request. It is reset to 1 on refresh and when categories load, and
     * getData's success callback raises it by one.
     */
    private int page = 1;
    /**
     * Category tabs. getCount and getTitleView read this list by index, and getTitle appends to
     * it.
     */
    List<TitleBean> titles = new ArrayList<>();
    /**
     * Kept as a field so getTitle can call notifyDataSetChanged once titles has been filled.
     */
    CommonNavigatorAdapter commonNavigatorAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        View not = view.findViewById(R.id.not);
        // The ListView shows the view with id not whenever its adapter has no rows.
        listview.setEmptyView(not);
        // Top padding equal to the status bar height pushes the top bar's content below the status
        // bar.
        view.findViewById(R.id.topview).setPadding(0, Eyes.getStatusBarHeight(getActivity()), 0, 0);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is created non-null, so before categories load this returns 0 and no tabs
                // are drawn.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.textss));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_FC922C));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // The tab text is the category name at the same index, which is also the index the
                // click handler uses for cate_id.
                colorTransitionPagerTitleView.setText(titles.get(index).getName());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selecting with offset 0 moves the tab colour and the line straight to
                        // the tapped index.
                        mIndicator.onPageSelected(index);
                        mIndicator.onPageScrolled(index, 0, 0);
                        // autoRefresh leads to onRefresh, which sets page to 1 and calls getData
                        // with this new cate_id, so the list restarts at the first page of the
                        // tapped category.
                        cate_id = titles.get(index).getId();
                        refreshLayout.autoRefresh();

                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setXOffset(AllUtils.dip2px(getActivity(), 4));
                linePagerIndicator.setRoundRadius(AllUtils.dip2px(getActivity(), 2));
                linePagerIndicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_FC922C));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load more keeps the current page, which getData's callback has already moved
                // past the last page it applied.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }


        });
        adapter = new HomeAdapter(getActivity());
        listview.setAdapter(adapter);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is 336dp in pixels times 0.75. For example, if 336dp is 1008px the banner is
        // 756px tall, and the width fills the parent.
        layoutParams.height = (int) (Double.valueOf(AutoSizeUtils.dp2px(getActivity(), 336)) * 0.75);
        banner.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        super.initData();
        // These three requests run independently. Only getTitle's response leads on to loading the
        // product list.
        getTopData();
        getDialog();
        getTitle();
    }

    private void getTitle() {
        HttpClient.getInstance().gets("/api/goods/getIndexCate", null, new TradeHttpCallback<JsonBean<List<TitleBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<TitleBean>> bean) {
                // A missing or empty category list leaves the tabs empty, and no product request
                // is made.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    titles.addAll(bean.getData());
                    commonNavigatorAdapter.notifyDataSetChanged();
                    // The first category is selected by default, and page is reset so the list
                    // starts from page 1.
                    cate_id = titles.get(0).getId();
                    page = 1;
                    getData();
                }
            }
        });
    }

    private void getDialog() {
        // XUpdate fetches the version info from HOST plus the path. CustomUpdateParser calls the
        // OnNoticeListener below, which may fetch and show a notice.
        XUpdate.newBuild(getActivity())
                .updateUrl(CommonAppConfig.HOST + "/api/login/getversion")
                .updateParser(new CustomUpdateParser(getActivity(), new OnNoticeListener() {
                    @Override
                    public void setNoticeListener(int index, int raceStatus, String goodsandmuch) {
                        // The host activity must be Main, or the cast throws ClassCastException.
                        // The notice is only fetched while Main's myindex is 0.
                        if (((Main) getActivity()).myindex != 0) {
                            return;
                        }
                        HttpClient.getInstance().gets("/api/index/noticeInfo", null, new TradeHttpCallback<JsonBean<DialogBean>>() {
                            @Override
                            public boolean showLoadingDialog() {
                                // A loading dialog is shown while the notice request runs.
                                return true;
                            }

                            @Override
                            public void onSuccess(JsonBean<DialogBean> bean) {
                                // A notice with no data or empty content shows no dialog.
                                if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getContent())) {
                                    // myindex is checked again here because it may have changed
                                    // while the request was in flight.
                                    if (((Main) getActivity()).myindex != 0) {
                                        return;
                                    }
                                    new GongGaoDialog(getActivity(), bean.getData()).show();
                                }
                            }
                        });
                    }
                })).update();

    }

    private void getTopData() {
        HttpClient.getInstance().gets("/api/webmember/getad", null, new TradeHttpCallback<JsonBean<List<String>>>() {
            @Override
            public void onSuccess(JsonBean<List<String>> bean) {
                // The banner is only set up when data is non-null. Each string is handed to
                // GlideUtil as the image for its slide.
                if (bean != null && bean.getData() != null) {
                    banner.setAdapter(new BannerImageAdapter<String>(bean.getData()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                            GlideUtil.showImg(getActivity(), data, holder.imageView);
                        }
                    })
                            .addBannerLifecycleObserver(getActivity())
                            .setIndicator(new RectangleIndicator(getActivity()))
                            .setOnBannerListener(new OnBannerListener<String>() {
                                @Override
                                public void OnBannerClick(String data, int position) {

                                }
                            });
                }
            }
        });
    }

    /**
     * Category id sent with every list request. It stays an empty string until getTitle or a tab
     * tap sets it.
     */
    private String cate_id = "";

    /**
     * Requests one page of products for the current page and cate_id. The callback then either
     * replaces or extends the list and advances page.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("cate_id", cate_id);
        HttpClient.getInstance().gets("/api/goods/indexGoodsList", map, new TradeHttpCallback<JsonBean<GoodsBean>>() {
            @Override
            public void onSuccess(JsonBean<GoodsBean> bean) {
                // Both indicators are stopped first, so the refresh or load-more animation ends
                // even when the data is null.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                if (bean != null && bean.getData() != null) {
                    // Page 1 goes to setRefreshBean. Any later page goes to setUpdateBean.
                    if (1 == page) {
                        refreshLayout.finishRefresh();
                        adapter.setRefreshBean(bean.getData().getInfos());
                    } else {
                        refreshLayout.finishLoadmore();
                        // An empty later page shows a toast and returns before page++. For
                        // example, after pages 1 and 2 page is 3, and an empty page 3 leaves it at
                        // 3, so the next load more asks for 3 again.
                        if (bean.getData().getInfos().size() == 0) {
                            ToastUtil.show("暂无更多");
                            return;
                        }
                        adapter.setUpdateBean(bean.getData().getInfos());
                    }
                    page++;
                }
            }

            @Override
            public void onError(Response<JsonBean<GoodsBean>> response) {
                // page is not changed on error, so the next refresh or load more asks for the same
                // page.
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });


    }

    /**
     * search, kefu and lianmeng start activities. rengou and fenlei ask the host Main to switch to
     * index 1 or 3, so the host must be Main.
     */
    @OnClick({R.id.search, R.id.rengou, R.id.fenlei, R.id.kefu, R.id.lianmeng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                startActivity(new Intent(getActivity(), Search.class));
                break;
            case R.id.rengou:
                ((Main) getActivity()).setIndex(1);
                break;
            case R.id.fenlei:
                ((Main) getActivity()).setIndex(3);
                break;
            case R.id.kefu:
                startActivity(new Intent(getActivity(), KeFu.class));
                break;
            case R.id.lianmeng:
                startActivity(new Intent(getActivity(), LianMeng.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

}
