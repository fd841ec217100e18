/*
 * Runs a balance exchange screen. getData loads the source and target names and the available
 * source balance into alldata and the views. The "all" button copies that balance into the amount
 * field. The exchange button sends the entered amount, then shows the server message, posts event
 * 9003 on the default EventBus and closes.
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
import com.ixvoro.newzhongchou.bean.DuiHuanBean;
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

public class DuiHuan extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.yue)
    TextView yue;
    /**
     * Null until the page request succeeds, so the "all" button does nothing before then.
     */
    DuiHuanBean alldata;

    @OnClick({R.id.all, R.id.duihuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all:
                if (alldata == null) {
                    return;
                }
                // Fills the amount field with the full available balance taken from the loaded
                // data.
                money.setText(alldata.getFrom_balance());
                break;
            case R.id.duihuan:
                // Only an empty amount field is rejected here; the text is sent to the server as
                // typed.
                if (TextUtils.isEmpty(money.getText().toString())) {
                    ToastUtil.show("请输入兑换数量");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("money", money.getText().toString());
                HttpClient.getInstance().gets("/api/finance/exchangeSave", map, new TradeHttpCallback<JsonBean<JSONObject>>() {
                    @Override
                    public void onSuccess(JsonBean<JSONObject> jsonBean) {
                        ToastUtil.show(jsonBean.getMsg());
                        // Other screens subscribed to EventBus can react to this event code after
                        // a successful exchange; the activity then finishes.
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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_duihuan;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // The page request is sent with no parameters; the view texts are updated only when the
        // response carries data.
        HttpClient.getInstance().gets("/api/finance/exchangePage", null, new TradeHttpCallback<JsonBean<DuiHuanBean>>() {
            @Override
            public void onSuccess(JsonBean<DuiHuanBean> data) {
                if (data != null && data.getData() != null) {
                    alldata = data.getData();
                    name.setText(data.getData().getFrom_name());
                    name1.setText(data.getData().getTo_name());
                    yue.setText("可用 " + data.getData().getFrom_balance() + " 积分");
                }
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }
}
