/*
 * Shows and submits an identity-verification form with two ID-card photos, name, card number,
 * validity dates, mobile, profession and address. On start, initData records today's date for the
 * pickers, sets the form editable or read-only from the cached user status, and then loads any
 * saved record from the server into the views. Picking a photo returns a URL and a local file. The
 * URL is shown and sent to a second endpoint whose reply fills the matching fields. The submit
 * button checks the fields in a fixed order, posts the values with both picked files, sets the
 * cached user status to "1" and closes the screen.
 */
package com.ixvoro.newzhongchou.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.CardBean;
import com.ixvoro.newzhongchou.bean.RenZhengPayBean;
import com.ixvoro.newzhongchou.pop.ProfessionPop;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.UserBean;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnUpdateImgListener;
import com.dorredex.common.utils.GlideUtil;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.utils.UpdateImageUtil;
import com.dorredex.common.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RenZhengPay extends BaseActivity {

    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.img1)
    RoundedImageView img1;
    @BindView(R.id.truename)
    EditText truename;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.card)
    EditText card;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.profession)
    TextView profession;
    @BindView(R.id.yeartext)
    TextView yeartext;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.realname_logging)
    TextView realname_logging;
    @BindView(R.id.okbt)
    Button okbt;
    @BindView(R.id.rb_ad)
    RadioButton rb_ad;
    @BindView(R.id.rb_ad1)
    RadioButton rb_ad1;

    /**
     * Start date checked by submit validation, though submit sends the view's text instead. It is
     * set by the date picker, the server record or the card reply, and emptied by the picker's
     * reset button.
     */
    private String start_timestr;
    /**
     * Expiry date. It is shown when the rb_ad1 option is checked, and it is sent as "year"
     * whichever option is checked.
     */
    private String yearstr="";
    /**
     * Last chosen date, with the month 0-based as in Calendar. Both pickers share these fields, so
     * each picker opens at the date last picked in either one.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Photo URLs sent as image_up and image_down. They come from the server record or the
     * selector, while the File fields further down carry the files that are actually uploaded.
     */
    private String image_up;
    private String image_down;
    @BindView(R.id.rg_pay)
    RadioGroup rg_pay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renzhengpay;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

        // Checking rb_ad shows a fixed long-term label and locks the expiry field. Any other
        // choice restores yearstr and makes the field clickable only while the group itself is
        // enabled, so a read-only form stays read-only.
        rg_pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_ad){
                    yeartext.setText("长期");
                    yeartext.setEnabled(false);
                }else {
                    yeartext.setText(yearstr);
                    // Editable only while the form is (setUI).
                    yeartext.setEnabled(rg_pay.isEnabled());
                }

            }
        });

    }

    @Override
    protected void initData() {

        // Seeds both pickers with today's date until the user picks one.
        Calendar ca=Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);

        // setUI runs before getData, so the enabled state is already fixed when the server reply
        // fills the views.
        setUI(UserUtil.getUserBean().getTtf_realname());
        getData();

    }

    /**
     * The form is editable only for status "0" or "10"; otherwise it is read-only.
     */
    private void setUI(String authe) {

        if ("0".equals(authe)||"10".equals(authe)){
            img.setEnabled(true);
            img1.setEnabled(true);
            truename.setEnabled(true);
            card.setEnabled(true);
            start_time.setEnabled(true);
            yeartext.setEnabled(true);
            rg_pay.setEnabled(true);
            mobile.setEnabled(true);
            profession.setEnabled(true);
            address.setEnabled(true);
            okbt.setVisibility(View.VISIBLE);

        }else {
            img.setEnabled(false);
            img1.setEnabled(false);
            truename.setEnabled(false);
            card.setEnabled(false);
            start_time.setEnabled(false);
            yeartext.setEnabled(false);
            rg_pay.setEnabled(false);
            mobile.setEnabled(false);
            profession.setEnabled(false);
            address.setEnabled(false);
            rb_ad.setEnabled(false);
            rb_ad1.setEnabled(false);
            okbt.setVisibility(View.GONE);

        }


    }

    private void getData() {

        HttpClient.getInstance().gets("/api/index/ttfRealInfo", null, new TradeHttpCallback<JsonBean<RenZhengPayBean>>() {
            @Override
            public void onSuccess(JsonBean<RenZhengPayBean> bean) {

                if (bean != null){
                    if (bean.getData() != null){

                        // With status "0" the form is left blank for a first entry; with any other
                        // status the saved record is shown.
                        if (!"0".equals(UserUtil.getUserBean().getTtf_realname())) {
                            GlideUtil.showImg(RenZhengPay.this, bean.getData().getImage_up(), img);
                            image_up = bean.getData().getImage_up();
                            GlideUtil.showImg(RenZhengPay.this, bean.getData().getImage_down(), img1);
                            image_down = bean.getData().getImage_down();
                            truename.setText(bean.getData().getTruename());
                            card.setText(bean.getData().getCard());
                            start_time.setText(bean.getData().getStart_time());
                            start_timestr = bean.getData().getStart_time();
                            // yearstr is assigned before the radio check so that the change
                            // listener, when it fires, writes this value into yeartext.
                            yearstr = bean.getData().getYear();
                            if ("1".equals(bean.getData().getIs_long())) {
                                rg_pay.check(R.id.rb_ad);
                            } else {
                                rg_pay.check(R.id.rb_ad1);
                            }
                            mobile.setText(bean.getData().getMobile());
                            profession.setText(bean.getData().getProfession());
                            address.setText(bean.getData().getAddress());

                        }
                        // The log text is shown whenever data arrives, whatever the status.
                        realname_logging.setText(bean.getData().getRealname_logging());
                    }

                }

            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    @OnClick({R.id.img, R.id.img1, R.id.start_time, R.id.yeartext, R.id.okbt, R.id.profession})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time:

                DatePickerDialog mDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        // The picker month is 0-based, so one is added and values below 10 get a
                        // leading zero: month index 2 becomes "03" and index 10 becomes "11". The
                        // day is appended as it is, so day 5 gives "5".
                        if (mMonth + 1 < 10) {
                            start_timestr = new StringBuffer("").append(mYear).append("-").append("0").append(mMonth + 1).append("-").append(mDay).toString();
                        } else {
                            start_timestr = new StringBuffer("").append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).toString();
                        }
                        start_time.setText(start_timestr);
                    }
                }, mYear, mMonth, mDay);
                // Replaces the negative button with a reset that clears the start date instead of
                // only closing the dialog.
                mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "重置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        start_timestr = "";
                        start_time.setText(start_timestr);
                    }
                });
                mDialog.setTitle("请选择日期");
                mDialog.show();
                break;
            case R.id.yeartext:

                // Uses the same format and reset as the start-date picker but writes yearstr and
                // yeartext. It also overwrites the shared mYear, mMonth and mDay.
                DatePickerDialog mDialog1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        if (mMonth + 1 < 10) {
                            yearstr = new StringBuffer("").append(mYear).append("-").append("0").append(mMonth + 1).append("-").append(mDay).toString();
                        } else {
                            yearstr = new StringBuffer("").append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).toString();
                        }
                        yeartext.setText(yearstr);
                    }
                }, mYear, mMonth, mDay);
                mDialog1.setButton(DialogInterface.BUTTON_NEGATIVE, "重置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        yearstr = "";
                        yeartext.setText(yearstr);
                    }
                });
                mDialog1.setTitle("请选择日期");
                mDialog1.show();

                break;
            case R.id.img:

                // Both results are kept: submit sends the URL as a field and the file as an
                // upload. The URL is then passed to getCardText to fill the form.
                UpdateImageUtil.getInstance().startSelector(this, "other", new OnUpdateImgListener() {
                    @Override
                    public void onSuccess(String url, File file) {
                        image_up_file = file;
                        GlideUtil.showImg(RenZhengPay.this, url, img);
                        image_up = url;
                        getCardText(image_up);
                    }
                });

                break;
            case R.id.img1:

                UpdateImageUtil.getInstance().startSelector(this, "other", new OnUpdateImgListener() {
                    @Override
                    public void onSuccess(String url, File file) {
                        image_down_file = file;
                        GlideUtil.showImg(RenZhengPay.this, url, img1);
                        image_down = url;
                        getCardText(image_down);
                    }
                });

                break;
            case R.id.okbt:

                 // Checks run in order and only the first failure is shown. The expiry date is
                 // required only when rb_ad1 is checked.
                 if(TextUtils.isEmpty(image_up)){
                    ToastUtil.show("请上传身份证正面（头像）");
                } else if(TextUtils.isEmpty(image_down)){
                    ToastUtil.show("请上传身份证反面（国徽）");
                } else if (TextUtils.isEmpty(truename.getText().toString().trim())) {
                    ToastUtil.show("请输入真实名字");
                } else if (TextUtils.isEmpty(card.getText().toString().trim())) {
                    ToastUtil.show("请输入身份证号");
                } else if (TextUtils.isEmpty(start_timestr)) {
                    ToastUtil.show("请选择身份证开始时间");
                } else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_ad1 && TextUtils.isEmpty(yearstr)) {
                    ToastUtil.show("请选择身份证到期时间");
                } else if (TextUtils.isEmpty(mobile.getText().toString().trim())) {
                    ToastUtil.show("请输入手机号");
                } else if (TextUtils.isEmpty(profession.getText().toString().trim())) {
                    ToastUtil.show("请选择职业");
                } else if (TextUtils.isEmpty(address.getText().toString().trim())) {
                    ToastUtil.show("请填写住址");
                } else if(image_up_file == null){
                    ToastUtil.show("请重新上传身份证正面（头像）");
                } else if(image_down_file == null){
                    ToastUtil.show("请重新上传身份证反面（国徽）");
                } else {

                    Map<String, String> map = new HashMap<>();
                    map.put("truename", truename.getText().toString().trim());
                    map.put("card", card.getText().toString().trim());
                    map.put("start_time", start_time.getText().toString().trim());
                    // "1" is sent only for rb_ad; any other state, including no selection, sends
                    // "0".
                    map.put("is_long", rg_pay.getCheckedRadioButtonId() == R.id.rb_ad ? "1" : "0");
                    map.put("year", yearstr);
                    map.put("image_up", image_up);
                    map.put("image_down", image_down);
                    map.put("mobile", mobile.getText().toString().trim());
                    map.put("profession", profession.getText().toString().trim());
                    map.put("address", address.getText().toString().trim());

                    // Both picked files go to the upload together with the text map.
                    HttpClient.getInstance().renzheng("/api/index/ttfRealSave", map, image_up_file, image_down_file, new TradeHttpCallback<JsonBean<String>>() {
                        @Override
                        public void onSuccess(JsonBean<String> bean) {

                            ToastUtil.show(bean.getMsg());
                            // On success the cached status becomes "1" without a re-fetch, so
                            // setUI makes the form read-only on the next visit. Then the screen
                            // closes.
                            UserBean userBean = UserUtil.getUserBean();
                            userBean.setTtf_realname("1");
                            UserUtil.setUserBeans(userBean);
                            finish();

                        }

                        @Override
                        public boolean showLoadingDialog() {
                            return true;
                        }
                    });
                }
                break;
            case R.id.profession:

                // The chosen profession name from the popup is written straight into the
                // profession view, which submit then reads.
                ProfessionPop professionPop=new ProfessionPop(RenZhengPay.this);
                professionPop.setOnNoticeListener(new ProfessionPop.OnBankListener() {
                    @Override
                    public void setListener(String name) {

                        profession.setText(name);

                    }
                });
                professionPop.showPopupWindow();
                break;

        }
    }

    /**
     * Local image files from the selector. They stay null until a photo is picked on this screen,
     * and submit requires both.
     */
    File image_up_file;
    File image_down_file;

    /**
     * Posts an image URL and fills the form from the reply. A "front" side sets name, card number
     * and address, and any other side sets the start date, expiry and long-term option. In each
     * case it overwrites whatever the user typed in those fields.
     */
    private void getCardText(String url) {

        Map<String, String> map = new HashMap<>();
        map.put("imgurl", url);

        HttpClient.getInstance().posts("/api/index/getCardText", map, new TradeHttpCallback<JsonBean<CardBean>>() {
            @Override
            public void onSuccess(JsonBean<CardBean> bean) {
                if ("front".equals(bean.getData().getSide())) {
                    truename.setText(bean.getData().getTruename());
                    card.setText(bean.getData().getCard());
                    address.setText(bean.getData().getAddress());
                } else {
                    start_timestr = bean.getData().getStart_time();
                    start_time.setText(start_timestr);
                    yearstr = bean.getData().getYear();
                    if ("1".equals(bean.getData().getIs_long())) {
                        rg_pay.check(R.id.rb_ad);
                    } else {
                        rg_pay.check(R.id.rb_ad1);
                    }
                }
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });

    }

}
