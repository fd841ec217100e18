/*
 * Changes the account's phone number in two steps. On open it fetches an image captcha, shows it,
 * and stores its encrypted code in the image view's tag. The send-code button posts the typed
 * captcha, that tag and the phone number; on success it disables itself and starts a 60-second
 * countdown. The confirm button posts the phone, SMS code and password, then writes the new number
 * into the stored user and closes. The countdown re-enables the send button when it ends and is
 * cancelled in onDestroy.
 */
package com.ixvoro.newzhongchou.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.CodeImgBean;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.UserBean;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class SetPhone extends BaseActivity {
    @BindView(R.id.iv_yanzhengma)
    TextView iv_yanzhengma;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.mobile_phone)
    EditText mobile_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.pass1)
    EditText pass1;

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        getYanZhengMa();
    }

    /**
     * Ticks each second for 60 seconds. For example, with 42500 ms left the label shows 42
     * followed by the suffix, because integer division drops the fraction.
     */
    CountDownTimer countDownTimer=new CountDownTimer(60*1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            iv_yanzhengma.setText(millisUntilFinished/1000+"后重新获取");
        }

        @Override
        public void onFinish() {
            iv_yanzhengma.setText("获取验证码");
            // This is the only place the button is enabled again after the verify request's
            // onSuccess disabled it.
            iv_yanzhengma.setEnabled(true);
        }
    };

    private void getYanZhengMa() {
        // Posted with no parameters, and the loading dialog shows while it runs.
        HttpClient.getInstance().posts("/api/login/getVerifyCode", null, new TradeHttpCallback<JsonBean<CodeImgBean>>() {
            @Override
            public void onSuccess(JsonBean<CodeImgBean> response) {
                byte[] bitmapArray;
                // Only the part after the first comma is Base64-decoded, so the image string is
                // expected as a prefix followed by a comma and the data.
                bitmapArray = Base64.decode(response.getData().getImage().split(",")[1], Base64.DEFAULT);
                Bitmap bmp=BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                iv_code.setImageBitmap(bmp);
                // The tag carries the encrypted code the send-code request needs. A null tag means
                // no captcha has arrived yet.
                iv_code.setTag(response.getData().getEncryptCode());
                // Clears any captcha text typed for the previous image.
                et_code.setText("");
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    @OnClick({R.id.okbt, R.id.iv_yanzhengma})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.okbt:
                // Checks run in the order phone, SMS code, password. The first empty one shows a
                // message and stops the submit.
                if (TextUtils.isEmpty(mobile_phone.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code.getText().toString())) {
                    ToastUtil.show("请输入短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(pass1.getText().toString())) {
                    ToastUtil.show("请输入登录密码");
                    return;
                }
                Map<String,String> params=new HashMap<>();
                params.put("mobile_phone",mobile_phone.getText().toString());
                params.put("mobile_code",code.getText().toString());
                params.put("password",pass1.getText().toString());
                HttpClient.getInstance().posts("/api/member/savemobile", params, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> response) {
                        ToastUtil.show(response.getMsg());
                        // The stored user is updated locally with the number from the box, not
                        // with anything from the response.
                        UserBean userBean=UserUtil.getUserBean();
                        userBean.setMobile_phone(mobile_phone.getText().toString());
                        UserUtil.setUserBean(userBean);
                        finish();
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });
                break;
            case R.id.iv_yanzhengma:
                // Phone number and captcha text must both be filled before any captcha check.
                if (TextUtils.isEmpty(mobile_phone.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtil.show("请输入图形验证码");
                    return;
                }
                // With no captcha loaded yet, one is asked for first.
                if (iv_code.getTag() == null) {
                    getYanZhengMa();
                    return;
                }
                Map<String,String> params2=new HashMap<>();
                params2.put("verify_code",et_code.getText().toString());
                params2.put("encrypt_code",iv_code.getTag().toString());
                params2.put("mobile",mobile_phone.getText().toString());
                HttpClient.getInstance().posts("/api/login/mobileVerify", params2, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> response) {
                        ToastUtil.show(response.getMsg());
                        // The button stays disabled until the countdown's onFinish, and the SMS
                        // code box is cleared ready for the new code.
                        iv_yanzhengma.setEnabled(false);
                        code.setText("");
                        countDownTimer.start();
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
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks from writing to the label after the screen is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setphone;
    }

}
