package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.AddressAdapter;
import com.ixvoro.newzhongchou.bean.AddressBean;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.widget.TitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's addresses. The screen is used to manage them, or, when "isSelect" is true, to
 * pick one for the caller. Adapter clicks either return the chosen address or open AddressNew to
 * edit it. The "xinzeng" button opens AddressNew to add one. Both use request code 1, and a
 * RESULT_OK from either reloads the list through getBaseData.
 */
public class Address extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    boolean isSelect;
    @BindView(R.id.dataview)
    RelativeLayout dataview;

    private AddressAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so getBaseData changes it in place and then
     * notifies the adapter.
     */
    private List<AddressBean.InfosBean> listBeans=new ArrayList<>();
    @Override
    protected void initView(Bundle savedInstanceState, Bundle bundle) {
        View not=findViewById(R.id.not);
        // The "not" view is shown by the ListView while the list has no items.
        listview.setEmptyView(not);
    }

    @Override
    protected void initData() {
        isSelect = getIntent().getBooleanExtra("isSelect",false);
        String address_id =getIntent().getStringExtra("address_id");
        adapter = new AddressAdapter(this, listBeans);
        if (!TextUtils.isEmpty(address_id)) {
            // Passes the caller's current address id to the adapter, but only when one was given.
            adapter.setId(address_id);
        }
        listview.setAdapter(adapter);
        adapter.setOnNoticeListener(new OnNoticeListener() {
            @Override
            public void setNoticeListener(int type, int position, String content) {
                // A type 0 click in select mode returns that address. Every other click, or any
                // click outside select mode, opens it for editing.
                if (type==0 && isSelect){
                    Intent intent = new Intent();
                    intent.putExtra("data", listBeans.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    Intent intent = new Intent(Address.this,AddressNew.class);
                    intent.putExtra("data", listBeans.get(position));
                    startActivityForResult(intent,1);
                }
            }
        });

        request(dataview);
    }

    @Override
    protected void onTitleListener(View view, int position, String content) {
        if (position==TitleBar.ACTION_LEFT_BUTTON) {
            show();
        }
    }
    // 按返回键
    @Override
    public void onBackPressed() {
        show();
    }

    /**
     * Shared by the title-bar back button and the system back key. In select mode with an empty
     * list, it returns RESULT_OK with an empty InfosBean instead of a plain cancel.
     */
    private void show(){

        if (isSelect){
            if (listBeans.size()==0){
                Intent intent = new Intent();
                intent.putExtra("data", new AddressBean.InfosBean());
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @OnClick({R.id.xinzeng})
    public void onClick(View view){
        if (view.getId()==R.id.xinzeng){
            startActivityForResult(new Intent(this,AddressNew.class),1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getBaseData();
        }
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();
        // Replaces the whole list on each success, so reloading after an add or edit shows no
        // duplicates. An error switches the loading controller to its error state.
        HttpClient.getInstance().gets("/api/order/addressList", null, new TradeHttpCallback<JsonBean<AddressBean>>() {
            @Override
            public void onSuccess(JsonBean<AddressBean> response) {
                loadingController.dismissLoading();
                if (response != null && response.getData() != null) {
                    listBeans.clear();
                    listBeans.addAll(response.getData().getInfos());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<JsonBean<AddressBean>> response) {
                super.onError(response);
                loadingController.showError();
            }
        });
    }
}
