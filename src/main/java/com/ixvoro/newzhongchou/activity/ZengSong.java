/*
 * Sends a "bank2" transfer to another member. initData fetches the current balance, the service
 * charge percent and a title from /api/finance/transfer. The okbt handler then posts the member
 * ID, amount, that title and the payment password to /api/finance/transfers. give_title is the
 * state shared by the two requests: the first sets it and the second sends it. On success the
 * screen shows the server message, posts an EventBus event with code 9003 and closes.
 */
package com.ixvoro.newzhongchou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.ZhuanZhangBean;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ZengSong extends BaseActivity {
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.servicecharge)
    TextView servicecharge;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.confirm_pass2)
    EditText confirm_pass2;

    /**
     * No setup is needed here; the bound views are filled by the getData callback.
     */
    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("sheet", "bank2");
        HttpClient.getInstance().gets("/api/finance/transfer", map, new TradeHttpCallback<JsonBean<ZhuanZhangBean>>() {
            @Override
            public void onSuccess(JsonBean<ZhuanZhangBean> bean) {
                // If the response or its data is null, the views keep their layout text and
                // give_title stays null.
                if (bean != null && bean.getData() != null) {
                    balance.setText("当前积分补贴剩余 " + bean.getData().getMoney());
                    // The rate is shown as the raw value with a percent sign appended; for
                    // example, a value of 2 appears as the prefix followed by "2%".
                    servicecharge.setText("手续费" + bean.getData().getTransfers().getServicecharge() + "%");
                    // Stored for the submit request. If okbt is tapped before this callback runs,
                    // give_title is still null when it is put into the map.
                    give_title = bean.getData().getTransfers().getTitle();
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
        return R.layout.activity_zengsong;
    }

    /**
     * Set only by getData's success callback.
     */
    private String give_title;


    @OnClick({R.id.okbt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okbt:
                // Checks run in order and stop at the first empty field, each with its own toast.
                // The amount is checked only for emptiness, not for format or range.
                if (TextUtils.isEmpty(username.getText().toString())) {
                    ToastUtil.show("请输入接收会员ID");
                    return;
                }
                if (TextUtils.isEmpty(money.getText().toString())) {
                    ToastUtil.show("输入赠送数量");
                    return;
                }
                if (TextUtils.isEmpty(confirm_pass2.getText().toString())) {
                    ToastUtil.show("输入支付密码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // Same sheet as getData, so the transfer draws on the balance that was displayed.
                map.put("sheet", "bank2");
                map.put("username", username.getText().toString());
                map.put("money", money.getText().toString());
                map.put("give_title", give_title);
                map.put("confirm_pass2", confirm_pass2.getText().toString());
                HttpClient.getInstance().posts("/api/finance/transfers", map, new TradeHttpCallback<JsonBean<JSONObject>>() {
                    @Override
                    public void onSuccess(JsonBean<JSONObject> bean) {
                        ToastUtil.show(bean.getMsg());
                        // Broadcasts code 9003 to any EventBus subscribers. The form is closed
                        // only in this success path, so it stays open with its input otherwise.
                        EventBus.getDefault().post(new MessageEvent<>(9003));
                        finish();
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });
                break;
        }
    }
}
