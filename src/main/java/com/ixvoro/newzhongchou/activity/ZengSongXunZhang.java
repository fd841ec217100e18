/*
 * Screen for giving a balance to another member. On start it loads the current balance, the fee
 * percentage and a title from /api/finance/transfer. The confirm button then checks three inputs
 * and posts them to /api/finance/transfers. Both requests carry sheet=bank3, and the title from
 * the load is kept in give_title and sent back with the transfer. A successful transfer shows the
 * server message, posts a MessageEvent with code 9004 on the default EventBus and closes the
 * screen.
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

/**
 * 优先勋章转赠
 */
public class ZengSongXunZhang extends BaseActivity {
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
     * Set only by a successful load in getData, so it stays null until that response arrives; it
     * is passed unchanged as give_title in the transfer request.
     */
    private String give_title;

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("sheet", "bank3");
        // The callback fills the two labels only when the response and its data are both present;
        // otherwise the screen keeps its layout text.
        HttpClient.getInstance().gets("/api/finance/transfer", map, new TradeHttpCallback<JsonBean<ZhuanZhangBean>>() {
            @Override
            public void onSuccess(JsonBean<ZhuanZhangBean> bean) {
                if (bean != null && bean.getData() != null) {
                    balance.setText("当前优先勋章剩余 " + bean.getData().getMoney());
                    // The fee is shown as a percentage, e.g. a servicecharge of 5 displays as
                    // 手续费5%.
                    servicecharge.setText("手续费" + bean.getData().getTransfers().getServicecharge() + "%");
                    give_title = bean.getData().getTransfers().getTitle();
                }
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    @OnClick({R.id.okbt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.okbt:
                // The fields are checked in order: username, amount, then password. The first
                // empty one shows its prompt and stops the submit, so no request is sent.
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
                map.put("sheet", "bank3");
                map.put("username", username.getText().toString());
                map.put("money", money.getText().toString());
                map.put("give_title", give_title);
                map.put("confirm_pass2", confirm_pass2.getText().toString());
                HttpClient.getInstance().posts("/api/finance/transfers", map, new TradeHttpCallback<JsonBean<JSONObject>>() {
                    @Override
                    public void onSuccess(JsonBean<JSONObject> bean) {
                        ToastUtil.show(bean.getMsg());
                        // Broadcasts code 9004 on the default EventBus to any subscribers before
                        // this screen closes.
                        EventBus.getDefault().post(new MessageEvent<>(9004));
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zengsongxunzhang;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }
}
