/*
 * Screen for adding a new delivery address or editing an existing one. The mode depends on whether
 * the launching intent carries an AddressBean.InfosBean under "data". In edit mode the passed
 * record fills the form at once; then the addressInfo request replaces alldata with the server
 * copy and fills the form again. The region comes from a Province activity started for result with
 * request code 1, and its reply sets the three region ids sent on save. Saving validates the form,
 * then posts to addAddress, or to editAddress after a confirm dialog; a successful save or delete
 * finishes with RESULT_OK.
 */
package com.ixvoro.newzhongchou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.AddAddressBean;
import com.ixvoro.newzhongchou.bean.AddressBean;
import com.ixvoro.newzhongchou.bean.AddressInfoBean;
import com.ixvoro.newzhongchou.bean.DiQuBean;
import com.ixvoro.newzhongchou.view.AllDialog;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.ToastUtil;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class AddressNew extends BaseActivity {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.shengshiqu)
    TextView shengshiqu;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.status_default)
    Switch status_default;
    @BindView(R.id.shanchu)
    Button shanchu;


    /**
     * Region ids, not display names, which are posted as province, city and area; provincestr also
     * serves as the "region chosen" check when saving.
     */
    String provincestr;
    String citystr;
    String areastr;

    /**
     * Null means add mode; once set it marks edit mode for the save and delete branches and
     * supplies the id they post.
     */
    AddressBean.InfosBean alldata;//传过来的收货地址

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when the extra is absent, and that null selects add
        // mode below.
        alldata = (AddressBean.InfosBean) getIntent().getSerializableExtra("data");
        if (alldata != null) {
            mTitleBar.getCenterTextView().setText("编辑地址");
            shanchu.setVisibility(View.VISIBLE);

            // The form is filled from the passed copy first so the fields are not blank while the
            // request runs.
            setUI();
            getData(alldata.getId());//更新数据
        } else {
            mTitleBar.getCenterTextView().setText("新增地址");
            shanchu.setVisibility(View.GONE);
        }
    }

    private void setUI() {
        name.setText(alldata.getConsignee());
        tel.setText(alldata.getMobile());

        // The stored ids are kept so an unchanged region is resent as is on save; the text view
        // only shows the *_info names.
        provincestr = alldata.getProvince();
        citystr = alldata.getCity();
        areastr = alldata.getArea();

        shengshiqu.setText(alldata.getProvince_info() + " " + alldata.getCity_info() + " " + alldata.getArea_info());
        address.setText(alldata.getAddress());
        // Any is_default other than the string "0", null included, turns the switch on; e.g. "1"
        // gives checked and "0" gives unchecked.
        status_default.setChecked(!"0".equals(alldata.getIs_default()));
    }

    private void getData(String id) {
        Map<String, String> lists = new HashMap<>();
        lists.put("id", id);
        // Only a non-null body with non-null data updates the form, so an empty reply leaves the
        // passed values in place.
        HttpClient.getInstance().gets("/api/order/addressInfo", lists, new TradeHttpCallback<JsonBean<AddressInfoBean>>() {
            @Override
            public void onSuccess(JsonBean<AddressInfoBean> dataJsonBean) {
                if (dataJsonBean != null) {
                    if (dataJsonBean.getData() != null) {
                        // Replaces the passed record, so later edit and delete calls use the
                        // server's id and values.
                        alldata = dataJsonBean.getData().getInfo();
                        setUI();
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
    protected int getLayoutId() {
        return R.layout.activity_addressnew;
    }


    @OnClick({R.id.baocun, R.id.shengshiqu, R.id.shanchu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baocun:

                // Checks run in this order and stop at the first failure, so only one toast shows.
                // Name, phone and detail address are trimmed, so input of only spaces counts as
                // empty.
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    ToastUtil.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(tel.getText().toString().trim())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                // Only the province id is checked; city and area are always set together with it
                // in onActivityResult or setUI.
                if (TextUtils.isEmpty(provincestr)) {
                    ToastUtil.show("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(address.getText().toString().trim())) {
                    ToastUtil.show("请输入详细地址");
                    return;
                }
                // Edit mode asks for confirmation before posting; add mode posts straight away.
                if (alldata != null) {

                    AllDialog dialog = new AllDialog(this, "是否保存本次编辑的信息？");
                    dialog.setItemListener(new OnNoticeListener() {
                        @Override
                        public void setNoticeListener(int type, int category, String id) {
                            // Only a type of 0 from the dialog saves; any other value leaves the
                            // form open and unchanged.
                            if (type == 0) {
                                setData();
                            }
                        }
                    });
                    dialog.show();
                } else {
                    addData();
                }
                break;
            case R.id.shengshiqu:
                Intent intent = new Intent(AddressNew.this, Province.class);
                // Request code 1 is the code onActivityResult matches to read the picked region.
                startActivityForResult(intent, 1);
                break;
            case R.id.shanchu:
                // The button is hidden in add mode, and this guard also stops a delete that has no
                // record id.
                if (alldata == null) {
                    return;
                    
                }
                AllDialog dialog = new AllDialog(this, "确定要删除改地址吗？");
                dialog.setItemListener(new OnNoticeListener() {
                    @Override
                    public void setNoticeListener(int type, int category, String id) {
                        // Here a type of 1 cancels, and every other value goes on to delete.
                        if (type == 1) {
                            return;
                        }
                        Map<String, String> lists = new HashMap<>();
                        lists.put("id", alldata.getId());

                        HttpClient.getInstance().posts("/api/order/delAddress", lists, new TradeHttpCallback<JsonBean<String>>() {

                            @Override
                            public void onSuccess(JsonBean<String> model) {
                                ToastUtil.show(model.getMsg());
                                // RESULT_OK tells the caller the addresses changed. The screen
                                // closes only on success; errors are passed to the base callback.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onError(Response<JsonBean<String>> response) {

                                super.onError(response);
                            }

                            @Override
                            public boolean showLoadingDialog() {
                                return true;
                            }
                        });

                    }
                });
                dialog.show();

                break;
        }
    }

    /**
     * Sends the same fields as addData plus the record id, with is_default sent as "1" or "0" from
     * the switch.
     */
    private void setData() {//修改当前地址的信息
        Map<String, String> map = new HashMap<>();

        map.put("id", alldata.getId());
        map.put("consignee", name.getText().toString().trim());
        map.put("mobile", tel.getText().toString().trim());
        map.put("province", provincestr);
        map.put("city", citystr);
        map.put("area", areastr);
        map.put("address", address.getText().toString().trim());
        map.put("is_default", status_default.isChecked() ? "1" : "0");
        HttpClient.getInstance().posts("/api/order/editAddress", map, new TradeHttpCallback<JsonBean<String>>() {
            @Override
            public void onSuccess(JsonBean<String> model) {
                ToastUtil.show(model.getMsg());
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onError(Response<JsonBean<String>> response) {

                super.onError(response);
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }


    /**
     * Posts a new address built from the current form, with no id. Only the reply's message is
     * used.
     */
    private void addData() {
        Map<String, String> map = new HashMap<>();

        map.put("consignee", name.getText().toString().trim());
        map.put("mobile", tel.getText().toString().trim());
        map.put("province", provincestr);
        map.put("city", citystr);
        map.put("area", areastr);
        map.put("address", address.getText().toString().trim());
        map.put("is_default", status_default.isChecked() ? "1" : "0");
        HttpClient.getInstance().posts("/api/order/addAddress", map, new TradeHttpCallback<JsonBean<AddAddressBean>>() {
            @Override
            public void onSuccess(JsonBean<AddAddressBean> model) {
                ToastUtil.show(model.getMsg());
                setResult(RESULT_OK);
                finish();

            }


            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to request code 1 is handled, so cancelling the picker keeps the
        // previous region.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The picker's extras must hold all three levels under province, city and area, each
            // read as a DiQuBean.ProvinceBean.
            DiQuBean.ProvinceBean p = (DiQuBean.ProvinceBean) bundle.getSerializable("province");
            DiQuBean.ProvinceBean c = (DiQuBean.ProvinceBean) bundle.getSerializable("city");
            DiQuBean.ProvinceBean d = (DiQuBean.ProvinceBean) bundle.getSerializable("area");
            provincestr = p.getId();
            citystr = c.getId();
            areastr = d.getId();
            // Picked names are joined with "-" while setUI joins stored names with spaces, e.g.
            // "A-B-C" versus "A B C".
            shengshiqu.setText(p.getName() + "-" + c.getName() + "-" + d.getName());
        }
    }
}
