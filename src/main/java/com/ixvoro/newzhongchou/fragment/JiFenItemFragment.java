/*
 * Shows a goods list filtered by a category and a sort key, with pull-to-refresh and load-more
 * paging. initData keeps the "type" argument, fetches the categories for it, selects the first one
 * and starts a refresh. The refresh listener set in initView then resets page to 1 and calls
 * getData, so that listener has to be in place before the categories arrive. Tapping a category
 * row or a sort tab changes cate_id or sort and refreshes again. Because of this, every reload
 * reads the shared cate_id, sort and page fields at the moment it runs.
 */
package com.ixvoro.newzhongchou.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.JiFenItemAdapter;
import com.ixvoro.newzhongchou.adapter.TiTleAdapter;
import com.ixvoro.newzhongchou.bean.GoodsAllBean;
import com.ixvoro.newzhongchou.bean.TitleBean;
import com.ixvoro.newzhongchou.view.MySimplePagerTitleView;
import com.dorredex.common.base.BaseFragment;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class JiFenItemFragment extends BaseFragment {
    /**
     * Category list filled by TiTleAdapter from the getTitle response; tapping a row changes
     * cate_id.
     */
    @BindView(R.id.titlelistview)
    ListView titlelistview;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TiTleAdapter adapter;
    /**
     * adapter holds the category rows and dataadapter holds the goods rows; getData replaces or
     * appends to dataadapter.
     */
    private JiFenItemAdapter dataadapter;
    /**
     * Read from the fragment arguments and sent as the cate_id parameter of the category request,
     * not of the goods request.
     */
    private String type;

    /**
     * Stores type under the "type" key, which initData reads back into the type field.
     */
    public static JiFenItemFragment newInstance(String type) {
        JiFenItemFragment fragment = new JiFenItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Category that filters the goods list. It is set from the first category in getTitle or from
     * a category tap, and it is left out of the request while null or empty.
     */
    private String cate_id;
    List<String> titleList = new ArrayList<>();
    /**
     * Next page to request. onRefresh resets it to 1, and each successful response that carries
     * data moves it up by one.
     */
    private int page = 1;
    /**
     * An empty value sends no sort parameter. Once a tab has been tapped it holds one of three
     * keys and never goes back to empty.
     */
    private String sort = "";

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        View notview = view.findViewById(R.id.not);
        // The view with id "not" is shown by the ListView in place of the rows while dataadapter
        // is empty.
        listview.setEmptyView(notview);
        // The order of these three labels must match the index checks in the click listener below:
        // 0, 1 and 2 map to the sort keys.
        titleList.add("综合排序");
        titleList.add("价格");
        titleList.add("销量");
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getCount returns 0 while the list is null; the navigator then builds no tabs.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView pagerTitleView = new MySimplePagerTitleView(context);
                pagerTitleView.setText(titleList.get(index));
                pagerTitleView.setNormalColor(Color.parseColor("#976330"));
                pagerTitleView.setSelectedColor(Color.parseColor("#976330"));
                pagerTitleView.setPadding(AutoSizeUtils.dp2px(context, 15), 0, AutoSizeUtils.dp2px(context, 15), 0);
                pagerTitleView.setTextSize(12);
                // The typeface is chosen once, when the tab is created, so the first tab stays
                // bold even after another tab is tapped.
                if (0 == index) {
                    pagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    pagerTitleView.setTypeface(Typeface.DEFAULT);
                }
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The indicator is moved by hand from the click: it is marked as selected
                        // on this index and scrolled with a zero offset so the line settles under
                        // the tapped tab.
                        indicator.onPageSelected(index);
                        indicator.onPageScrolled(index, 0, 0);
                        // For example, tapping "价格" (index 1) sets sort to "second_price", and the
                        // refresh that follows sends sort=second_price.
                        if (0 == index) {
                            sort = "sort";
                        } else if (1 == index) {
                            sort = "second_price";
                        } else if (2 == index) {
                            sort = "sale_amount";
                        }
                        // autoRefresh ends up in onRefresh, which sets page back to 1 before
                        // getData, so the list is replaced under the new sort rather than appended
                        // to.
                        refreshLayout.autoRefresh();
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // This local indicator shadows the MagicIndicator field; it is the line drawn
                // under the tabs.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#C3965B"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // Without arguments, type stays null and the category request is sent with a null cate_id
        // value.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        adapter = new TiTleAdapter(getActivity());
        // On a category tap, the message string becomes the new cate_id and the goods list reloads
        // from page 1.
        adapter.setOnNoticeListener(new OnNoticeListener() {
            @Override
            public void setNoticeListener(int position, int state, String msg) {
                cate_id = msg;
                refreshLayout.autoRefresh();
            }
        });
        titlelistview.setAdapter(adapter);
        dataadapter = new JiFenItemAdapter(getActivity());
        listview.setAdapter(dataadapter);
        // The goods list is first loaded only from inside getTitle's success callback, once a
        // category is known.
        getTitle();
    }

    private void getTitle() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", type);
        HttpClient.getInstance().gets("/api/goods/getCategory", map, new TradeHttpCallback<JsonBean<List<TitleBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<TitleBean>> bean) {
                // An empty or missing category list selects nothing and starts no refresh, so the
                // goods list is not loaded from here.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    // The first category is marked as selected before the list goes to the
                    // adapter, so the highlighted row matches the cate_id set next.
                    bean.getData().get(0).setSelect(true);
                    cate_id = bean.getData().get(0).getId();
                    adapter.setRefreshBean(bean.getData());
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // An empty cate_id or sort is left out of the map entirely rather than sent as an empty
        // value.
        if (!TextUtils.isEmpty(cate_id)) {
            map.put("cate_id", cate_id);
        }
        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        HttpClient.getInstance().gets("/api/goods/goodsList", map, new TradeHttpCallback<JsonBean<GoodsAllBean>>() {
            @Override
            public void onSuccess(JsonBean<GoodsAllBean> bean) {
                // Both animations are stopped on every success, including responses whose data is
                // null; the later calls inside the branches repeat them.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                if (bean != null && bean.getData() != null) {
                    // Page 1 replaces the goods rows; any later page is appended.
                    if (1 == page) {
                        refreshLayout.finishRefresh();
                        dataadapter.setRefreshBean(bean.getData().getInfos());
                    } else {
                        refreshLayout.finishLoadmore();
                        // An empty later page shows a toast and returns before page++, so the next
                        // load-more asks for the same page again.
                        if (bean.getData().getInfos().size() == 0) {
                            ToastUtil.show("暂无更多");
                            return;
                        }
                        dataadapter.setUpdateBean(bean.getData().getInfos());
                    }
                    // For example, a refresh loads page 1 and leaves page at 2, so the next
                    // load-more requests page 2.
                    page++;
                }
            }

            @Override
            public void onError(Response<JsonBean<GoodsAllBean>> response) {
                // On error, page is left unchanged, so a retry requests the same page.
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jifenitem;
    }
}
