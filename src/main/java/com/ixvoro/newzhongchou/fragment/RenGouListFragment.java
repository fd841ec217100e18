/*
 * Shows one paged list of records for a state and a category, fetched from crowdLogList into
 * RenGouListAdapter. initData reads the arguments from newInstance and builds the adapter;
 * initView wires pull-to-refresh, load-more and a scroll trigger that all go through getData. page
 * is the next page to ask for: refresh resets it to 1, and each answer with data raises it by one.
 * loading is set before each request and cleared in onFinish, so the load-more and scroll triggers
 * skip while a request runs.
 */
package com.ixvoro.newzhongchou.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.RenGouListAdapter;
import com.ixvoro.newzhongchou.bean.RenGouBean;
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
import java.util.Map;

/**
 * @Description: 人购列表
 */
public class RenGouListFragment extends BaseFragment {

    /**
     * Next page to request; page 1 replaces the list, while later pages are appended.
     */
    private int page = 1;
    /**
     * Updated on every scroll so the idle check can tell how near the end the list is.
     */
    private int lastVisibleItem = 0;
    /**
     * True while a page is on its way, so that a second load-more does not ask for it again.
     */
    private boolean loading;
    private LinearLayoutManager mLayoutManager;

    private RenGouListAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.not)
    View not;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private String state;
    private String cate_id;

    /**
     * state and cate_id travel in the arguments and are read back in initData.
     */
    public static RenGouListFragment newInstance(String state,String cate_id) {
        RenGouListFragment fragment = new RenGouListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        bundle.putString("cate_id", cate_id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rengoulist;
    }
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (loading) {
                    // Ending the footer animation at once keeps it from spinning while the earlier
                    // request runs.
                    refreshlayout.finishLoadmore();
                    return;
                }
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page 1, the answer replaces the items instead of adding to them.
                page = 1;
                getData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否滚动到底部
                    if ((adapter.getItemCount() - lastVisibleItem) < 6) {
                        // Lists under 20 items never load more from scrolling.
                        if (adapter.getItemCount() < 20 || loading) {
                            return;
                        }
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, both state and cate_id stay null.
        if (getArguments()!=null){
            state=getArguments().getString("state");
            cate_id=getArguments().getString("cate_id");
        }
        // loadData and setCateId use this adapter, so they need initData to have run first.
        mLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new RenGouListAdapter(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_line));
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public void loadData() {
        // A list that already has items is left as it is, so selecting its page again does not
        // fetch it again.
        if (adapter.getItemCount()==0&&refreshLayout!=null){
            refreshLayout.autoRefresh();
        }
    }

    public void setCateId(String cate_Id) {
        this.cate_id=cate_Id;
        // Emptying the adapter makes the next loadData see zero items and refresh with the new
        // category.
        adapter.clearBean();
    }

    private void getData() {
        Map<String,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("state",state);
        map.put("cate_id",cate_id);
        loading = true;
        HttpClient.getInstance().gets("/api/crowd/crowdLogList", map, new TradeHttpCallback<JsonBean<RenGouBean>>() {
            @Override
            public void onSuccess(JsonBean<RenGouBean> bean) {
                if (bean!=null&&bean.getData()!=null){
                    if (1 == page) {
                        refreshLayout.finishRefresh();
                        adapter.setRefreshBean(bean.getData().getList());
                        if (bean.getData().getList().size() == 0) {
                            not.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            not.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        refreshLayout.finishLoadmore();
                        // An empty later page returns before page++, so the next load-more asks
                        // for the same page number again.
                        if (bean.getData().getList().size() == 0) {
                            ToastUtil.show("暂无更多");
                            return;
                        }
                        adapter.setUpdateBean(bean.getData().getList());
                    }
                    page++;
                }else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish clears loading after either a success or an error.
                loading = false;
            }

            @Override
            public void onError(Response<JsonBean<RenGouBean>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

}
