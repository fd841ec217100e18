/*
 * Shows a list from "/api/member/customerInfo", filtered by the "type" intent extra and an
 * optional user id typed into a search box. initData loads once with no id. Each valid search
 * stores the id and reloads, and every response replaces the adapter's contents.
 */
package com.ixvoro.newzhongchou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.KeHuDetailAdapter;
import com.ixvoro.newzhongchou.bean.KeHuDetailBean;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeHuDetail extends BaseActivity {
    @BindView(R.id.listview)
    ListView listview;
    String type;
    @BindView(R.id.usernameedit)
    EditText usernameedit;
    /**
     * Last searched id. It stays null until the first non-empty search and is left unchanged when
     * a search is rejected.
     */
    String username;
    private KeHuDetailAdapter dataadapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kehudetail;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        View emptyView = findViewById(R.id.not);
        // The ListView shows the "not" view whenever the adapter reports no rows.
        listview.setEmptyView(emptyView);
        dataadapter = new KeHuDetailAdapter(this);
        listview.setAdapter(dataadapter);
    }

    @Override
    protected void initData() {
        // type must be read before getData, which puts it into the request.
        type = getIntent().getStringExtra("type");
        getData();
    }

    private void getData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("type", type);
        maps.put("username", username);
        HttpClient.getInstance().posts("/api/member/customerInfo", maps, new TradeHttpCallback<JsonBean<List<KeHuDetailBean>>>() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(JsonBean<List<KeHuDetailBean>> data) {
                // The new list replaces what the adapter held, so results from an earlier search
                // do not remain.
                dataadapter.setRefreshBean(data.getData());
            }
        });
    }

    @OnClick({R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Empty input shows a toast and returns, so the previous list and username stay as
                // they were.
                if (TextUtils.isEmpty(usernameedit.getText().toString())) {
                    ToastUtil.show("请输入用户ID");
                    return;
                }
                username = usernameedit.getText().toString();
                getData();
                break;
        }
    }
}
