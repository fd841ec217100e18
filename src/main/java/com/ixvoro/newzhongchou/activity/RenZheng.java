/*
 * Lets the user submit a real name and ID card number, or view them read-only when the cached user
 * is already marked as verified. The submit handler checks that both fields are non-empty and
 * posts them. On success it writes the same values into the cached user bean before closing the
 * screen.
 */
package com.ixvoro.newzhongchou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.UserBean;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class RenZheng extends BaseActivity {

    @BindView(R.id.truename)
    EditText truename;
    @BindView(R.id.card)
    EditText card;
    @BindView(R.id.okbt)
    Button okbt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renzheng;
    }

    @Override
    protected void initData() {
        UserBean userBean= UserUtil.getUserBean();
        // Only the string "1" counts as verified. In that case the fields are filled from the
        // cache and locked, and the submit button is hidden so it cannot be tapped.
        if("1".equals(userBean.getIs_realname())){
            truename.setText(userBean.getTruename());
            card.setText(userBean.getCard());
            truename.setEnabled(false);
            card.setEnabled(false);
            okbt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extraBundle) {

    }

    @OnClick(R.id.okbt)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.okbt:
                // Each empty-field check shows a prompt and breaks out of the switch without
                // sending anything. Whitespace-only input counts as non-empty.
                if(TextUtils.isEmpty(truename.getText().toString())){
                    ToastUtil.show("请输入真实姓名");
                    break;
                }
                if(TextUtils.isEmpty(card.getText().toString())){
                    ToastUtil.show("请输入身份证号");
                    break;
                }
                Map<String,String> map=new HashMap<>();
                map.put("truename",truename.getText().toString());
                map.put("card",card.getText().toString());
                HttpClient.getInstance().posts("/api/member/realnameSave", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public void onSuccess(JsonBean<String> t) {
                        ToastUtil.show(t.getMsg());
                        // The cached bean is updated from the text fields, not from the response,
                        // and stored back so that later reads see the new name and card number.
                        UserBean userBean= UserUtil.getUserBean();
                        userBean.setCard(card.getText().toString());
                        userBean.setTruename(truename.getText().toString());
                        UserUtil.setUserBean(userBean);
                        finish();
                    }
                });
                break;
        }
    }
}
