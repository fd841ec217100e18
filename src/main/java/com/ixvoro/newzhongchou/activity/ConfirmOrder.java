/*
 * Shows the order-confirmation screen for one SKU and submits the order. initData reads the sku_id
 * extra and getData loads item and default-address details from the server into alldata and the
 * views. The quantity buttons change the amount text within 1 and the item's stock, and each
 * change recomputes the totals through setPeice. The address row opens the Address screen, whose
 * result returns through onActivityResult into setAddressUI. The buy button posts cart id,
 * address_id and amount, then opens Pay with the returned id and closes this screen.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.AddressBean;
import com.ixvoro.newzhongchou.bean.ConfirmOrderBean;
import com.ixvoro.newzhongchou.bean.OrderIdBean;
import com.ixvoro.newzhongchou.view.RollTextView;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.Arith;
import com.dorredex.common.utils.GlideUtil;
import com.dorredex.common.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

public class ConfirmOrder extends BaseActivity {
    /**
     * Empty means no usable address; the buy button refuses to submit while it is empty, and
     * setAddressUI clears it again when a returned address has no consignee.
     */
    private String address_id = "";
    private String sku_id;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.second_price)
    TextView second_price;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.format_name)
    TextView format_name;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.total_price1)
    RollTextView total_price1;
    /**
     * Stays null until the confirm request succeeds; every button except the address row returns
     * early while it is null, and setPeice reads it without a check.
     */
    ConfirmOrderBean alldata;

    @OnClick({R.id.address, R.id.goumai, R.id.jian, R.id.jia})
    public void onClick(View view) {
        switch (view.getId()) {
            // The returned address arrives in onActivityResult, which only acts on request code 1
            // with RESULT_OK.
            case R.id.address:
                Intent intent = new Intent(ConfirmOrder.this, Address.class);
                intent.putExtra("isSelect", true);
                intent.putExtra("address_id", address_id);
                startActivityForResult(intent, 1);
                break;
            case R.id.goumai:
                if (alldata == null) {
                    return;
                }
                if (TextUtils.isEmpty(address_id)) {
                    ToastUtil.show("请添加地址");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The cart id sent here comes from the loaded infos object, not from sku_id, so
                // the order can only be placed after getData has succeeded.
                map.put("cart_id", alldata.getInfos().getId());
                map.put("address_id", address_id);
                map.put("amount", amount.getText().toString());
                HttpClient.getInstance().gets("/api/order/orderSubmit", map, new TradeHttpCallback<JsonBean<OrderIdBean>>() {
                    @Override
                    public void onSuccess(JsonBean<OrderIdBean> data) {
                        // The screen only moves on to Pay when the response carries data;
                        // otherwise it stays open and nothing else happens here.
                        if (data != null && data.getData() != null) {
                            Intent intent = new Intent(ConfirmOrder.this, Pay.class);
                            intent.putExtra("mallid", data.getData().getId());
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });
                break;
            case R.id.jian:
                if (alldata == null) {
                    return;
                }
                // The amount text must hold an integer, because Integer.valueOf throws on anything
                // else; the decrement keeps the quantity at 1 or more, so a quantity of 1 stays 1.
                int i = Integer.valueOf(amount.getText().toString());
                if (i > 1) {
                    amount.setText(String.valueOf(i - 1));
                    setPeice();
                }
                break;
            case R.id.jia:
                if (alldata == null) {
                    return;
                }
                int j = Integer.valueOf(amount.getText().toString());
                // The increment stops at the stock count: with total_stock "3" and amount 3 the
                // text is left unchanged, so the amount never exceeds the stock.
                if (j < Integer.valueOf(alldata.getInfos().getTotal_stock())) {
                    amount.setText(String.valueOf(j + 1));
                    setPeice();
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        // getData is started with whatever this extra holds; a missing extra is sent as a null
        // sku_id value.
        sku_id = getIntent().getStringExtra("sku_id");
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("sku_id", sku_id);
        HttpClient.getInstance().gets("/api/order/orderConfirm", map, new TradeHttpCallback<JsonBean<ConfirmOrderBean>>() {
            @Override
            public void onSuccess(JsonBean<ConfirmOrderBean> data) {
                if (data != null && data.getData() != null) {
                    // alldata must be assigned and the amount text set before setPeice runs,
                    // because setPeice reads both.
                    alldata = data.getData();
                    GlideUtil.showImg(ConfirmOrder.this, data.getData().getInfos().getImg(), img);
                    name.setText(data.getData().getInfos().getName());
                    second_price.setText(data.getData().getInfos().getGood_money());
                    amount.setText(data.getData().getInfos().getAmount());
                    format_name.setText(data.getData().getInfos().getFormat_name());
                    setPeice();
                    // A null default address shows the empty-address row and clears address_id, so
                    // the user must pick an address before buying.
                    if (data.getData().getDefault_address() == null) {
                        address_id = "";
                        yesdizhi.setVisibility(View.GONE);
                        nodizhi.setVisibility(View.VISIBLE);
                    } else {
                        setAddressUI(data.getData().getDefault_address());
                    }
                }

            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    private void setPeice() {
        // The type string picks the price fields and label: "1" shows amount times second_price
        // with a ¥ sign, "2" shows the same product with the points label, and any other unmatched
        // type leaves both total views unchanged.
        if ("1".equals(alldata.getInfos().getType())) {
            String total = Arith.mul(amount.getText().toString(), alldata.getInfos().getSecond_price());
            total_price.setText("¥ " + total);
            total_price1.setText("¥ " + total);
        } else if ("2".equals(alldata.getInfos().getType())) {
            String total = Arith.mul(amount.getText().toString(), alldata.getInfos().getSecond_price());
            total_price.setText("积分 " + total);
            total_price1.setText("积分 " + total);
        } else if ("3".equals(alldata.getInfos().getType())) {
            // For type "3" both parts are shown: with quantity 2 the ¥ part is Arith.mul of 2 and
            // second_price, and the points part is Arith.mul of 2 and first_price.
            String total = Arith.mul(amount.getText().toString(), alldata.getInfos().getFirst_price());
            String total1 = Arith.mul(amount.getText().toString(), alldata.getInfos().getSecond_price());
            total_price.setText("¥" + total1 + "+积分" + total);
            total_price1.setText("¥" + total1 + "+积分" + total);
        }
    }

    @BindView(R.id.nodizhi)
    TextView nodizhi;
    @BindView(R.id.yesdizhi)
    LinearLayout yesdizhi;
    @BindView(R.id.moren)
    TextView moren;
    @BindView(R.id.nameaddress)
    TextView nameaddress;
    @BindView(R.id.mobileaddress)
    TextView mobileaddress;
    @BindView(R.id.descaddress)
    TextView descaddress;
    @BindView(R.id.dizhiaddress)
    TextView dizhiaddress;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code matches the 1 passed to startActivityForResult in the address branch;
        // the chosen address is read from the "data" extra.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            AddressBean.InfosBean infosBean = (AddressBean.InfosBean) data.getSerializableExtra("data");
            setAddressUI(infosBean);
        }
    }

    private void setAddressUI(AddressBean.InfosBean infosBean) {
        // An address with an empty consignee is treated as no address, which blocks the buy
        // button; otherwise its id becomes address_id, and the default badge is hidden only when
        // is_default is "0".
        if (TextUtils.isEmpty(infosBean.getConsignee())) {
            address_id = "";
            yesdizhi.setVisibility(View.GONE);
            nodizhi.setVisibility(View.VISIBLE);
        } else {
            nodizhi.setVisibility(View.GONE);
            yesdizhi.setVisibility(View.VISIBLE);
            address_id = infosBean.getId();
            moren.setVisibility("0".equals(infosBean.getIs_default()) ? View.GONE : View.VISIBLE);
            descaddress.setText(infosBean.getProvince_info() + " " + infosBean.getCity_info() + " " + infosBean.getArea_info());
            dizhiaddress.setText(infosBean.getAddress());
            nameaddress.setText(infosBean.getConsignee());
            mobileaddress.setText(infosBean.getMobile());
        }
    }

}
