/*
 * Shows one order, fetched by the id passed in the starting Intent, and lets the user act on it.
 * initData reads the id, then getData posts it to the order-detail endpoint and copies the
 * response fields into the bound views. The logistics block and the btmy button are shown only for
 * certain states. Clicks copy the order or express number to the clipboard, open the product page
 * once good_id is known, or confirm receipt; confirming notifies other screens through EventBus
 * and reloads this order with getData.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.OrderOrderBean;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.them.Eyes;
import com.dorredex.common.utils.AllUtils;
import com.dorredex.common.utils.ClickUtils;
import com.dorredex.common.utils.GlideUtil;
import com.dorredex.common.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/***
 * 订单详情
 */
public class OrderDetail extends BaseActivity {

    @BindView(R.id.topview)
    RelativeLayout topview;
    @BindView(R.id.state_str)
    TextView state_str;
    @BindView(R.id.order_no)
    TextView order_no;
    @BindView(R.id.created_time)
    TextView created_time;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.good_name)
    TextView good_name;
    @BindView(R.id.format_name)
    TextView format_name;
    @BindView(R.id.good_amount)
    TextView good_amount;
    @BindView(R.id.goods_money)
    TextView goods_money;
    @BindView(R.id.receipt_username)
    TextView receipt_username;
    @BindView(R.id.receipt_mobile)
    TextView receipt_mobile;
    @BindView(R.id.receipt_address)
    TextView receipt_address;
    @BindView(R.id.wuliuview)
    LinearLayout wuliuview;
    @BindView(R.id.express_no)
    TextView express_no;
    @BindView(R.id.express_name)
    TextView express_name;
    @BindView(R.id.btmy)
    Button btmy;

    /**
     * Order id from the Intent extra "id". Both the detail request and the receipt request send
     * it, so it must be set before either runs.
     */
    private String myId;
    /**
     * Set only by a successful detail response; until then the itemview click does nothing.
     */
    private String good_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // The top bar is resized to 45dp plus the status bar height. The cast assumes the parent
        // is a LinearLayout and throws otherwise.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topview.getLayoutParams();
        params.height = AllUtils.dip2px(this , 45) + Eyes.getStatusBarHeight(this);
        topview.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        // Read in initData rather than initView. A missing extra gives null, which is then put
        // into the request map.
        myId = getIntent().getStringExtra("id");
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", myId);
        HttpClient.getInstance().posts("/api/order/orderDetail" , map ,new TradeHttpCallback<JsonBean<OrderOrderBean>>(){

            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(JsonBean<OrderOrderBean> bean) {
                if (bean != null) {
                    if (bean.getData() != null) {
                        good_id = bean.getData().getGood_id();
                        state_str.setText(bean.getData().getState_str());
                        // The order number and order time carry fixed prefixes, so these views
                        // hold more than the raw values.
                        order_no.setText("订单编号：" + bean.getData().getOrder_no());
                        created_time.setText("下单时间：" + AllUtils.settimeNYRSFNM(bean.getData().getCreated_time()));
                        status.setText(bean.getData().getState_str());

                        GlideUtil.showImg(OrderDetail.this , bean.getData().getGood_img() , img);

                        good_name.setText(bean.getData().getGood_name());
                        format_name.setText(bean.getData().getFormat_name());
                        good_amount.setText("x" + bean.getData().getGood_amount());
                        goods_money.setText(bean.getData().getGoods_money());
                        receipt_username.setText(bean.getData().getReceipt_username());
                        receipt_mobile.setText(bean.getData().getReceipt_mobile());
                        receipt_address.setText(bean.getData().getReceipt_address());

                        // Both views are hidden first, so a reload, such as the one after
                        // confirming receipt, hides them again when the new state no longer calls
                        // for them.
                        wuliuview.setVisibility(View.GONE);
                        btmy.setVisibility(View.GONE);
                        // State "5" shows the logistics block and the btmy button, and state "7"
                        // shows only the logistics block. Any other state, or a null state, leaves
                        // both hidden; calling equals on the literal keeps a null state from
                        // throwing.
                        if ("5".equals(bean.getData().getState())) {
                            wuliuview.setVisibility(View.VISIBLE);
                            btmy.setVisibility(View.VISIBLE);
                            express_no.setText(bean.getData().getExpress_no());
                            express_name.setText(bean.getData().getExpress_name());
                        } else if ("7".equals(bean.getData().getState())) {
                            wuliuview.setVisibility(View.VISIBLE);
                            express_no.setText(bean.getData().getExpress_no());
                            express_name.setText(bean.getData().getExpress_name());
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.express_no, R.id.order_no, R.id.btmy , R.id.itemview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_no:
                ClipboardManager clipboard1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is whatever the view shows, so it includes the prefix added in
                // onSuccess.
                ClipData clip1 = ClipData.newPlainText("Label", order_no.getText().toString());
                clipboard1.setPrimaryClip(clip1);
                ToastUtil.show("复制成功");
                break;
            case R.id.express_no:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", express_no.getText().toString());
                clipboard.setPrimaryClip(clip);
                ToastUtil.show("复制成功");
                break;
            case R.id.btmy:
                // The receipt request goes out only when ClickUtils.isFastClick() returns true, in
                // addition to the debouncing listener the binding installs.
                if (ClickUtils.isFastClick()) {
                    //确认收货
                    Map<String, String> map = new HashMap<>();
                    map.put("id", myId);
                    HttpClient.getInstance().posts("/api/order/orderReceive", map, new TradeHttpCallback<JsonBean<String>>() {
                        @Override
                        public void onSuccess(JsonBean<String> bean) {
                            ToastUtil.show(bean.getMsg());
                            // Three 9006 events, carrying 0, 3 and 4, go out before this order is
                            // reloaded. getData then applies the new state, so the button and
                            // logistics block match it.
                            EventBus.getDefault().post(new MessageEvent<>(9006, 0));
                            EventBus.getDefault().post(new MessageEvent<>(9006, 3));
                            EventBus.getDefault().post(new MessageEvent<>(9006, 4));
                            getData();
                        }

                        @Override
                        public boolean showLoadingDialog() {
                            return true;
                        }
                    });
                }
                break;
            case R.id.itemview:
                // Returns until the detail response has supplied a good id, so the product screen
                // never opens with an empty id.
                if (TextUtils.isEmpty(good_id)) {
                    return;
                }
                Intent intent = new Intent(OrderDetail.this, ProductDetails.class);
                // The product screen receives the good id under the same "id" key that this screen
                // reads its order id from.
                intent.putExtra("id" , good_id);
                startActivity(intent);
                break;
        }
    }
}
