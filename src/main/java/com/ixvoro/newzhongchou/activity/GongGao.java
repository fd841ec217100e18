/*
 * Shows a paged, pull-to-refresh list of notices. The shared page counter decides what getData
 * requests: refresh resets it to 1, and load-more keeps the current value. Page 1 results are
 * passed to setRefreshBean and later pages to setUpdateBean. The counter advances only after a
 * non-empty success, and the refresh and load-more indicators are stopped on both success and
 * error.
 */
package com.ixvoro.newzhongchou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.NoticeAdapter;
import com.ixvoro.newzhongchou.bean.NoticeBean;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

public class GongGao extends BaseActivity {

    private NoticeAdapter adapter;
    /**
     * Holds the next page to request; it starts at 1 and is reset to 1 by every refresh.
     */
    private int page = 1;

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gonggao;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        View emptyView = findViewById(R.id.not);
        listview.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes the response take the page-1 branch, which
                // hands the list to setRefreshBean.
                page = 1;
                getData();
            }
        });
        adapter = new NoticeAdapter(this);
        listview.setAdapter(adapter);
        // The listener and adapter are set before this call because autoRefresh triggers
        // onRefresh, which loads page 1 into the adapter.
        refreshLayout.autoRefresh();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        HttpClient.getInstance().gets("/api/notice/notice", params, new TradeHttpCallback<JsonBean<NoticeBean>>() {
            @Override
            public void onSuccess(JsonBean<NoticeBean> data) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                if (data != null && data.getData() != null) {
                    // A successful page-1 response is passed to setRefreshBean, and any other page
                    // to setUpdateBean.
                    if (1 == page) {
                        refreshLayout.finishRefresh();
                        adapter.setRefreshBean(data.getData().getNotices());
                    } else {
                        refreshLayout.finishLoadmore();
                        // An empty later page shows a toast and returns before page++, so the next
                        // load-more asks for the same page again.
                        if (data.getData().getNotices().size() == 0) {
                            ToastUtil.show("暂无更多");
                            return;
                        }
                        adapter.setUpdateBean(data.getData().getNotices());
                    }
                    // After page 1 loads, page becomes 2, so the first load-more requests page 2.
                    page++;
                }
            }

            @Override
            public void onError(Response<JsonBean<NoticeBean>> response) {
                super.onError(response);
                // Both indicators are stopped here too, so a failed request does not leave a
                // spinner running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }
}
