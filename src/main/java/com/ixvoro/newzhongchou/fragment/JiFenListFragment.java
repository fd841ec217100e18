/*
 * Shows a paged list of finance records for one "type", optionally filtered by a chosen date.
 * Reloads come from pull-to-refresh, the date picker, its reset button and event code 9003, and
 * each of them resets page to 1. Further pages are requested by the refresh layout's load-more and
 * by a scroll listener near the end of the list. Both load paths check the shared loading flag,
 * which getData sets and onFinish clears. Only the "全部" type loads on creation; the other types
 * load when loadData finds the list still empty.
 */
package com.ixvoro.newzhongchou.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class JiFenListFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.not)
    View not;
    @BindView(R.id.riqi)
    TextView riqi;
    private JiFenListAdapter adapter;
    private String type;
    private int page = 1;
    private LinearLayoutManager mLayoutManager;
    /**
     * Position of the last visible row, updated on every scroll and compared with the item count
     * when scrolling stops.
     */
    private int lastVisibleItem = 0;
    /**
     * True while a page is on its way, so that a second load-more does not ask for it again.
     */
    private boolean loading;

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Event 9003 reloads from page 1 without checking loading and without the refresh
        // animation.
        if (event.getCode() == 9003) {
            page = 1;
            getData();
        }
    }

    public static JiFenListFragment newInstance(String type) {
        JiFenListFragment fragment = new JiFenListFragment();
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
                // While a request is in flight, the load-more animation is ended at once instead
                // of sending a second request for the same page.
                if (loading) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        final Calendar c = Calendar.getInstance();
        // Today's date is used as the picker's starting selection; Calendar months are zero-based,
        // like the picker's.
        mYear = c.get(Calendar.YEAR); //获取当前年份
        mMonth = c.get(Calendar.MONTH);//获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当前滑动的状态
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (adapter.getItemCount() - lastVisibleItem < 6)) {
                    //在底部
                    if (adapter.getItemCount() < 20 || loading) {
                        // This point is reached once scrolling stops with fewer than 6 rows past
                        // the last visible one (for example, 20 items with lastVisibleItem 15
                        // gives 5). A list of fewer than 20 rows never loads more this way, and
                        // neither does one with a load in flight.
                        return;
                    }
                    //在底部
                    getData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastVisibleItemPosition needs mLayoutManager, which is created in initData.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

    }

    /**
     * Date filter. It is null until a date is picked, then holds the picked date, or an empty
     * string after reset; it is sent as it stands.
     */
    private String time;

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        mLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new JiFenListAdapter(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        final DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_line1));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // Only the "全部" type starts loading on creation; the other types wait for loadData.
        if (("全部").equals(type)) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Loads only while the list is empty and the views are bound, so returning to a tab that
     * already has rows does not reload it.
     */
    public void loadData() {
        //只有第一次初始化才走网络请求，切换回来的时候，不走 网络
        if (adapter.getItemCount() == 0 && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("sheet", "bank2");
        map.put("time", time);
        map.put("type", type);
        // Set before sending and cleared in onFinish, which closes the window in which the
        // load-more and scroll paths would ask for the same page twice.
        loading = true;
        HttpClient.getInstance().gets("/api/finance/info", map, new TradeHttpCallback<JsonBean<GuangGaoBean>>() {
            @Override
            public void onSuccess(JsonBean<GuangGaoBean> bean) {
                if (bean != null && bean.getData() != null) {
                    // Page 1 replaces the rows, and an empty result swaps the list for the "not"
                    // view; a non-empty one swaps them back.
                    if (1 == page) {
                        refreshLayout.finishRefresh();
                        adapter.setRefreshBean(bean.getData().getFinances());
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
                        // load asks for the same page again.
                        if (bean.getData().getFinances().size() == 0) {
                            ToastUtil.show("暂无更多");
                            return;
                        }
                        adapter.setUpdateBean(bean.getData().getFinances());
                    }
                    // For example, after page 1 loads, page becomes 2, and the next load-more or
                    // near-bottom scroll asks for page 2.
                    page++;
                } else {
                    // A null body or null data stops both animations and leaves page unchanged.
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
                // On error, page is unchanged, so the next attempt repeats the same page.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Stores the picked date as the picker's next starting point and builds time from it, then
     * reloads from page 1.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            // The month is shifted by one because the picker counts from 0, and only the month
            // gets a leading zero. For example, month index 2 with day 5 gives "<year>-03-5".
            if ((mMonth + 1) < 10) {
                time = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-").append(mDay).toString();
            } else {
                time = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).toString();
            }
            riqi.setText(time);
            refreshLayout.autoRefresh();
        }
    };

    @OnClick(R.id.riqi)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.riqi:
                // The dialog opens on the last picked date, or on today before any pick.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener, mYear, mMonth, mDay);
                // The negative button becomes a reset: it clears the date filter to an empty
                // string, restores the label and reloads.
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "重置", new DialogInterface.OnClickListener() {//点击监听
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        time = "";
                        riqi.setText("点击选择日期");
                        refreshLayout.autoRefresh();
                    }
                });
                datePickerDialog.setTitle("请选择日期");
                datePickerDialog.show();
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this fragment in to the base class's event handling, which is how
        // the 9003 reload in onEventComing is delivered.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jifenlist;
    }
}
