/*
 * Lets a user set a new password of type 2 using an SMS code, with the phone number prefilled from
 * the stored user and locked. On start it fetches an image code: the picture is shown in iv_code
 * and the server's encrypt code is kept as that view's tag. Tapping iv_yanzhengma posts the typed
 * image code, the tag and the phone number to mobileVerify, and on success starts a 60-second
 * countdown that keeps the button disabled. The confirm button checks the fields, posts the SMS
 * code and both password entries, then closes the screen on success. Two icons toggle each
 * password field between hidden and plain text.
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
import com.dorredex.common.bean.UserBean;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class PayPass extends BaseActivity {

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
    EditText  pass1;
    @BindView(R.id.pass1c)
    EditText  pass1c;
    @BindView(R.id.kejianImageView)
    ImageView kejianImageView;
    @BindView(R.id.kejianImageView1)
    ImageView kejianImageView1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypass;
    }

    @Override
    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        UserBean userBean = UserUtil.getUserBean();
        mobile_phone.setText(userBean.getMobile_phone());

        //不能修改
        mobile_phone.setEnabled(false);
        getYanZhengMa();

    }

    private void getYanZhengMa() {

        // No parameters are sent, and each success replaces both the picture and the tag. It also
        // clears et_code, so an answer typed for an earlier picture is not reused.
        HttpClient.getInstance().posts("/api/login/getVerifyCode", null, new TradeHttpCallback<JsonBean<CodeImgBean>>() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(JsonBean<CodeImgBean> bean) {
                //将Base64文本转换成图片并在imageView中显示
                byte[] decode = Base64.decode(bean.getData().getImage().split(",")[1], Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                iv_code.setImageBitmap(bitmap);
                iv_code.setTag(bean.getData().getEncryptCode());
                et_code.setText("");
            }
        });
    }

    /**
     * Counts down 60 s in 1 s ticks. onTick shows whole seconds left by integer division, so 59400
     * ms gives 59. The button is re-enabled only in onFinish.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {        //计时过程显示
            iv_yanzhengma.setText(millisUntilFinished / 1000 + "后重新获取");
        }

        @Override
        public void onFinish() {               //计时完毕时触发
            iv_yanzhengma.setText("获取验证码");
            iv_yanzhengma.setEnabled(true);
        }
    };

    @OnClick({R.id.okbt, R.id.iv_yanzhengma, R.id.kejianImageView, R.id.kejianImageView1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okbt: {

                // Checks run in order and stop at the first empty or mismatched field, each
                // showing its own toast. The image code field is not checked here.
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

                // The comparison is exact, so a trailing space in only one field counts as a
                // mismatch.
                if (!pass1.getText().toString().equals(pass1c.getText().toString())) {
                    ToastUtil.show("两次密码不一致");
                    return;
                }

                Map<String, String> params = new HashMap<>();
                // The SMS code field is sent under the key oldpass, and both password entries are
                // sent as typed.
                params.put("oldpass", code.getText().toString());
                params.put("pass2", pass1.getText().toString());
                params.put("pass2c", pass1c.getText().toString());
                //交易密码是2
                params.put("type", "2");

                HttpClient.getInstance().posts("/api/member/savepassword2", params, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        ToastUtil.show(bean.getMsg());
                        // finish runs only in onSuccess, so the screen stays open otherwise.
                        finish();
                    }
                });

            }
            break;
            case R.id.iv_yanzhengma: {

                // Before the SMS request is posted, both the phone number and the typed image code
                // must be present.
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
                Map<String, String> params = new HashMap<>();
                params.put("verify_code", et_code.getText().toString());
                // The tag is set only after a captcha request succeeds.
                params.put("encrypt_code", iv_code.getTag().toString());
                params.put("mobile", mobile_phone.getText().toString());


                HttpClient.getInstance().posts("/api/login/mobileVerify", params, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        ToastUtil.show(bean.getMsg());
                        // Disabling the view blocks further taps until onFinish re-enables it 60 s
                        // later. The SMS code field is cleared for the new message.
                        iv_yanzhengma.setEnabled(false);

                        code.setText("");
                        countDownTimer.start();

                    }
                });

            }
            break;
            case R.id.kejianImageView: {
                //可见
                if (!isCleartext) {
                    pass1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    kejianImageView.setImageResource(R.mipmap.img187);
                } else {
                    pass1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    kejianImageView.setImageResource(R.mipmap.img186);
                }
                isCleartext = !isCleartext;
                // Puts the cursor back at the end of the text after the display mode changes.
                pass1.setSelection(pass1.getText().length());
            }
            break;
            case R.id.kejianImageView1: {
                //可见
                if (!isCleartext1) {
                    pass1c.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    kejianImageView1.setImageResource(R.mipmap.img187);
                } else {
                    pass1c.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    kejianImageView1.setImageResource(R.mipmap.img186);
                }
                isCleartext1 = !isCleartext1;
                pass1c.setSelection(pass1c.getText().length());
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so onTick and onFinish no longer touch the view after
        // the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Both flags start false, so the first tap on either icon switches its field to plain text.
     */
    private boolean isCleartext = false;
    private boolean isCleartext1 = false;
}
