/*
 * Lists the sub-areas under a parent id passed in the intent, with the title taken from the "name"
 * extra. Tapping an entry opens Area for it with request code 1. When Area returns RESULT_OK, City
 * adds the tapped entry to Area's result under "city", returns that as its own result and
 * finishes. The tapped entry is written to instance state and read back in initView, so it
 * survives a recreation.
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

public class City extends BaseActivity {
    @BindView(R.id.listview)
    ListView listview;

    private List<DiQuBean.ProvinceBean> listBeans = new ArrayList<>();
    private ProvinceAdapter adapter;
    private int myposition;
    /**
     * The entry that led to Area. It is kept across a recreation, after which the list may not
     * have loaded again when Area's result arrives.
     */
    private DiQuBean.ProvinceBean city;

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // The "not" view is shown whenever the list is empty, including before the request
        // completes.
        View NoDataView = findViewById(R.id.not);
        listview.setEmptyView(NoDataView);
        // Restores the entry tapped before a recreation. It is null on a fresh start.
        city = savedInstanceState == null ? null : (DiQuBean.ProvinceBean) savedInstanceState.getSerializable("city");
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        mTitleBar.getCenterTextView().setText(name);
        adapter = new ProvinceAdapter(this, listBeans);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                myposition = i;
                // Remembered here so onActivityResult can attach it, since Area gets only the
                // entry's id and name.
                city = listBeans.get(i);
                Intent intent = new Intent(City.this, Area.class);
                intent.putExtra("id", listBeans.get(i).getId());
                intent.putExtra("name", listBeans.get(i).getName());
                startActivityForResult(intent, 1);
            }
        });
        getData(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves this screen open with
        // no result set.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Area's own result intent is reused, so the caller receives Area's extras plus
                // this entry.
                data.putExtra("city", city);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("city", city);
    }

    private void getData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The parent id is posted under "id", and the response is read as the list of child
        // entries.
        HttpClient.getInstance().posts("/api/Webmember/getArea", map, new TradeHttpCallback<JsonBean<List<DiQuBean.ProvinceBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<DiQuBean.ProvinceBean>> bean) {
                // Appends the returned entries to the list the adapter already holds, then
                // refreshes the view.
                listBeans.addAll(bean.getData());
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
