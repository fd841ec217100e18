/*
 * Sets a new login password for the stored user, guarded by an image captcha and an SMS code. On
 * load it fills and locks the phone field from the stored user and fetches a captcha image,
 * keeping the image's encrypted token as the image view's tag. Tapping the get-code label sends
 * the typed captcha, that token and the phone number; on success it disables the label and starts
 * a 60-second countdown that re-enables it. The confirm button checks the inputs locally and posts
 * the SMS code and both passwords, closing the screen on success, while two eye icons toggle each
 * password field between hidden and shown.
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

public class LoginPass extends BaseActivity {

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
    @BindView(R.id.pass1c)
    EditText pass1c;
    @BindView(R.id.kejianImageView)
    ImageView kejianImageView;
    @BindView(R.id.kejianImageView1)
    ImageView kejianImageView1;


    /**
     * Counts 60 seconds in 1-second ticks; each tick shows the remaining whole seconds on the
     * label (42000 ms left shows 42), and onFinish restores the label text and enables it again.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            iv_yanzhengma.setText(millisUntilFinished / 1000 + "后重新获取");
        }

        @Override
        public void onFinish() {
            iv_yanzhengma.setText("获取验证码");
            iv_yanzhengma.setEnabled(true);
        }
    };


    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound in LoginPass_ViewBinding, or binding fails.
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    protected void initData() {
        // The phone field is filled from the stored user and disabled, so the user cannot edit the
        // number sent with the code request.
        UserBean bean = UserUtil.getUserBean();
        mobile_phone.setText(bean.getMobile_phone());
        mobile_phone.setEnabled(false);
        getYanZhengMa();
    }

    /**
     * Requests a fresh captcha with no parameters; onClick also calls this when no token is held
     * yet.
     */
    private void getYanZhengMa() {
        HttpClient.getInstance().posts("/api/login/getVerifyCode", null, new TradeHttpCallback<JsonBean<CodeImgBean>>() {

            @Override
            public void onSuccess(JsonBean<CodeImgBean> bean) {
                // The image arrives as text with a prefix ahead of a comma; only the part after
                // the first comma is Base64-decoded into bitmap bytes.
                byte[] bytes = Base64.decode(bean.getData().getImage().split(",")[1], Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                iv_code.setImageBitmap(bitmap);
                // The token travels with the picture as the view's tag, so the later code request
                // sends the token that matches the image on screen; clearing et_code drops any
                // answer typed for an older image.
                iv_code.setTag(bean.getData().getEncryptCode());
                et_code.setText("");
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }


    /**
     * Each flag tracks whether its password field is currently shown in clear text; both start
     * hidden.
     */
    private boolean isCleartext = false;
    private boolean isCleartext1 = false;

    @OnClick({R.id.okbt, R.id.iv_yanzhengma,R.id.kejianImageView,R.id.kejianImageView1})
    public void onClick(View view) {
        // Checks run in order and stop at the first failure, each with its own toast; the phone
        // number is checked but not posted, only the SMS code, both passwords and a fixed type.
        if (view.getId() == R.id.okbt) {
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
            // Compared as exact strings, so a trailing space in one field counts as a mismatch.
            if (!pass1.getText().toString().equals(pass1c.getText().toString())) {
                ToastUtil.show("两次密码不一致");
                return;
            }
            Map<String, String> map = new HashMap<>();
            // The SMS code from the code field is sent under the key oldpass.
            map.put("oldpass", code.getText().toString());
            map.put("pass1", pass1.getText().toString());
            map.put("pass1c", pass1c.getText().toString());
            map.put("type", "2");

            HttpClient.getInstance().posts("/api/member/savepassword", map, new TradeHttpCallback<JsonBean<String>>() {

                @Override
                public void onSuccess(JsonBean<String> bean) {
                    ToastUtil.show(bean.getMsg());
                    finish();
                }

                @Override
                public boolean showLoadingDialog() {
                    return true;
                }
            });
        }
        // A separate if rather than else-if, but the ids differ, so only one branch runs per
        // click.
        if (view.getId() == R.id.iv_yanzhengma) {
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
            // Sends the typed captcha answer together with the token of the image it was read
            // from.
            Map<String, String> map = new HashMap<>();
            map.put("verify_code", et_code.getText().toString());
            map.put("encrypt_code", iv_code.getTag().toString());
            map.put("mobile", mobile_phone.getText().toString());

            HttpClient.getInstance().posts("/api/login/mobileVerify", map, new TradeHttpCallback<JsonBean<String>>() {

                @Override
                public void onSuccess(JsonBean<String> bean) {
                    ToastUtil.show(bean.getMsg());
                    // The label is disabled only once the server accepts, so a failed request
                    // leaves it tappable; the timer's onFinish enables it again.
                    iv_yanzhengma.setEnabled(false);
                    // Clears any earlier SMS code so the one just requested is typed fresh.
                    code.setText("");
                    countDownTimer.start();
                }

                @Override
                public boolean showLoadingDialog() {
                    return true;
                }
            });
        } else if(view.getId() == R.id.kejianImageView){
            if (!isCleartext) {
                // HideReturnsTransformationMethod shows the characters, and the icon swaps between
                // two images to match the state.
                pass1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                kejianImageView.setImageResource(R.mipmap.img187);
            } else {
                pass1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                kejianImageView.setImageResource(R.mipmap.img186);
            }
            isCleartext = !isCleartext;
            // Moves the cursor back to the end of the text after the transformation method is
            // swapped.
            pass1.setSelection(pass1.getText().length());
        }else if(view.getId() == R.id.kejianImageView1){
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
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its ticks stop writing to the label once the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
