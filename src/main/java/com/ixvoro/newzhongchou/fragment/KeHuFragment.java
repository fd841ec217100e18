/*
 * Shows a paged list of customers in a ListView under a SmartRefreshLayout. Pull-to-refresh sets
 * page to 1 and load-more keeps it. Both call getData, which posts page and type to CUSTOMERLOG.
 * For page 1 the reply replaces the rows and switches between the list and the empty view. For
 * later pages the reply is appended. page is shared by the listener and the callback and always
 * names the next page to request.
 */
package com.ixvoro.newzhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.KeHuDetail;
import com.ixvoro.newzhongchou.adapter.KeHuDetailAdapter;
import com.ixvoro.newzhongchou.bean.KeHuDetailBean;
import com.ixvoro.newzhongchou.utils.MallHttpUtil;
import com.dorredex.common.base.BaseFragment;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Customers of one type ("1" 消费者, "2" 团队长), paged. search opens KeHuDetail for the same type.
 */
public class KeHuFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.not)
    View not;
    private KeHuDetailAdapter adapter;
    private String type;
    /**
     * Next page to request. After pages 1 and 2 have loaded it is 3.
     */
    private int page = 1;

    public static KeHuFragment newInstance(String type) {
        KeHuFragment fragment = new KeHuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is left alone here because the previous successful reply already advanced
                // it.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the adapter's rows instead of appending.
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            // Without arguments type stays null, and "type" is then posted as null.
            type = getArguments().getString("type");
        }
        adapter = new KeHuDetailAdapter(getActivity());
        listview.setAdapter(adapter);
        // The first tab loads at once; the host calls loadData when a page is selected.
        if ("1".equals(type)) {
            // autoRefresh starts the refresh animation and runs onRefresh, so page is reset and
            // getData is called.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Refreshes only while the list is empty, so returning to a tab keeps its rows.
     */
    public void loadData() {
        // refreshLayout is null before binding and after unbind, and the refresh is skipped then.
        if (adapter.getCount() == 0 && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @OnClick(R.id.search)
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), KeHuDetail.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a string, for example "2".
        map.put("page", "" + page);
        map.put("type", type);
        HttpClient.getInstance().posts(MallHttpUtil.CUSTOMERLOG, map, new TradeHttpCallback<JsonBean<List<KeHuDetailBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<KeHuDetailBean>> bean) {
                if (bean != null && bean.getData() != null) {
                    // Only the page 1 reply toggles the empty view. An empty first page hides the
                    // list and shows not.
                    if (1 == page) {
                        refreshLayout.finishRefresh();
                        adapter.setRefreshBean(bean.getData());
                        if (bean.getData().size() == 0) {
                            not.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else {
                            not.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                        }
                    } else {
                        refreshLayout.finishLoadmore();
                        // An empty later page returns before page++, so the next load-more asks
                        // for the same page again.
                        if (bean.getData().size() == 0) {
                            ToastUtil.show("暂无更多");
                            return;
                        }
                        adapter.setUpdateBean(bean.getData());
                    }
                    // Example: a successful page 1 reply moves page to 2, and the next load-more
                    // fetches page 2.
                    page++;
                } else {
                    // A null bean or null data stops both spinners and leaves the rows and page
                    // unchanged.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<JsonBean<List<KeHuDetailBean>>> response) {
                super.onError(response);
                // Both finishers are called because the failed request may have been a refresh or
                // a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kehu;
    }
}
