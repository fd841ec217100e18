/*
 * Lets the user pick a province. The list is filled from POST /api/Webmember/getProvince, and
 * tapping a row opens City with that row's id and name under request code 1. When City returns
 * RESULT_OK, the chosen entry is added to City's result Intent under "province", that Intent
 * becomes this screen's result, and the screen finishes. The chosen entry is saved in the instance
 * state so it survives recreation.
 */
package com.ixvoro.newzhongchou.activity;

import android.app.Activity;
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
import java.util.List;

//省
public class Province extends BaseActivity {
    @BindView(R.id.listview)
    ListView listview;
    private ProvinceAdapter adapter;
    /**
     * Shared with the adapter: getData appends to this list and then notifies the adapter.
     */
    private List<DiQuBean.ProvinceBean> listBeans = new ArrayList<>();
    /**
     * The row picked last.
     */
    int myposition;
    /**
     * The entry of that row, read back when City returns. It is kept across a recreation, after
     * which the list may not have loaded again by then.
     */
    private DiQuBean.ProvinceBean province;

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

        // The view with id not is shown in place of the list while the list has no rows.
        View view = this.findViewById(R.id.not);
        listview.setEmptyView(view);
        province = savedInstanceState == null ? null : (DiQuBean.ProvinceBean) savedInstanceState.getSerializable("province");
    }

    @Override
    protected void initData() {
        adapter = new ProvinceAdapter(this, listBeans);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                myposition = position;
                // Stored before leaving so onActivityResult can attach it to City's result.
                province = listBeans.get(position);
                Intent Intent_diqu = new Intent(Province.this, City.class);
                Intent_diqu.putExtra("id", listBeans.get(position).getId());
                Intent_diqu.putExtra("name", listBeans.get(position).getName());
                // Request code 1 is the only one onActivityResult handles.
                startActivityForResult(Intent_diqu, 1);
            }
        });
        getData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other result keeps this screen open so another row can be chosen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // City's own extras are kept, and the province is added beside them.
            data.putExtra("province", province);
            setResult(Activity.RESULT_OK, data);
            this.finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("province", province);
    }

    private void getData() {
        HttpClient.getInstance().posts("/api/Webmember/getProvince", null, new TradeHttpCallback<JsonBean<DiQuBean>>() {
            @Override
            public void onSuccess(JsonBean<DiQuBean> bean) {
                // Appends rather than replaces; getData is called only from initData.
                listBeans.addAll(bean.getData().getProvince());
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
