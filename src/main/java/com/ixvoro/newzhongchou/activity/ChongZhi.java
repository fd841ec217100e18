/*
 * Shows a grid of online recharge options loaded from the server and submits the one the user
 * selects. initData creates the adapter and attaches it to the grid before getData starts the
 * request, so the callback has an adapter to fill. Tapping the chongzhi view finds the selected
 * entry in the adapter's data and passes its id to setData. When the save request succeeds, the
 * screen opens Pay with the returned id and closes itself. The title bar's right button opens
 * ChongZhiXianXia instead.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.ChongZhiAdapter;
import com.ixvoro.newzhongchou.bean.ChongZhiBean;
import com.ixvoro.newzhongchou.bean.IdBean;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.widget.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChongZhi extends BaseActivity {
    @BindView(R.id.gridview)
    GridView gridview;
    /**
     * Holds the list shown in the grid and each entry's selected flag. onClick reads both back
     * from here.
     */
    private ChongZhiAdapter dataadapter;

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        dataadapter = new ChongZhiAdapter(this);
        gridview.setAdapter(dataadapter);

        getData();
    }

    private void getData() {
        // No parameters are sent. A null wrapper or null data leaves the grid as it was, and the
        // failure path is left to TradeHttpCallback.
        HttpClient.getInstance().gets("/api/finance/onlineRechargePage", null, new TradeHttpCallback<JsonBean<List<ChongZhiBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<ChongZhiBean>> bean) {
                if (bean!=null){
                    if (bean.getData()!=null){
                        dataadapter.setRefreshBean(bean.getData());
                    }
                }
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    @Override
    protected void onTitleListener(View view, int status, String title) {
        // The left button closes the screen and the right one opens ChongZhiXianXia. Any other
        // status is ignored.
        if (status == TitleBar.ACTION_LEFT_BUTTON) {
            finish();
        } else if (status == TitleBar.ACTION_RIGHT_BUTTON) {
            startActivity(new Intent(this, ChongZhiXianXia.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chongzhi;
    }

    @OnClick(R.id.chongzhi)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chongzhi:
                // Only the first selected entry is sent, because the return ends the loop. If no
                // entry is selected, or the list is still empty, the tap does nothing.
                for (int i = 0; i < dataadapter.getDataBean().size(); i++) {
                    if (dataadapter.getDataBean().get(i).isSelect()) {
                        setData(dataadapter.getDataBean().get(i).getId());
                        return;
                    }
                }
                break;
        }
    }

    /**
     * The chosen option's id goes out under the key "id". A null bean or null data on success
     * opens nothing and keeps this screen open.
     */
    private void setData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpClient.getInstance().gets("/api/finance/onlineRechargeSave", map, new TradeHttpCallback<JsonBean<IdBean>>() {
            @Override
            public void onSuccess(JsonBean<IdBean> bean) {
                if (bean!=null){
                    if (bean.getData()!=null){
                        // Pay receives the server's new record id as the "chongzhiid" extra. The
                        // finish call afterwards removes this screen, so pressing back in Pay does
                        // not return to it.
                        Intent intent=new Intent(ChongZhi.this,Pay.class);
                        intent.putExtra("chongzhiid",bean.getData().getId());
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }
}
