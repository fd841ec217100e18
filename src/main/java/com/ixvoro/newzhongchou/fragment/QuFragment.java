/*
 * Shows one filtered, paged list of goods from the crowd list endpoint and, for states "0" and
 * "1", a header with two countdown bars. newInstance stores the state and category in the
 * arguments, initData reads them and attaches the adapter, and every load goes through getData,
 * which requests /api/goods/crowdList for the current page. The page counter is shared by
 * pull-to-refresh, load-more and the public loadData and loadDataOne entry points: a refresh
 * resets it to 1, and each usable response moves it forward by one. setCateId only swaps the
 * category filter and sends no request, so a caller must follow it with a load before the new
 * category appears.
 */
package com.ixvoro.newzhongchou.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.QuAdapter;
import com.ixvoro.newzhongchou.bean.RenGouGoodsBean;
import com.ixvoro.newzhongchou.view.TimerTextView;
import com.dorredex.common.base.BaseFragment;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.widget.NoScrollListView;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

//众筹子界面的item
public class QuFragment extends BaseFragment {

    @BindView(R.id.tvpaytime)
    TimerTextView tvPayTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    NoScrollListView listview;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.timeview)
    LinearLayout timeview;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.tvpaytime1)
    TimerTextView tvPayTime1;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.time2s)
    TextView time2s;

    /**
     * Next page to request; 1 means the next response replaces the rows instead of appending to
     * them.
     */
    private int page = 1;
    private QuAdapter adapter;
    private String state;
    /**
     * Starts empty, so the request sends an empty category until initData or setCateId sets one.
     */
    private String cate_id = "";

    public static QuFragment newInstance(String state, String cate_id) {
        QuFragment fragment = new QuFragment();
        Bundle args = new Bundle();
        args.putString("state", state);
        args.putString("cate_id", cate_id);
        fragment.setArguments(args);
        return fragment;
    }

    public String getCate_id() {
        return cate_id;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        View notView = view.findViewById(R.id.not);
        // The view with id not is shown by the list whenever the adapter has no rows.
        listview.setEmptyView(notView);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page, which the last usable response has already
                // advanced.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so that the response takes the replace branch in
                // getData.
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            state = getArguments().getString("state");
            cate_id = getArguments().getString("cate_id");
        }
        adapter = new QuAdapter(getActivity());
        listview.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qu;
    }


    /**
     * Starts the refresh animation, and with it onRefresh, only when no rows are listed yet; a
     * filled list is kept as is. Does nothing before initData has created the adapter or after the
     * layout is unbound.
     */
    public void loadData() {
        if (adapter != null && adapter.getCount() == 0 && refreshLayout!=null) {
            refreshLayout.autoRefresh();
        }
    }


    /**
     * Reloads page 1 directly, without the pull animation and whether or not rows are already
     * listed; ignored until initData has run.
     */
    public void loadDataOne() {
        if (adapter == null) {
            return;
        }
        page = 1;
        getData();
    }

    public void setCateId(String cate_id) {
        this.cate_id = cate_id;
        //清楚数据
        if (adapter == null) {
            return;
        }
        adapter.clearBean();
    }

    private void getData() {
        // Creates the adapter lazily in case a load arrives before initData.
        if (adapter == null) {
            adapter = new QuAdapter(getActivity());
            listview.setAdapter(adapter);
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("state", state);
        map.put("cate_id", cate_id);
        // page is sent as a decimal string and state and cate_id as stored; for example page 3
        // sends page=3.
        HttpClient.getInstance().gets("/api/goods/crowdList", map, new TradeHttpCallback<JsonBean<RenGouGoodsBean>>() {
            @Override
            public void onSuccess(JsonBean<RenGouGoodsBean> bean) {
                if (bean != null && bean.getData() != null) {
                    // Page 1 means a refresh: close the refresh indicator, refill the header and
                    // replace the rows.
                    if (1 == page) {
                        refreshLayout.finishRefresh();
                        // Only states "0" and "1" fill the two countdown bars; for any other state
                        // the header views are left as they are. Each surplus string goes through
                        // Long.valueOf, so it must be a plain integer.
                        if ("0".equals(state) || "1".equals(state)) {
                            text.setText(bean.getData().getBar().getFirst().getText());
                            time.setText(bean.getData().getBar().getFirst().getTime());
                            time2.setText(bean.getData().getBar().getFirst().getTime2());
                            tvPayTime.startTime(Long.valueOf(bean.getData().getBar().getFirst().getSurplus()));
                            text1.setText(bean.getData().getBar().getSecond().getText());
                            time1.setText(bean.getData().getBar().getSecond().getTime());
                            time2s.setText(bean.getData().getBar().getSecond().getTime2());
                            tvPayTime1.startTime(Long.valueOf(bean.getData().getBar().getSecond().getSurplus()));
                            // The countdown block is shown only when this first page has rows, and
                            // is hidden otherwise.
                            if (bean.getData().getList().size() > 0) {
                                timeview.setVisibility(View.VISIBLE);
                            } else {
                                timeview.setVisibility(View.GONE);
                            }
                        }
                        adapter.setRefreshBean(bean.getData().getList());
                    } else {
                        refreshLayout.finishLoadmore();
                        // An empty later page ends paging: the toast is shown and page is not
                        // advanced, so the next load-more asks for the same page again.
                        if (bean.getData().getList().size() == 0) {
                            ToastUtil.show("暂无更多");
                            return;
                        }
                        adapter.setUpdateBean(bean.getData().getList());
                    }
                    // Advance only after a usable response; for example a refresh sends page=1 and
                    // leaves page at 2 for the next load-more.
                    page++;
                } else {
                    // Without data it cannot tell which gesture started the request, so it closes
                    // both indicators.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<JsonBean<RenGouGoodsBean>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view fields can be null after unbind, hence the checks before each countdown is
        // reset with initTime.
        if (tvPayTime != null)
            tvPayTime.initTime();
        if (tvPayTime1 != null)
            tvPayTime1.initTime();
    }
}
