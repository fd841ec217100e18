/*
 * Lists finance records page by page from /api/finance/info, sending page, sheet and type. A
 * subclass fixes sheet and an event code in the constructor, builds the fragment with withType,
 * and supplies the adapter and setRows. Pull-to-refresh and the matching event reset page to 1;
 * load-more and scrolling near the end fetch the next page, with loading keeping two page requests
 * from overlapping. page advances only after a success with data, so a failed page is asked for
 * again next time.
 */
package com.ixvoro.newzhongchou.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.GuangGaoBean;
import com.dorredex.common.base.BaseFragment;
import com.dorredex.common.bean.MessageEvent;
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
 * Finance records of one sheet and one type, paged, shown by the subclass's row adapter. The event
 * given to the constructor (0: none) reloads from page 1.
 */
public abstract class FinanceListFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.not)
    View not;
    /**
     * Sent with every request and fixed per subclass.
     */
    private final String sheet;
    /**
     * 0 turns the event bus off through useEventBus; any other value is compared with incoming
     * event codes.
     */
    private final int eventCode;
    private RecyclerView.Adapter<?> adapter;
    private String type;
    /**
     * The next page to request; starts at 1 and grows by one after each page that returns data.
     */
    private int page = 1;
    private LinearLayoutManager mLayoutManager;
    /**
     * Updated on every scroll from the layout manager, so the idle check knows how close the user
     * is to the end.
     */
    private int lastVisibleItem = 0;
    /**
     * True while a page is on its way, so that a second load-more does not ask for it again.
     */
    private boolean loading;

    /**
     * Only subclasses can create it, each fixing its sheet and event code.
     */
    protected FinanceListFragment(String sheet, int eventCode) {
        this.sheet = sheet;
        this.eventCode = eventCode;
    }

    /**
     * Called once in initData; its item count drives the near-end check in the scroll listener and
     * the empty check in loadData.
     */
    protected abstract RecyclerView.Adapter<?> newAdapter();

    /**
     * refresh is true for page 1, where the rows replace the list, and false for later pages,
     * where they are added after the existing rows.
     */
    protected abstract void setRows(List<GuangGaoBean.FinancesBean> rows, boolean refresh);

    /**
     * Returns the same fragment typed as the subclass, so a subclass factory can return
     * withType(new X(), type) directly.
     */
    protected static <F extends FinanceListFragment> F withType(F fragment, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // page is reset before getData so the request asks for page 1 and the reply takes the
        // replacing branch.
        if (event.getCode() == eventCode) {
            page = 1;
            getData();
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The footer is closed at once while a page is loading, so it does not stay open
                // waiting for a second reply.
                if (loading) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With page back at 1, the reply takes the page-1 branch and replaces the rows.
                page = 1;
                getData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Near the end means fewer than 6 items after the last visible one: with 40 rows
                // and the last visible at position 35, 40 - 35 = 5 < 6, so the next page loads.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (adapter.getItemCount() - lastVisibleItem < 6)) {
                    // Under 20 rows is treated as a single short page, so scrolling loads nothing
                    // more; a load already in flight also returns here.
                    if (adapter.getItemCount() < 20 || loading) {
                        return;
                    }
                    getData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Depends on mLayoutManager, which initData sets.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        mLayoutManager = new LinearLayoutManager(getActivity());
        adapter = newAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_line1));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // Only the "全部" tab loads at once; the host calls loadData for the others.
        if (("全部").equals(type)) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Refreshes only while the list is empty, so returning to a tab keeps its rows.
     */
    public void loadData() {
        // refreshLayout is checked in case the host calls this before the views are bound; adapter
        // must already exist, so initData must have run.
        if (adapter.getItemCount() == 0 && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // page is sent as text, for example "2".
        map.put("page", "" + page);
        map.put("sheet", sheet);
        map.put("type", type);
        // Set before the request and cleared only in onFinish, so the guards in onLoadmore and the
        // scroll listener see it for the whole request.
        loading = true;
        HttpClient.getInstance().gets("/api/finance/info", map, new TradeHttpCallback<JsonBean<GuangGaoBean>>() {
            @Override
            public void onSuccess(JsonBean<GuangGaoBean> bean) {
                if (bean != null && bean.getData() != null) {
                    // Page 1 replaces the rows and updates the empty view; later pages only
                    // append.
                    if (1 == page) {
                        refreshLayout.finishRefresh();
                        setRows(bean.getData().getFinances(), true);
                        // Example: a refresh returning 0 rows shows the not view; one returning 3
                        // rows shows the list.
                        if (bean.getData().getFinances().size() == 0) {
                            not.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            not.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        refreshLayout.finishLoadmore();
                        // An empty later page shows a toast and returns before page++, so the next
                        // load-more asks for the same page again.
                        if (bean.getData().getFinances().size() == 0) {
                            ToastUtil.show("暂无更多");
                            return;
                        }
                        setRows(bean.getData().getFinances(), false);
                    }
                    // Example: after page 1 loads, page becomes 2, so the next load-more sends
                    // page=2.
                    page++;
                } else {
                    // With no body both indicators are closed and page stays as it is.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loading = false;
            }

            @Override
            public void onError(Response<JsonBean<GuangGaoBean>> response) {
                super.onError(response);
                // Both indicators are closed because this path does not check whether a refresh or
                // a load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        // A subclass that passes 0 takes no events, so only pull-to-refresh and loadData reload
        // it.
        return eventCode != 0;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain refreshLayout, rv and not, which the bound fields read.
        return R.layout.fragment_financelist;
    }
}
