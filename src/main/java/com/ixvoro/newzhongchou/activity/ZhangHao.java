/*
 * Account screen that shows the logged-in user's mobile number from the user bean saved in
 * UserUtil. It opens the login password, pay password or phone number screens. It subscribes to
 * the EventBus and redraws the number when a login event with data arrives while logged in.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.dorredex.common.Constants;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.bean.UserBean;
import com.dorredex.common.utils.UserUtil;

/**
 * 账号
 */
public class ZhangHao extends BaseActivity {
    @BindView(R.id.mobile)
    TextView mobile;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * All three checks must pass: the code equals Constants.ACTION_LOGIN, the event carries data,
     * and isLogined() is true. Other events only reach the base handler.
     */
    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getCode() == Constants.ACTION_LOGIN && event.getData() != null) {
            if (isLogined()) {
                setUi();
            }
        }
    }

    @Override
    protected void initData() {
        setUi();
    }

    private void setUi() {
        // Reads the bean cached by UserUtil instead of asking the server, so it shows whatever was
        // last saved there.
        UserBean userBean = UserUtil.getUserBean();
        mobile.setText(userBean.getMobile_phone());
    }

    @OnClick({R.id.logopass, R.id.paypass, R.id.shoujihao})
    public void onClick(View view) {
        // Each id opens its own screen with startActivity and leaves this one on the back stack.
        switch (view.getId()) {
            case R.id.logopass:
                startActivity(new Intent(this, LoginPass.class));
                break;
            case R.id.paypass:
                startActivity(new Intent(this, PayPass.class));
                break;
            case R.id.shoujihao:
                startActivity(new Intent(this, SetPhone.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanghao;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }
}
