/*
 * Lists the entries of /api/crowd/luckRed for one category, with pull-to-refresh, manual load-more
 * and automatic loading when a scroll stops near the end. getData requests the current page. Page
 * 1 replaces the rows, reports the total amount to the host RedList activity and toggles the empty
 * view, while later pages are appended. The loading flag is raised before each request and cleared
 * in onFinish, and both load-more paths check it so the same page is not requested twice at once.
 * initData starts the first load itself, without the refresh animation.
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
import com.ixvoro.newzhongchou.activity.RedList;
import com.ixvoro.newzhongchou.adapter.RedListAdapter;
import com.ixvoro.newzhongchou.bean.LuckRedBean;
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

public class RedListFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.not)
    View not;

    private LinearLayoutManager mLayoutManager;
    private String cate_id;

    private RedListAdapter adapter;
    private int page = 1;
    /**
     * Adapter position of the last visible row, updated on every scroll.
     */
    private int lastVisibleItem = 0;
    /**
     * True while a page is on its way, so that a second load-more does not ask for it again.
     */
    private boolean loading;

    public static RedListFragment newInstance(String cate_id) {
        RedListFragment fragment = new RedListFragment();
        Bundle args = new Bundle();
        args.putString("cate_id", cate_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_redlist;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // A page is already in flight, so close the load-more indicator at once and let
                // that response arrive.
                if (loading) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset so the response replaces the rows; this path does not check loading and
                // sends a new request even if one is pending.
                page = 1;
                getData();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Counts the rows left below the last visible one: with 25 rows and the last
                    // visible at position 20, 25 - 20 = 5, which is under 6, so the next page is
                    // requested.
                    int itemCount = adapter.getItemCount() - lastVisibleItem;
                    if (itemCount < 6) {
                        // Lists shorter than 20 rows never load more automatically, and nothing is
                        // sent while a request is pending.
                        if(adapter.getItemCount()<20 || loading){
                            return;
                        }
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept current during scrolling so that the idle check above uses the final
                // position.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            cate_id = getArguments().getString("cate_id");
        }

        mLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new RedListAdapter(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_line));
        mRecyclerView.addItemDecoration(itemDecoration);

        // The first page is fetched here directly, so a later loadData finds rows and skips its
        // refresh unless this page was empty.
        getData();
    }

    public void loadData() {
        // Must be called after initData, since adapter is used without a null check; refreshes
        // only while no rows are listed.
        if (adapter.getItemCount() == 0 && refreshLayout!=null) {
            refreshLayout.autoRefresh();
        }
    }


    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("cate_id", cate_id);
        // Set before sending so that the scroll and load-more checks see the pending request.
        loading = true;
        HttpClient.getInstance().gets("/api/crowd/luckRed", map, new TradeHttpCallback<JsonBean<LuckRedBean>>() {
            @Override
            public void onSuccess(JsonBean<LuckRedBean> bean) {
                if (bean != null && bean.getData() != null) {
                    if (1 == page) {
                        refreshLayout.finishRefresh();
                        // Page 1 replaces the rows and passes getAllMoney to the host, which must
                        // be a RedList because of the cast that follows.
                        adapter.setRefreshBean(bean.getData().getList());
                        ((RedList) getActivity()).setUI(bean.getData().getAllMoney());
                        // An empty first page hides the list and shows the not view in its place;
                        // any rows bring the list back.
                        if(bean.getData().getList().size()==0) {
                            not.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }else {
                            not.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        refreshLayout.finishLoadmore();
                        // An empty later page leaves page unchanged, so the next load-more repeats
                        // the same page number.
                        if (bean.getData().getList().size() == 0) {
                            ToastUtil.show("暂无更多");
                            return;
                        }
                        adapter.setUpdateBean(bean.getData().getList());
                    }
                    // Advance after a usable response: a refresh sends page=1 and leaves 2 for the
                    // next load.
                    page++;
                } else {
                    // A missing body gives no hint of which gesture started the call, so both
                    // indicators are closed.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and error alike, so the flag does not stay raised after a
                // failed request.
                loading = false;
            }

            @Override
            public void onError(Response<JsonBean<LuckRedBean>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

}
