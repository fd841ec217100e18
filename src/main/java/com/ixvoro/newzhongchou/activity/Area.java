/*
 * Lists the areas returned for a parent id passed in the intent, uses the passed name as the
 * title, and returns the tapped entry to the caller. The request fills listBeans, the same list
 * the ProvinceAdapter was built with, so notifyDataSetChanged is enough to show it. Until rows
 * arrive, the not view shows as the empty view. Tapping a row finishes with RESULT_OK and the
 * chosen DiQuBean.ProvinceBean under the "area" extra.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.ProvinceAdapter;
import com.ixvoro.newzhongchou.bean.DiQuBean;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Area extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;

    private ProvinceAdapter adapter;

    /**
     * Shared with the adapter, so it must be changed in place rather than replaced for the adapter
     * to see new rows.
     */
    private List<DiQuBean.ProvinceBean> listBeans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        View empty = findViewById(R.id.not);
        listview.setEmptyView(empty);
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        mTitleBar.getCenterTextView().setText(name);
         // The adapter is created before getData runs, so the callback always finds it set.
         adapter = new ProvinceAdapter(this, listBeans);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.putExtra("area",listBeans.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        getData(id);
    }

    private void getData(String id) {
        Map<String, String> lists = new HashMap<>();
        lists.put("id", id);
        HttpClient.getInstance().posts("/api/Webmember/getArea", lists, new TradeHttpCallback<JsonBean<List<DiQuBean.ProvinceBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<DiQuBean.ProvinceBean>> model) {
                // Rows are appended to the shared list, then the adapter is told to redraw.
                listBeans.addAll(model.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diqu;
    }
}
