/*
 * Shows a paged, searchable goods list with three sort tabs. The keyword, sort key and next page
 * number live in fields. The enter key, the search button and each tab update these fields and
 * then trigger the refresh layout. The refresh callback resets to page 1, while the load-more
 * callback keeps the current page. getData builds the request from those fields, replaces the
 * adapter's list for page 1 or appends to it for later pages, and advances the page only after a
 * response carrying data. initData creates the adapter and starts the first refresh.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.JiFenItemAdapter;
import com.ixvoro.newzhongchou.bean.GoodsAllBean;
import com.ixvoro.newzhongchou.view.MySimplePagerTitleView;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.them.Eyes;
import com.dorredex.common.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class Search  extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.namestr)
    EditText namestr;
    @BindView(R.id.sousuo)
    TextView sousuo;
    /**
     * Tab labels are read by index in the navigator adapter, so their order fixes which sort key
     * the click handler picks.
     */
    List<String> titleList=new ArrayList<>();

    /**
     * The next page to request. It is set to 1 on refresh and moved on by one after each answer
     * with data, so load-more asks for the page after the last one loaded.
     */
    private int page=1;
    /**
     * Stays empty until a tab is tapped. An empty value is left out of the request.
     */
    private String sort="";
    /**
     * The keyword sent with the request. It is copied from the text box only on enter or on the
     * search button, never while typing.
     */
    private String name="";
    private JiFenItemAdapter dataadapter;

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // Top padding equal to the status bar height keeps the header below the bar.
        findViewById(R.id.topview).setPadding(0,Eyes.getStatusBarHeight(this),0,0);
        View emptyview=findViewById(R.id.not);
        listview.setEmptyView(emptyview);
        namestr.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release of enter starts a search, so one press does not fire it
                // twice for both the down and up events.
                if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_UP){
                    //隐藏软件盘
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Relies on a focused view for its window token, and hides the keyboard before
                    // the search starts.
                    imm.hideSoftInputFromWindow(Search.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    name=namestr.getText().toString();
                    refreshLayout.autoRefresh();
                }
                // Returning false lets the edit text still handle the key itself.
                return false;
            }
        });
        namestr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search button is visible only while the box has text.
                if(s.toString().length()>0){
                    sousuo.setVisibility(View.VISIBLE);
                }else{
                    sousuo.setVisibility(View.GONE);
                }
            }
        });
        titleList.add("综合排序");
        titleList.add("价格");
        titleList.add("销量");
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#976330"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#976330"));
                simplePagerTitleView.setPadding(AutoSizeUtils.dp2px(context,15),0,AutoSizeUtils.dp2px(context,15),0);
                simplePagerTitleView.setTextSize(13);
                // Only the first tab is bold. This is set once when the view is built and does not
                // change on selection.
                if(index==0){
                    simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                }else{
                    simplePagerTitleView.setTypeface(Typeface.DEFAULT);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The indicator is moved by hand here, and an offset of 0 puts the line
                        // fully under the tapped tab.
                        indicator.onPageSelected(index);
                        indicator.onPageScrolled(index, 0, 0);
                        // Example: tapping the second tab (index 1) sets sort to second_price and
                        // refreshes from page 1.
                        if(0==index){
                            sort="sort";
                        }else if(1==index){
                            sort="second_price";
                        }else if(2==index){
                            sort="sale_amount";
                        }
                        // autoRefresh ends in onRefresh, which resets the page before loading.
                        refreshLayout.autoRefresh();
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#C3965B"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more uses the page already advanced by the last answer that carried data.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        dataadapter=new JiFenItemAdapter(this);
        listview.setAdapter(dataadapter);
        // The first load runs through the same refresh path, so it always starts at page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * Builds the query from the fields as they are at call time. For example, page 2 with sort
     * sale_amount and no keyword sends only page=2 and sort=sale_amount.
     */
    private void getData(){
        Map<String,String> params=new HashMap<>();
        params.put("page",page+"");
        if(!TextUtils.isEmpty(sort)){
            params.put("sort",sort);
        }
        if(!TextUtils.isEmpty(name)){
            params.put("name",name);
        }
        HttpClient.getInstance().gets("/api/goods/goodsList", params, new TradeHttpCallback<JsonBean<GoodsAllBean>>() {
            @Override
            public void onSuccess(JsonBean<GoodsAllBean> response) {
                // Both spinners are stopped first, so whichever one is running ends even when the
                // body is empty.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                if(response!=null&&response.getData()!=null) {
                    // Page 1 replaces the whole list, and later pages are appended.
                    if (1 == page) {
                        refreshLayout.finishRefresh();
                        dataadapter.setRefreshBean(response.getData().getInfos());
                    } else {
                        refreshLayout.finishLoadmore();
                        // An empty later page shows a message and returns before page++, so the
                        // next load-more asks for the same page again.
                        if (response.getData().getInfos().size() == 0) {
                            ToastUtil.show("暂无更多");
                            return;
                        }
                        dataadapter.setUpdateBean(response.getData().getInfos());
                    }
                    // Reached only after data was applied to the adapter.
                    page++;
                }
            }

            @Override
            public void onError(Response<JsonBean<GoodsAllBean>> response) {
                // On failure the page stays unchanged, so a retried load-more requests the same
                // page.
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * The search button reads the box the same way the enter key does, then refreshes from page 1.
     */
    @OnClick({R.id.bank, R.id.sousuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bank:
                finish();
                break;
            case R.id.sousuo:
                name=namestr.getText().toString();
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean isNeedLogin() {
        // This screen opens without a logged-in user.
        return false;
    }
}
