/*
 * Withdrawal screen. It loads the wallet balance, the fee and the user's bank cards from one
 * endpoint, then lets the user pick a card and submit an amount with a payment password. listdata
 * and bankid are the shared state: getData refills listdata, the card picker writes bankid, and
 * submit reads it. Adding a card opens AddBank for a result, and a RESULT_OK return reloads the
 * data. A successful withdrawal posts MessageEvent 9002 on EventBus and closes the screen.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.TiXianBean;
import com.ixvoro.newzhongchou.pop.BankPop;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 提现
 */
public class TiXian extends BaseActivity {


    @BindView(R.id.addbank)
    TextView addbank;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.tax)
    TextView tax;
    @BindView(R.id.bankyes)
    LinearLayout bankyes;
    @BindView(R.id.bankno)
    LinearLayout bankno;
    @BindView(R.id.banktext)
    TextView banktext;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.confirm_pass2)
    EditText confirm_pass2;

    /**
     * Id of the card chosen in BankPop. It stays empty until a card is picked, and submit is
     * refused while it is empty.
     */
    private String bankid;

    /**
     * Cards shown by BankPop. The list is cleared and refilled on each successful load, so a
     * reload after AddBank does not duplicate entries.
     */
    private List<TiXianBean.BankCardsBean> listdata = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        addbank.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        addbank.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The same sheet value "bank1" is sent with the withdrawal, so loading and submitting use
        // the same sheet.
        map.put("sheet", "bank1");
        HttpClient.getInstance().gets("/api/finance/withdraw", map, new TradeHttpCallback<JsonBean<TiXianBean>>() {
            @Override
            public void onSuccess(JsonBean<TiXianBean> bean) {
                // Nothing on screen changes when the response or its data is null.
                if (bean != null && bean.getData() != null) {
                    balance.setText("当前钱包余额 " + bean.getData().getBalance() + " 元");
                    // A taxType of "false" shows the fee with a percent sign, e.g. tax 0.6 is
                    // shown as 0.6%. Any other value, null included, shows the bare number.
                    if ("false".equals(bean.getData().getTaxType())) {
                        tax.setText("手续费" + bean.getData().getTax() + "%");
                    } else {
                        tax.setText("手续费" + bean.getData().getTax());
                    }
                    //银行卡
                    listdata.clear();
                    // With at least one card, the selector row shows and the no-card row hides;
                    // with none, the reverse.
                    if (bean.getData().getBankcards().size() > 0) {
                        listdata.addAll(bean.getData().getBankcards());
                        bankyes.setVisibility(View.VISIBLE);
                        bankno.setVisibility(View.GONE);
                    } else {
                        bankyes.setVisibility(View.GONE);
                        bankno.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    /**
     * Single handler for the add-card link, the card selector row and the submit button.
     */
    @OnClick({R.id.addbank, R.id.bankyes, R.id.okbt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addbank:
                Intent intent = new Intent(this, AddBank.class);
                intent.putExtra("type", "1");
                // Request code 1 is matched in onActivityResult to reload the cards after one is
                // added.
                startActivityForResult(intent, 1);
                break;

            case R.id.bankyes:
                // listdata stays empty until a load returns cards, so the picker is not opened
                // before then.
                if (listdata.size() == 0) {
                    ToastUtil.show("暂无支付方式");
                    return;
                }
                BankPop bankPop = new BankPop(this, listdata);
                bankPop.setOnNoticeListener(new BankPop.OnBankListener() {
                    @Override
                    public void setListener(TiXianBean.BankCardsBean bankCard) {
                        banktext.setText(bankCard.getBank_name());
                        // Only the id is kept for submit; the bank name is set on banktext just
                        // for display.
                        bankid = bankCard.getId();
                    }
                });
                bankPop.showPopupWindow();
                break;

            case R.id.okbt:
                // Checks run in the order amount, card, password; the first failure shows its
                // toast and stops.
                if (TextUtils.isEmpty(money.getText().toString())) {
                    ToastUtil.show("输入提现金额");
                    return;
                }
                if (TextUtils.isEmpty(bankid)) {
                    ToastUtil.show("选择收款账户");
                    return;
                }
                if (TextUtils.isEmpty(confirm_pass2.getText().toString())) {
                    ToastUtil.show("输入支付密码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The amount is sent as the typed text, with no parsing done here.
                map.put("tixian_money", money.getText().toString());
                map.put("bankid", bankid);
                map.put("sheet", "bank1");
                map.put("confirm_pass2", confirm_pass2.getText().toString());
                HttpClient.getInstance().posts("/api/finance/withdrawsave", map, new TradeHttpCallback<JsonBean<JSONObject>>() {
                    @Override
                    public void onSuccess(JsonBean<JSONObject> bean) {
                        ToastUtil.show(bean.getMsg());
                        // Event code 9002 is posted before finish, so subscribers elsewhere can
                        // react to the completed withdrawal.
                        EventBus.getDefault().post(new MessageEvent<>(9002));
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the request with code 1 triggers a reload; any other return
        // leaves the current list in place.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getData();
        }
    }
}
