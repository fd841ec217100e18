/*
 * Shows one tab of the order list, chosen by the types and list_type arguments, in a
 * pull-to-refresh ListView that loads pages from the orderList endpoint. initData reads the
 * arguments, connects refresh and load-more to getData through the shared page counter, and
 * handles the adapter's actions. Those actions open the detail or payment screen, or cancel or
 * confirm receipt through the server and then post MessageEvent 9006 broadcasts. Only the tab
 * whose types is "0" loads by itself; the others load when loadData or toRefresh is called.
 */
package com.ixvoro.newzhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.OrderDetail;
import com.ixvoro.newzhongchou.activity.Pay;
import com.ixvoro.newzhongchou.adapter.OrderAdapter;
import com.ixvoro.newzhongchou.bean.OrderBean;
import com.dorredex.common.base.BaseFragment;
import com.dorredex.common.bean.MessageEvent;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderFragment extends BaseFragment {
    /**
     * Filled from the arguments and sent with every page request.
     */
    private String types;
    private String list_type;
    @BindView(R.id.listview)
    ListView listview;
    private OrderAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to fetch. It is reset to 1 on refresh and advanced only after a non-empty page is
     * shown.
     */
    private int page = 1;

    /**
     * Putting the filters in the arguments Bundle lets them survive re-creation of the fragment.
     */
    public static OrderFragment newInstance(String types, String list_type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("types", types);
        bundle.putString("list_type", list_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        View not = view.findViewById(R.id.not);
        // The "not" view is shown whenever the adapter holds no rows.
        listview.setEmptyView(not);
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, both filters stay null.
        if (getArguments() != null) {
            types = getArguments().getString("types");
            list_type = getArguments().getString("list_type");
        }
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts from page 1, while load-more keeps the current counter.
                page = 1;
                getData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getData();
            }
        });
        adapter = new OrderAdapter(getActivity());
        adapter.setOnNoticeListener(new OnNoticeListener() {
            @Override
            public void setNoticeListener(final int type, int isType, final String id) {
                if (type == 0) {
                    Intent intent = new Intent(getActivity(), OrderDetail.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (1 == type) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id);
                    HttpClient.getInstance().posts("/api/order/orderCancel", map, new TradeHttpCallback<JsonBean<String>>() {
                        @Override
                        public boolean showLoadingDialog() {
                            return true;
                        }

                        @Override
                        public void onSuccess(JsonBean<String> body) {
                            ToastUtil.show(body.getMsg());
                            // Posts code 9006 events with the second values shown; OrderNew reloads
                            // those tabs, this one among them, from page 1.
                            EventBus.getDefault().post(new MessageEvent(9006, 0));
                            EventBus.getDefault().post(new MessageEvent(9006, 1));
                        }
                    });
                } else if (2 == type) {
                    Intent intent=new Intent(getActivity(),Pay.class);
                    intent.putExtra("mallid",id);
                    startActivity(intent);
                } else if (3 == type) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id);
                    HttpClient.getInstance().posts("/api/order/orderReceive", map, new TradeHttpCallback<JsonBean<String>>() {
                        @Override
                        public boolean showLoadingDialog() {
                            return true;
                        }

                        @Override
                        public void onSuccess(JsonBean<String> body) {
                            ToastUtil.show(body.getMsg());
                            // The same broadcast code as after cancelling, here with second values
                            // 0, 3 and 4.
                            EventBus.getDefault().post(new MessageEvent(9006, 0));
                            EventBus.getDefault().post(new MessageEvent(9006, 3));
                            EventBus.getDefault().post(new MessageEvent(9006, 4));
                        }
                    });
                }
            }
        });
        listview.setAdapter(adapter);
        // Only the types "0" tab fetches here.
        if ("0".equals(types)) {
            loadData();
        }
    }

    /**
     * Starts an animated refresh only while the list is empty, so returning to a loaded tab does
     * not fetch again. adapter is null until initData, and refreshLayout null before binding and
     * after unbind.
     */
    public void loadData() {
        if (adapter != null && adapter.getCount() == 0) {
            if (null == refreshLayout) {
                return;
            }
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Reloads page 1 directly, without the refresh animation and regardless of what the list
     * already holds.
     */
    public void toRefresh() {
        page = 1;
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("types", types);
        map.put("list_type", list_type);
        HttpClient.getInstance().posts("/api/order/orderList", map, new TradeHttpCallback<JsonBean<OrderBean>>() {
            @Override
            public void onError(Response<JsonBean<OrderBean>> response) {
                super.onError(response);
                // Both indicators are stopped because the request may have come from either
                // gesture.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(JsonBean<OrderBean> body) {
                if (body == null || body.getData() == null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    return;
                }
                // Page 1 replaces the list and later pages append. For example, after a refresh
                // page becomes 2, and load-more then asks for page 2.
                if (1 == page) {
                    refreshLayout.finishRefresh();
                    adapter.setRefreshBean(body.getData().getInfos());
                } else {
                    refreshLayout.finishLoadmore();
                    // An empty later page leaves page unchanged, so the next load-more asks for
                    // the same page again.
                    if (body.getData().getInfos().size() == 0) {
                        ToastUtil.show("暂无更多");
                        return;
                    } else {
                        adapter.setUpdateBean(body.getData().getInfos());
                    }
                }
                page++;
            }
        });
    }
}
