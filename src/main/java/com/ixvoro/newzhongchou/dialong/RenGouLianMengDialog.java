/*
 * Lets the user join an alliance item by entering a quantity and choosing which balance pays for
 * it. onCreate wires the buttons and requests user info to show two balances. setData posts the
 * amount, item id and a payment type. On success it reports back through OnNoticeListener with two
 * zeros and an empty string, then dismisses, so setItemListener must be called before a successful
 * submit.
 */
package com.ixvoro.newzhongchou.dialong;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.LianMengBean;
import com.ixvoro.newzhongchou.bean.MyBean;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RenGouLianMengDialog extends Dialog {
    private Context mContext;
    /**
     * The item whose id is sent as the investment target.
     */
    LianMengBean mEntity;

    public void setItemListener(OnNoticeListener listener) {
        mItemSelectListener = listener;
    }

    /**
     * Called on a successful submit; it has to be set through setItemListener before then.
     */
    private OnNoticeListener mItemSelectListener; // 监听器实例


    public RenGouLianMengDialog(Context context, LianMengBean entity) {
        super(context);
        mContext = context;
        mEntity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rengoulianmeng);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setGravity(Gravity.CENTER);
        // These locals are captured by the user-info callback below and are filled only when that
        // request succeeds.
        TextView yue = (TextView) findViewById(R.id.yue);
        TextView yue1 = (TextView) findViewById(R.id.yue1);

        rg_pay = (RadioGroup) findViewById(R.id.rg_pay);

        num = (EditText) findViewById(R.id.num);
        findViewById(R.id.quxiao1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.rengou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked; the quantity is sent as typed.
                if (TextUtils.isEmpty(num.getText().toString())) {
                    ToastUtil.show("请输入加盟数量");
                    return;
                }
                setData();
            }
        });

        // bank1 from the user info feeds the first balance label and bank4 the second.
        HttpClient.getInstance().posts("/api/index/userInfo", null, new TradeHttpCallback<JsonBean<MyBean>>() {
            @Override
            public void onSuccess(JsonBean<MyBean> data) {
                yue.setText("广告补贴余额：" + data.getData().getBank1());
                yue1.setText("母子券余额：" + data.getData().getBank4());
            }
        });
    }

    RadioGroup rg_pay;
    EditText num;

    private void setData() {
        Map<String, String> map = new HashMap<>();
        map.put("money", num.getText().toString());
        map.put("id", mEntity.getId());
        // type is "1" when rb_ad is checked. It is "2" for any other choice, including when no
        // button is checked (id -1).
        map.put("type", rg_pay.getCheckedRadioButtonId() == R.id.rb_ad ? "1" : "2");
        HttpClient.getInstance().posts("/api/member/yaoInvestment", map, new TradeHttpCallback<JsonBean<JSONObject>>() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(JsonBean<JSONObject> data) {
                // The response body is not read; success alone triggers the callback.
                mItemSelectListener.setNoticeListener(0, 0, "");
                dismiss();
            }
        });
    }
}
