/*
 * Shows a paged list fetched for the id passed in the launching intent, using pull-to-refresh and
 * load-more on a SmartRefreshLayout. Both gestures call getData, which requests the current page
 * and advances the shared page counter only after data arrives. A refresh first resets the counter
 * to 1, so the adapter's list is replaced rather than extended.
 */
package com.ixvoro.newzhongchou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.RenGouDetailAdapter;
import com.ixvoro.newzhongchou.bean.RenGouDetailBean;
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

public class RenGouDetail extends BaseActivity {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int page=1;
    private RenGouDetailAdapter adapter;
    private String myid;

    @Override
    protected void initData() {
        // May be null if the intent carries no "id"; it is sent as-is with every request.
        myid = getIntent().getStringExtra("id");
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        adapter=new RenGouDetailAdapter(this);
        listview.setAdapter(adapter);
        // Starts the first load through onRefresh, so the list is filled without a user gesture.
        refreshLayout.autoRefresh();

    }

    private void getData() {
        Map<String,String> data=new HashMap<>();
        // page is sent as a decimal string, e.g. "1" for a refresh.
        data.put("page",""+page);
        data.put("id",myid);
        HttpClient.getInstance().gets("/api/crowd/crowdLogInfo", data, new TradeHttpCallback<JsonBean<RenGouDetailBean>>() {
            @Override
            public void onSuccess(JsonBean<RenGouDetailBean> t) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                if(t!=null&&t.getData()!=null){
                    // Page 1 replaces the adapter's contents and also sets the title from the
                    // response's name.
                    if(1==page){
                        mTitleBar.getCenterTextView().setText(t.getData().getName());
                        refreshLayout.finishRefresh();
                        adapter.setRefreshBean(t.getData().getList());
                    }else {
                        refreshLayout.finishLoadmore();
                        // An empty later page leaves page unchanged, so the next load-more asks
                        // for the same page again.
                        if(t.getData().getList().size()==0){
                            ToastUtil.show("暂无更多");
                            return;
                        }
                        adapter.setUpdateBean(t.getData().getList());
                    }
                    // Example: a refresh loads page 1 and sets page to 2, and each successful
                    // load-more then requests 2, 3 and so on. A null response or null data leaves
                    // page as it was.
                    page++;
                }
            }

            @Override
            public void onError(Response<JsonBean<RenGouDetailBean>> response) {
                super.onError(response);
                // On failure both indicators stop and page stays put, so a retry requests the same
                // page.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extraBundle) {

        View view = findViewById(R.id.not);
        // The ListView shows the view with id not whenever the adapter has no rows.
        listview.setEmptyView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rengoudetail;
    }
}
