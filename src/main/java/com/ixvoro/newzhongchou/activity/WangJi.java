/*
 * Resets a password through a phone number, on a screen that is opened without being logged in. On
 * open, getYanZhengMa fetches an image captcha: it decodes the base64 image into iv_code and
 * stores the server's encryptCode in that view's tag. Tapping iv_yanzhengma sends the phone
 * number, the captcha answer and that tag to mobileVerify; on success it locks the button for a
 * 60-second countdown. okbt checks the form and posts the phone number, the SMS code and both
 * passwords to forgetPassByMobile, then closes the screen on success. Two eye icons switch each
 * password field between shown and hidden text, and the isCleartext flags track which state each
 * field is in.
 */
package com.ixvoro.newzhongchou.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class WangJi extends BaseActivity {
    @Override
    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wangji;
    }

    @BindView(R.id.iv_yanzhengma)
    TextView iv_yanzhengma;
    @BindView(R.id.code)
    EditText code;
    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }
    @BindView(R.id.mobile_phone)
    EditText mobile_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @Override
    protected void initData() {
        getYanZhengMa();
    }
    private void getYanZhengMa() {
        // Called on open. A call that returns with no tag set makes the iv_yanzhengma branch call
        // it again.
        HttpClient.getInstance().posts("/api/login/getVerifyCode", null, new TradeHttpCallback<JsonBean<CodeImgBean>>() {
            @Override
            public void onSuccess(JsonBean<CodeImgBean> data) {
                // Keeps only the text after the first comma, e.g. "data:image/png;base64,AAAA"
                // gives "AAAA". An image string with no comma throws
                // ArrayIndexOutOfBoundsException here.
                String base64 = data.getData().getImage().split(",")[1];
                byte[] decode = Base64.decode(base64, Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image, and
                // setImageBitmap(null) then shows nothing.
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                iv_code.setImageBitmap(bitmap);
                // This tag is the token that the SMS request sends as encrypt_code. A new captcha
                // replaces it.
                iv_code.setTag(data.getData().getEncryptCode());

                // Clears the old answer, because it belonged to the captcha that was just
                // replaced.
                et_code.setText("");
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }
    @BindView(R.id.pass1)
    EditText pass1;
    @BindView(R.id.pass1c)
    EditText pass1c;
    @BindView(R.id.kejianImageView)
    ImageView kejianImageView;
    @BindView(R.id.kejianImageView1)
    ImageView kejianImageView1;
    @OnClick({R.id.okbt,R.id.iv_yanzhengma,R.id.kejianImageView,R.id.kejianImageView1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okbt:
                // The checks run in order, and the first empty or mismatched field shows its toast
                // and returns without a request. An empty confirm field after a non-empty password
                // fails the equality check.
                if(TextUtils.isEmpty(mobile_phone.getText().toString())){
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                if(TextUtils.isEmpty(code.getText().toString())){
                    ToastUtil.show("请输入短信验证码");
                    return;
                }
                if(TextUtils.isEmpty(pass1.getText().toString())){
                    ToastUtil.show("请输入登录密码");
                    return;
                }
                if(!pass1.getText().toString().equals(pass1c.getText().toString())){
                    ToastUtil.show("两次密码不一致");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("mobile", mobile_phone.getText().toString());//登录账号
                map.put("validate_code", code.getText().toString());//短信验证码
                map.put("password", pass1.getText().toString());//登录密码
                map.put("password2", pass1c.getText().toString());//确认登录密码

                // Both passwords are sent, even though they were already found to be equal.
                HttpClient.getInstance().posts("/api/login/forgetPassByMobile", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> data) {
                        ToastUtil.show(data.getMsg());
                        // The screen closes only on success, so the user can correct the form
                        // after a failed reset.
                        finish();
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });
                break;
            // Needs a phone number and a captcha answer, and asks for the captcha first when its
            // token has not loaded (see getYanZhengMa).
            case R.id.iv_yanzhengma:
                if (TextUtils.isEmpty(mobile_phone.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                // The captcha answer is required before the tag is checked, so an empty answer
                // never starts a captcha reload.
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtil.show("请输入图形验证码");
                    return;
                }
                // With no captcha loaded yet, one is asked for first.
                if (iv_code.getTag() == null) {
                    getYanZhengMa();
                    return;
                }
                Map<String, String> map1 = new HashMap<>();
                map1.put("verify_code", et_code.getText().toString());//验证码
                map1.put("encrypt_code", iv_code.getTag().toString());//token
                map1.put("mobile", mobile_phone.getText().toString());//手机号
                HttpClient.getInstance().posts("/api/login/mobileVerify", map1, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> data) {
                        ToastUtil.show(data.getMsg());
                        // Disabling the button blocks new SMS requests until onFinish enables it
                        // again. The old SMS code is cleared so the new one is typed in fresh.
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
            case R.id.kejianImageView:

                // isCleartext false means the field is hidden: it switches to plain text and shows
                // img187. True switches back to dots and img186.
                if (!isCleartext) {//如果不明文
                    pass1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//设置成明文显示
                    kejianImageView.setImageResource(R.mipmap.img187);
                } else {
                    pass1.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置成密文显示
                    kejianImageView.setImageResource(R.mipmap.img186);

                }
                // The flag is flipped after the change, so it always matches what the field now
                // shows.
                isCleartext = !isCleartext;
                // Puts the cursor back at the end of the text after the display change.
                pass1.setSelection(pass1.getText().length());
                break;
            case R.id.kejianImageView1:

                // Same toggle as above, for the confirm field with its own flag.
                if (!isCleartext1) {//如果不明文
                    pass1c.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//设置成明文显示
                    kejianImageView1.setImageResource(R.mipmap.img187);
                } else {
                    pass1c.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置成密文显示
                    kejianImageView1.setImageResource(R.mipmap.img186);

                }
                isCleartext1 = !isCleartext1;
                pass1c.setSelection(pass1c.getText().length());
                break;
        }
    }
    /**
     * Runs for 60000 ms and ticks every 1000 ms. The label shows whole seconds left, e.g. 42300 ms
     * gives "42后重新获取". The object is made with the activity, so start() can run as soon as an SMS
     * request succeeds.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            iv_yanzhengma.setText(millisUntilFinished / 1000 + "后重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the original label and enables the button again for another request.
            iv_yanzhengma.setText("获取验证码");
            iv_yanzhengma.setEnabled(true);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {

            // Cancels the timer so onTick and onFinish do not update iv_yanzhengma after the
            // activity is destroyed.
            countDownTimer.cancel();

        }
    }

    /**
     * Both flags start false, so the first tap on either eye icon shows that password in plain
     * text.
     */
    private boolean isCleartext = false;
    private boolean isCleartext1 = false;



}
