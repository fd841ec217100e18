/*
 * Shows a paged list of alliance shops in a ListView under a SmartRefreshLayout. Every request
 * posts page, type and the stored name to YAOAPPLYLIST. A page 1 reply replaces the rows and
 * toggles the empty view. A later page is appended. page is shared by the refresh listener, the
 * adapter's notice listener and the reply callback, and it always names the next page to fetch.
 * loadData changes name and restarts from page 1 through autoRefresh.
 */
package com.ixvoro.newzhongchou.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.LianMengAdapter;
import com.ixvoro.newzhongchou.bean.LianMengBean;
import com.ixvoro.newzhongchou.utils.MallHttpUtil;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Alliance shops of one type ("1" all, "2" mine), paged and filtered by the shop name last
 * searched. A finished investment reloads the list.
 */
public class LianMengFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.not)
    View not;
    private LianMengAdapter adapter;
    private String type;
    /**
     * The last search keyword, null until loadData is called. It is sent on refreshes, load-more
     * and adapter-triggered reloads alike.
     */
    private String name;
    private int page = 1;

    public static LianMengFragment newInstance(String type) {
        LianMengFragment fragment = new LianMengFragment();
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
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        adapter = new LianMengAdapter(getActivity());
        adapter.setItemListener(new OnNoticeListener() {
            @Override
            public void setNoticeListener(int flag, int position, String content) {
                // This calls getData directly instead of autoRefresh, so no refresh animation
                // shows. Resetting page makes the reply replace the rows.
                page = 1;
                getData();
            }
        });
        listview.setAdapter(adapter);
        // Unlike KeHuFragment, every type loads as soon as its data is initialised.
        refreshLayout.autoRefresh();
    }

    /**
     * Searches by shop name from page 1.
     */
    public void loadData(String keyword) {
        // The keyword is stored before autoRefresh, so the getData that onRefresh starts sends it
        // with page 1.
        name = keyword;
        // refreshLayout is null before binding and after unbind. The keyword is still kept and
        // applies to the next load.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("type", type);
        map.put("name", name);
        HttpClient.getInstance().posts(MallHttpUtil.YAOAPPLYLIST, map, new TradeHttpCallback<JsonBean<List<LianMengBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<LianMengBean>> bean) {
                if (bean != null && bean.getData() != null) {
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
                        // An empty later page returns before page++, so the next load-more retries
                        // the same page.
                        if (bean.getData().size() == 0) {
                            ToastUtil.show("暂无更多");
                            return;
                        }
                        adapter.setUpdateBean(bean.getData());
                    }
                    // Example: after page 1 arrives, page becomes 2 for the next load-more.
                    page++;
                } else {
                    // A null bean or null data stops both spinners and changes neither the rows
                    // nor page.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<JsonBean<List<LianMengBean>>> response) {
                super.onError(response);
                // Both finishers are called because the failed request may have been either a
                // refresh or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lianmeng;
    }
}
