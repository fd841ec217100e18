/*
 * Registers a new account from a phone number, an SMS code, a login password and a payment
 * password (each typed twice) and an invite code. On start it fetches an image captcha and keeps
 * the server's encrypt code in the captcha ImageView's tag. Requesting an SMS code sends the typed
 * captcha text, that tag and the phone number, then locks the request button for a 60 second
 * countdown. Submitting checks the form in a fixed order and posts it; on success the user is
 * stored and the screen closes. The agreement text opens the user agreement or privacy policy, and
 * four eye icons each toggle masking on one password field.
 */
package com.ixvoro.newzhongchou.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.ArticleInfoBean;
import com.ixvoro.newzhongchou.bean.CodeImgBean;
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

public class Register extends BaseActivity {


    @BindView(R.id.mobile_phone)
    EditText mobile_phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.pass1)
    EditText pass1;
    @BindView(R.id.pass1c)
    EditText pass1c;
    @BindView(R.id.pass2)
    EditText pass2;
    @BindView(R.id.pass2c)
    EditText pass2c;
    @BindView(R.id.introduce)
    EditText introduce;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.kejianImageView)
    ImageView kejianImageView;
    @BindView(R.id.kejianImageView1)
    ImageView kejianImageView1;
    @BindView(R.id.kejianImageView2)
    ImageView kejianImageView2;
    @BindView(R.id.kejianImageView3)
    ImageView kejianImageView3;
    @BindView(R.id.iv_yanzhengma)
    TextView iv_yanzhengma;
    @BindView(R.id.register_agree)
    CheckBox register_agree;
    @BindView(R.id.gouxuan)
    TextView gouxuan;
    @BindView(R.id.ll_shake)
    LinearLayout ll_shake;
    @BindView(R.id.iv_code)
    ImageView iv_code;

    /**
     * Each flag tracks one eye icon; false means its field is currently masked, and every tap
     * flips it after the field and icon are swapped.
     */
    private boolean isCleartext = false;
    private boolean isCleartext1 = false;
    private boolean isCleartext2 = false;
    private boolean isCleartext3 = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The span offsets below are computed from these same literal pieces, so editing this text
        // means editing those offsets too.
        spannableStringBuilder.append("我已阅读并同意《用户协议》和《隐私政策》");

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到用户协议
                getXieYiData("1", "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_9F6A4D));
                ds.setUnderlineText(false);
            }
        }, "我已阅读并同意".length(), ("我已阅读并同意" + "《用户协议》").length(), 0);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到隐私政策
                getXieYiData("2", "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_9F6A4D));
                ds.setUnderlineText(false);
            }
        }, ("我已阅读并同意" + "《用户协议》和").length(), ("我已阅读并同意" + "《用户协议》和" + "《隐私政策》").length(), 0);

        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        gouxuan.setMovementMethod(LinkMovementMethod.getInstance());
        gouxuan.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    protected boolean isEyes() {
        return false;
    }

    @Override
    protected void initData() {
        // Loads a captcha image as soon as the screen opens, so the tag needed by the SMS request
        // is normally set before it is used.
        getYanZhengMa();
    }

    private void getYanZhengMa() {
        // Also called again from the SMS branch when no captcha tag is present, which replaces the
        // image and its encrypt code.
        HttpClient.getInstance().posts("/api/login/getVerifyCode", null, new TradeHttpCallback<JsonBean<CodeImgBean>>() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(JsonBean<CodeImgBean> content) {
                // Expects a comma in the image string, as in a data URI prefix; only the Base64
                // text after the first comma is decoded into the bitmap.
                byte[] decode = Base64.decode(content.getData().getImage().split(",")[1], Base64.DEFAULT);
                Bitmap decodeByte = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                iv_code.setImageBitmap(decodeByte);
                // The encrypt code is kept on the view itself, and the SMS request reads it back
                // from there together with the typed captcha text.
                iv_code.setTag(content.getData().getEncryptCode());
                // Clears the old answer so it is not sent against the new image.
                et_code.setText("");
            }
        });
    }

    @OnClick({R.id.okbt, R.id.iv_yanzhengma, R.id.gouxuan, R.id.kejianImageView, R.id.kejianImageView1, R.id.kejianImageView2, R.id.kejianImageView3})
    public void onClick(View v) {
        if (v.getId() == R.id.okbt) {
            // Checks run in order and the first failure shows its message and stops: agreement,
            // phone, SMS code, login password, its confirmation, payment password, its
            // confirmation, invite code.
            if (!register_agree.isChecked()) {
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                ll_shake.startAnimation(shake);
                ToastUtil.show("请先勾选同意《用户协议》和《隐私政策》");
                return;
            }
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
            // The confirmation fields are not checked for emptiness on their own; since pass1 is
            // known non-empty here, an empty pass1c fails this equality check.
            if (!pass1.getText().toString().equals(pass1c.getText().toString())) {
                ToastUtil.show("两次密码不一致");
                return;
            }
            if (TextUtils.isEmpty(pass2.getText().toString())) {
                ToastUtil.show("请输入支付密码");
                return;
            }
            if (!pass2.getText().toString().equals(pass2c.getText().toString())) {
                ToastUtil.show("两次支付密码不一致");
                return;
            }
            if (TextUtils.isEmpty(introduce.getText().toString())) {
                ToastUtil.show("请输入邀请码");
                return;
            }
            // Sends both passwords and both confirmations, so the server receives all four values.
            Map<String, String> map = new HashMap<>();
            map.put("mobile_phone", mobile_phone.getText().toString());
            map.put("mobile_code", code.getText().toString());
            map.put("pass1", pass1.getText().toString());
            map.put("pass1c", pass1c.getText().toString());
            map.put("pass2", pass2.getText().toString());
            map.put("pass2c", pass2c.getText().toString());
            map.put("introduce", introduce.getText().toString());
            HttpClient.getInstance().posts("/api/webmember/registersave", map, new TradeHttpCallback<JsonBean<UserBean>>() {
                @Override
                public boolean showLoadingDialog() {
                    return true;
                }

                @Override
                public void onSuccess(JsonBean<UserBean> s) {
                    ToastUtil.show(s.getMsg());
                    // Stores the phone number under the key zhanghao before saving the returned
                    // user and closing the screen.
                    ACache.get(Register.this).put("zhanghao", mobile_phone.getText().toString());
                    UserUtil.setUserBean(s.getData());
                    finish();
                }
            });
        } else if (v.getId() == R.id.gouxuan) {
            // Tapping the agreement text also flips the checkbox.
            register_agree.setChecked(!register_agree.isChecked());
        } else if (v.getId() == R.id.iv_yanzhengma) {
            // Sending an SMS code needs the same agreement and phone checks as registering, plus
            // the typed image captcha.
            if (!register_agree.isChecked()) {
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                ll_shake.startAnimation(shake);
                ToastUtil.show("请先勾选同意《用户协议》和《隐私政策》");
                return;
            }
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
            Map<String, String> map = new HashMap<>();
            map.put("verify_code", et_code.getText().toString());
            map.put("encrypt_code", iv_code.getTag().toString());
            map.put("mobile", mobile_phone.getText().toString());
            HttpClient.getInstance().posts("/api/login/mobileVerify", map, new TradeHttpCallback<JsonBean<String>>() {
                @Override
                public boolean showLoadingDialog() {
                    return true;
                }

                @Override
                public void onSuccess(JsonBean<String> s) {
                    ToastUtil.show(s.getMsg());
                    // The button stays disabled until the countdown's onFinish enables it again.
                    iv_yanzhengma.setEnabled(false);
                    // Clears any earlier SMS code so the one sent now is typed fresh.
                    code.setText("");
                    countDownTimer.start();
                }
            });

        } else if (v.getId() == R.id.kejianImageView) {
            if (!isCleartext) {
                //切换明文密码
                pass1.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
                // HideReturnsTransformationMethod shows the text in full; the icon is swapped to
                // match the new state.
                kejianImageView.setImageResource(R.mipmap.img187);
            } else {
                //切换为密文密码
                pass1.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
                kejianImageView.setImageResource(R.mipmap.img186);
            }
            isCleartext = !isCleartext;
            // Replacing the transformation can move the cursor, so it is put back at the end of
            // the text.
            pass1.setSelection(pass1.getText().length());
        } else if (v.getId() == R.id.kejianImageView1) {
            if (!isCleartext1) {
                //切换明文密码
                pass1c.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
                kejianImageView1.setImageResource(R.mipmap.img187);
            } else {
                //切换为密文密码
                pass1c.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
                kejianImageView1.setImageResource(R.mipmap.img186);
            }
            isCleartext1 = !isCleartext1;
            pass1c.setSelection(pass1c.getText().length());
        } else if (v.getId() == R.id.kejianImageView2) {
            if (!isCleartext2) {
                //切换明文交易密码
                pass2.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
                kejianImageView2.setImageResource(R.mipmap.img187);
            } else {
                //切换为密文交易密码
                pass2.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
                kejianImageView2.setImageResource(R.mipmap.img186);
            }
            isCleartext2 = !isCleartext2;
            pass2.setSelection(pass2.getText().length());
        } else if (v.getId() == R.id.kejianImageView3) {
            if (!isCleartext3) {
                //切换明文交易密码
                pass2c.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
                kejianImageView3.setImageResource(R.mipmap.img187);
            } else {
                //切换为密文交易密码
                pass2c.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
                kejianImageView3.setImageResource(R.mipmap.img186);
            }
            isCleartext3 = !isCleartext3;
            pass2c.setSelection(pass2c.getText().length());
        }

    }

    //type  1 协议 2隐私
    private void getXieYiData(String type, String title) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        HttpClient.getInstance().posts("/api/webmember/getArticleInfo", map, new TradeHttpCallback<JsonBean<ArticleInfoBean>>() {
            @Override
            public void onSuccess(JsonBean<ArticleInfoBean> content) {
                if (content.getData() == null) {
                    return;
                }
                // Opens the server's title and HTML-like content through Web.startWebActivity with
                // an empty second text argument; a null data body leaves the screen as it is.
                Web.startWebActivity(Register.this, content.getData().getTitle(), "", content.getData().getContent());
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    /**
     * Runs for 60000 ms, ticking each 1000 ms; each tick shows whole seconds left by integer
     * division, so 45800 ms left shows 45.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            iv_yanzhengma.setText(millisUntilFinished / 1000 + "后重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the button's label and re-enables it so another SMS code can be requested.
            iv_yanzhengma.setText("获取验证码");
            iv_yanzhengma.setEnabled(true);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
