/*
 * Runs the login screen: it checks that phone and password are filled, posts both to the login
 * endpoint and, on success, shows the server message, saves the returned user and closes. initData
 * fills the phone field from the cache under Constants.ZHANGHAO, with the cursor at its end. The
 * other two buttons open Register and WangJi.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.utils.MallHttpUtil;
import com.dorredex.common.Constants;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.UserBean;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.utils.UserUtil;
import com.dorredex.common.utils.acache.ACache;

import java.util.HashMap;
import java.util.Map;

/**
 * Login with phone and password. The phone is prefilled from the "zhanghao" cache that Register
 * writes; a successful login stores the user and closes the screen.
 */
public class LoGo extends BaseActivity {
    @BindView(R.id.mobile_phone)
    EditText mobile_phone;
    @BindView(R.id.password)
    EditText password;

    @Override
    protected boolean isNeedLogin() {
        // Returns false, so this screen does not require a logged-in user.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logo;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        String zhanghao = ACache.get(this).getAsString(Constants.ZHANGHAO);
        if (!TextUtils.isEmpty(zhanghao)) {
            mobile_phone.setText(zhanghao);
            // Moves the cursor to the end, so typing continues the prefilled number.
            mobile_phone.setSelection(zhanghao.length());
        }
    }

    @OnClick({R.id.okbt, R.id.register, R.id.wangji})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okbt:
                // Checks the raw text, so a field of spaces passes and is sent as it is.
                if (TextUtils.isEmpty(mobile_phone.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(password.getText().toString())) {
                    ToastUtil.show("请输入登录密码");
                    return;
                }
                // Both values are sent as the map entries mobile_phone and password.
                Map<String, String> map = new HashMap<>();
                map.put("mobile_phone", mobile_phone.getText().toString());
                map.put("password", password.getText().toString());
                HttpClient.getInstance().posts(MallHttpUtil.LOGIN, map, new TradeHttpCallback<JsonBean<UserBean>>() {
                    @Override
                    public void onSuccess(JsonBean<UserBean> data) {
                        ToastUtil.show(data.getMsg());
                        // Only this success path stores the user and closes the screen; otherwise
                        // the screen stays open with its input.
                        UserUtil.setUserBean(data.getData());
                        finish();
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });
                break;
            case R.id.register:
                // This screen stays in the back stack under the new one.
                startActivity(new Intent(this, Register.class));
                break;
            case R.id.wangji:
                startActivity(new Intent(this, WangJi.class));
                break;
        }
    }
}
