/*
 * Screen to add a new bank card or edit an existing one, for the withdrawal or payment use given
 * by the "type" extra. With a "data" extra the screen is in edit mode: it fetches the full card
 * details from bankInfo and fills the form. On submit, the fields are checked in order. In edit
 * mode a confirmation dialog comes first; then addData posts the trimmed form to bankAddEdit and
 * returns RESULT_OK.
 */
package com.ixvoro.newzhongchou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.AddAddressBean;
import com.ixvoro.newzhongchou.bean.BankBean;
import com.ixvoro.newzhongchou.bean.BankInfoBean;
import com.ixvoro.newzhongchou.view.AllDialog;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AddBank extends BaseActivity {

    @BindView(R.id.bank_name)
    EditText bank_name;
    @BindView(R.id.bank_number)
    EditText bank_number;
    @BindView(R.id.bank_user)
    EditText bank_user;
    @BindView(R.id.bank_mobile)
    EditText bank_mobile;
    @BindView(R.id.is_default)
    Switch is_default;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.id_card)
    EditText id_card;
    /**
     * Non-null only in edit mode. Both the title and whether addData sends an id depend on it.
     */
    BankBean alldata;

    /**
     * "1" selects the withdrawal texts; any other value, null included, selects the payment texts.
     * It is sent back unchanged as "type" on save.
     */
    private String type;

    @Override
    protected void initView(Bundle savedInstanceState, Bundle bundle) {

    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        alldata = (BankBean) getIntent().getSerializableExtra("data");
        if (alldata!=null){
            if ("1".equals(type)) {
                mTitleBar.getCenterTextView().setText("修改提现银行卡");
                bankname.setText("");
            }else{
                mTitleBar.getCenterTextView().setText("修改支付银行卡");
                bankname.setText("");
            }
            // Shows the passed bank name at once, before the detail request returns and overwrites
            // it.
            bank_name.setText(alldata.getBank_name());
            getData(alldata.getId());
        }else{
            if ("1".equals(type)) {
                mTitleBar.getCenterTextView().setText("添加提现银行卡");
                bankname.setText("");
            }else{
                mTitleBar.getCenterTextView().setText("添加支付银行卡");
                bankname.setText("");
            }
        }
    }

    private void getData(final String bank_id){
        Map<String,String>data=new HashMap<String,String>();
        data.put("",bank_id);
        HttpClient.getInstance().gets("/api/member/bankInfo", data, new TradeHttpCallback<JsonBean<BankInfoBean>>() {
            @Override
            public void onSuccess(JsonBean<BankInfoBean> response) {
                if (response!=null && response.getData()!=null){
                    bank_name.setText(response.getData().getBank_name());
                    bank_number.setText(response.getData().getBank_number());
                    bank_user.setText(response.getData().getBank_user());
                    bank_mobile.setText(response.getData().getBank_mobile());
                    // Any value other than "0", null included, turns the switch on.
                    is_default.setChecked((!"0".equals(response.getData().getIs_default())));
                    id_card.setText(response.getData().getId_card());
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
        return R.layout.activity_addbank;
    }


    @OnClick({R.id.okbt})
    public void onClick(View view){
        if (view.getId()==R.id.okbt){
            // Checks run in field order. The first empty trimmed field shows a toast and stops the
            // submit.
            if (TextUtils.isEmpty(bank_name.getText().toString().trim())){
                ToastUtil.show("请输入银行名称");
                return;
            }
            if (TextUtils.isEmpty(bank_number.getText().toString().trim())){
                ToastUtil.show("请输入银行卡号");
                return;
            }
            if (TextUtils.isEmpty(bank_user.getText().toString().trim())){
                ToastUtil.show("");
                return;
            }
            if (TextUtils.isEmpty(bank_mobile.getText().toString().trim())){
                ToastUtil.show("请再次输入开户手机");
                return;
            }
            if (TextUtils.isEmpty(id_card.getText().toString().trim())){
                ToastUtil.show("");
                return;
            }

            // Editing asks for confirmation first, and only dialog result type 0 saves. Adding
            // saves right away.
            if (alldata!=null){
                AllDialog allDialog=new AllDialog(this,"是否保存本次编辑的信息？");
                allDialog.setItemListener(new OnNoticeListener() {
                    @Override
                    public void setNoticeListener(int type, int position, String content) {
                        if (0 == type) addData();
                    }
                });
                allDialog.show();
            }else{
                addData();
            }

        }
    }

    private void addData(){
        Map<String,String>data=new HashMap<String,String>();
        data.put("type",type);
        if (alldata!=null){
            data.put("",alldata.getId());
        }
        data.put("bank_name", bank_name.getText().toString().trim());
        data.put("bank_number", bank_number.getText().toString().trim());
        data.put("bank_user", bank_user.getText().toString().trim());
        data.put("bank_mobile", bank_mobile.getText().toString().trim());
        data.put("id_card", id_card.getText().toString().trim());
        data.put("is_default", is_default.isChecked() ? "1" : "0");

        HttpClient.getInstance().posts("/api/member/bankAddEdit", data, new TradeHttpCallback<JsonBean<AddAddressBean>>() {
            @Override
            public void onSuccess(JsonBean<AddAddressBean> response) {
                ToastUtil.show(response.getMsg());
                // RESULT_OK lets the calling screen know the card list changed.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

}
