/*
 * Lists the user's bank cards of one type, fetched from MallHttpUtil.BANKLIST with the type taken
 * from the fragment arguments. initData reads the type, wires the adapter and starts a refresh,
 * whose listener calls getData; getData hands the whole list to the adapter and switches between
 * the list and the empty view. A row tap and the addbank button both open AddBank with request
 * code 1, and only a RESULT_OK reply to that code triggers a reload.
 */
package com.ixvoro.newzhongchou.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.AddBank;
import com.ixvoro.newzhongchou.adapter.BankListAdapter;
import com.ixvoro.newzhongchou.bean.BankBean;
import com.ixvoro.newzhongchou.utils.MallHttpUtil;
import com.dorredex.common.base.BaseFragment;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's bank cards of one type ("1" withdrawal, "2" payment). A row opens AddBank to edit that
 * card, addbank opens it to add one; the list reloads when AddBank saves.
 */
public class BankListFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.not)
    View not;
    private BankListAdapter adapter;
    /**
     * Read from the "type" argument in initData; it stays null if the fragment was made without
     * arguments, and is then sent as null in the request and to AddBank.
     */
    private String type;

    /**
     * Puts the card type in the arguments, which the fragment keeps across recreation, so initData
     * can read it back.
     */
    public static BankListFragment newInstance(String type) {
        BankListFragment fragment = new BankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Besides an AddBank result, the refresh callback is the only path into getData.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The cards come as one list, so there is no next page.
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh and the autoRefresh in initData both arrive here.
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
        adapter = new BankListAdapter(getActivity());
        // The adapter reports taps with flag and position; only position is used, to pass that
        // card to AddBank as the data extra so it opens on that card.
        adapter.setOnNoticeListener(new OnNoticeListener() {
            @Override
            public void setNoticeListener(int flag, int position, String content) {
                Intent intent = new Intent(getActivity(), AddBank.class);
                intent.putExtra("type", type);
                intent.putExtra("data", adapter.getItem(position));
                // Request code 1 is shared with the add button, so onActivityResult handles an
                // edit and an add the same way.
                startActivityForResult(intent, 1);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_line));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // Shows the refresh header and fires onRefresh, which loads the first list.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.addbank)
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), AddBank.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or another request code leaves the list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        // The type is the only parameter; no page is sent, matching the single-list load-more
        // above.
        HttpClient.getInstance().gets(MallHttpUtil.BANKLIST, map, new TradeHttpCallback<JsonBean<List<BankBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<BankBean>> bean) {
                // The header is stopped before the null check, so it stops even when the body is
                // empty.
                refreshLayout.finishRefresh();
                // With a null body or null data, the adapter and the empty view keep their
                // previous state.
                if (bean != null && bean.getData() != null) {
                    adapter.setRefreshBean(bean.getData());
                    // Example: zero cards shows the not view and hides the list; one or more cards
                    // does the reverse.
                    if (bean.getData().size() == 0) {
                        not.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        not.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<JsonBean<List<BankBean>>> response) {
                // super runs first so the shared callback does its own error handling, then the
                // header is stopped so it does not keep spinning.
                super.onError(response);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain refreshLayout, rv, not and addbank, which the binding looks up
        // as required views.
        return R.layout.fragment_banklist;
    }
}
