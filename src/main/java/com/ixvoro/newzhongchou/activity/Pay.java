/*
 * Shows a pay page for one order of three kinds, chosen by whichever of the mallid, rengouid or
 * chongzhiid extras is non-empty first. initData loads that order from its own endpoint, starts
 * the countdown from out_time, shows the amount, and passes the server's payment list to setPayUI,
 * which adds one radio row per known sheet. The pay button sends the checked radio through pay()
 * to getMallPay, getRenGouPay or getChongZhiPay. Each submits the order and, switching on the
 * radio again, hands off to WeChat pay or SumPay, asks for a verification code, or posts an
 * EventBus event and finishes. The ids, the row views, xcxStarted and the pay button's enabled
 * flag are shared across these steps.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sumpay.sdkpay.api.SumPaySdk;
import cn.sumpay.sdkpay.bean.ReqPayInfo;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.PayBean;
import com.ixvoro.newzhongchou.bean.PayInFoBean;
import com.ixvoro.newzhongchou.bean.PayRenGouBean;
import com.ixvoro.newzhongchou.dialong.RenGouNoDialog;
import com.ixvoro.newzhongchou.dialong.RenGouOkDialog;
import com.ixvoro.newzhongchou.dialong.TextDialog;
import com.ixvoro.newzhongchou.view.AllDialog;
import com.ixvoro.newzhongchou.view.TimerTextViewPay;
import com.ixvoro.newzhongchou.wx.WxPay;
import com.ixvoro.newzhongchou.wx.bean.GoPayBean;
import com.ixvoro.newzhongchou.wx.interfaces.PayResultListener;
import com.dorredex.common.Constants;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.AllUtils;
import com.dorredex.common.utils.ClickUtils;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.widget.TitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * If none of the three id extras is set, initData sends no request, no payment rows appear, and
 * pay() submits nothing.
 */
public class Pay extends BaseActivity {


    /**
     * The pay button. The jh_app flow disables it, and payAgain or a failed submit enables it
     * again.
     */
    @BindView(R.id.zhifu)
    Button zhifu;
    /**
     * Holds the radio buttons whose ids drive every branch in pay() and in the submit callbacks.
     * setPayUI appends rows to it, and each row checks its radio when clicked.
     */
    @BindView(R.id.rg_pay)
    RadioGroup rg_pay;
    @BindView(R.id.actual_total_money)
    TextView actual_total_money;
    /**
     * Read once in initData. For every later step, the first non-empty id among mallid, rengouid
     * and chongzhiid decides the order kind.
     */
    private String mallid;
    private String rengouid;

    /**
     * Each row view stays null until its sheet appears in a payment list. The null checks in
     * setPayUI use that to keep a sheet from adding a second row.
     */
    View wechatItem, bankItem, bank2Item,  juheItem,yunItem,zfbItem,xcxItem;
    /**
     * Countdown started from the order's out_time. Its end finishes the page, and onDestroy calls
     * initTime on it.
     */
    @BindView(R.id.tv_pay_time)
    TimerTextViewPay tvPayTime;
    /**
     * Container of the countdown. It is hidden when out_time is empty or not above zero.
     */
    @BindView(R.id.timeview)
    LinearLayout timeview;
    private String chongzhiid;
    /**
     * Set once the order is handed to the mini-program, so only the return from it counts as done.
     */
    private boolean xcxStarted;
    /**
     * Closing a juhe code dialog, with or without a code, lets the user pay again.
     */
    private final DialogInterface.OnDismissListener payAgain = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            zhifu.setEnabled(true);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle data) {
        // The countdown reaching its end calls finish() directly, so the page closes without the
        // leave confirmation that back and the title button show.
        tvPayTime.setTimeViewListener(new TimerTextViewPay.OnTimeViewListener() {
            @Override
            public void onTimeStart() {

            }

            @Override
            public void onTimeEnd() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Only one of the three extras is expected. Each is read even when an earlier one is set,
        // but only the first non-empty one is used below.
        mallid = getIntent().getStringExtra("mallid");
        rengouid = getIntent().getStringExtra("rengouid");
        chongzhiid = getIntent().getStringExtra("chongzhiid");
        // The checks run in a fixed order. With both mallid and rengouid set, only the mall page
        // loads, and pay() and onResume follow the same order.
        if (!TextUtils.isEmpty(mallid)) {
            getMallData();
        } else if (!TextUtils.isEmpty(rengouid)) {
            getRenGouData();
        }else if (!TextUtils.isEmpty(chongzhiid)) {
            getChongzhiData();
        }
    }

    /**
     * Loads a chongzhiid order. Unlike the other two loaders it sends the id under the key "id",
     * and it reads the reply with the same PayRenGouBean shape as the rengou page.
     */
    private void getChongzhiData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", chongzhiid);
        HttpClient.getInstance().posts("/api/finance/onlineOrderPage", params, new TradeHttpCallback<JsonBean<PayRenGouBean>>() {
            @Override
            public void onSuccess(JsonBean<PayRenGouBean> data) {
                // out_time is parsed as an integer. For example, "120" starts the countdown at
                // 120, while "0" or an empty value hides the countdown bar instead.
                if (!TextUtils.isEmpty(data.getData().getOrder().getOut_time()) && Integer.valueOf(data.getData().getOrder().getOut_time()) > 0) {
                    tvPayTime.startTime(Integer.valueOf(data.getData().getOrder().getOut_time()));
                } else {
                    timeview.setVisibility(View.GONE);
                }
                // Recharge and rengou pages show the order's money field. The mall page shows
                // actual_total_money instead.
                actual_total_money.setText(data.getData().getOrder().getMoney());

                // Payment rows are built only after the order data arrives. Until then rg_pay has
                // no added rows.
                setPayUI(data.getData().getPaymentList());
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }


    /**
     * Loads a rengouid order from the crowd endpoint under order_id and fills the same views as
     * the other two loaders.
     */
    private void getRenGouData() {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", rengouid);
        HttpClient.getInstance().posts("/api/crowd/orderPayPage", params, new TradeHttpCallback<JsonBean<PayRenGouBean>>() {
            @Override
            public void onSuccess(JsonBean<PayRenGouBean> data) {
                if (!TextUtils.isEmpty(data.getData().getOrder().getOut_time()) && Integer.valueOf(data.getData().getOrder().getOut_time()) > 0) {
                    tvPayTime.startTime(Integer.valueOf(data.getData().getOrder().getOut_time()));
                } else {
                    timeview.setVisibility(View.GONE);
                }
                actual_total_money.setText(data.getData().getOrder().getMoney());

                setPayUI(data.getData().getPaymentList());
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }


    /**
     * Loads a mallid order. It reads a PayBean and differs from the other loaders only in endpoint
     * and in the amount field it shows.
     */
    private void getMallData() {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", mallid);
        HttpClient.getInstance().posts("/api/order/orderPayInfo", params, new TradeHttpCallback<JsonBean<PayBean>>() {
            @Override
            public void onSuccess(JsonBean<PayBean> data) {
                if (!TextUtils.isEmpty(data.getData().getOrder().getOut_time()) && Integer.valueOf(data.getData().getOrder().getOut_time()) > 0) {
                    tvPayTime.startTime(Integer.valueOf(data.getData().getOrder().getOut_time()));
                } else {
                    timeview.setVisibility(View.GONE);
                }
                actual_total_money.setText(data.getData().getOrder().getActual_total_money());

                setPayUI(data.getData().getPaymentList());
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    /**
     * Walks the list in order, comparing each sheet with bank1, bank2, wx_app, ysf_app, jh_app,
     * zfb_app and jh_wx. Unknown sheets are skipped and rows are appended in list order. Only the
     * wx_app row checks its radio when created, so WeChat is preselected when offered. Otherwise
     * nothing is checked until the user taps a row, and pay() then matches no branch.
     */
    private void setPayUI(List<PayBean.PaymentListBean> paymentList) {
        for (int i = 0; i < paymentList.size(); i++) {
            if ("bank1".equals(paymentList.get(i).getSheet())) {
                if (bankItem == null) {
                    // The bank rows show a balance under the title. The other sheets set only the
                    // title.
                    bankItem = LayoutInflater.from(this).inflate(R.layout.item_bank_pay, null);
                    TextView title = bankItem.findViewById(R.id.title);
                    title.setText(paymentList.get(i).getName());
                    TextView balance = bankItem.findViewById(R.id.balance);
                    // The balance is shown as the server sends it, after a fixed "balance:" label.
                    balance.setText("余额:" + paymentList.get(i).getBalance());
                    // Tapping anywhere on the row checks its radio, so the whole row acts as the
                    // choice.
                    bankItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rg_pay.check(R.id.rb_ad);
                        }
                    });
                    // The row was inflated without a parent, so its layout params come only from
                    // this call. Its height is 51dp converted to pixels.
                    rg_pay.addView(bankItem, LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this, 51));
                }
            } else if ("bank2".equals(paymentList.get(i).getSheet())) {
                if (bank2Item == null) {
                    bank2Item = LayoutInflater.from(this).inflate(R.layout.item_bank2_pay, null);
                    TextView title = bank2Item.findViewById(R.id.title);
                    title.setText(paymentList.get(i).getName());
                    TextView balance = bank2Item.findViewById(R.id.balance);
                    balance.setText("余额:" + paymentList.get(i).getBalance());
                    bank2Item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rg_pay.check(R.id.rb_ad2);
                        }
                    });
                    // Same row height as bank1. Every row in this method is added with
                    // match-parent width and 51dp height.
                    rg_pay.addView(bank2Item, LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this, 51));
                }
            } else if ("wx_app".equals(paymentList.get(i).getSheet())) {
                if (wechatItem == null) {
                    wechatItem = LayoutInflater.from(this).inflate(R.layout.item_wechat_pay, null);
                    TextView title = wechatItem.findViewById(R.id.title);
                    title.setText(paymentList.get(i).getName());
                    wechatItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rg_pay.check(R.id.rb_wechat);
                        }
                    });
                    rg_pay.addView(wechatItem, LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this, 51));
                    // Checking here makes WeChat the default choice. A row added later in the loop
                    // does not change the choice.
                    rg_pay.check(R.id.rb_wechat);
                }
            }else if ("ysf_app".equals(paymentList.get(i).getSheet())) {
                if (yunItem == null) {
                    yunItem = LayoutInflater.from(this).inflate(R.layout.item_yun_pay, null);
                    TextView title = yunItem.findViewById(R.id.title);
                    title.setText(paymentList.get(i).getName());
                    yunItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rg_pay.check(R.id.rb_yun);
                        }
                    });
                    // The ysf_app row can be chosen, but pay() answers rb_yun with a "not
                    // supported yet" toast and sends no request.
                    rg_pay.addView(yunItem, LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this, 51));
                }
            }else if ("jh_app".equals(paymentList.get(i).getSheet())) {
                if (juheItem == null) {
                    juheItem = LayoutInflater.from(this).inflate(R.layout.item_juhe_pay, null);
                    TextView title = juheItem.findViewById(R.id.title);
                    title.setText(paymentList.get(i).getName());
                    juheItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rg_pay.check(R.id.rb_juhe);
                        }
                    });
                    rg_pay.addView(juheItem, LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this, 51));
                }
            }else if ("zfb_app".equals(paymentList.get(i).getSheet())) {
                if (zfbItem == null) {
                    zfbItem = LayoutInflater.from(this).inflate(R.layout.item_zfb_pay, null);
                    TextView title = zfbItem.findViewById(R.id.title);
                    title.setText(paymentList.get(i).getName());
                    zfbItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rg_pay.check(R.id.rb_zfb);
                        }
                    });
                    // The zfb_app row is also shown but not submitted. pay() only toasts for
                    // rb_zfb.
                    rg_pay.addView(zfbItem, LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this, 51));
                }
            }else if ("jh_wx".equals(paymentList.get(i).getSheet())) {
                if (xcxItem == null) {
                    xcxItem = LayoutInflater.from(this).inflate(R.layout.item_xcx_pay, null);
                    TextView title = xcxItem.findViewById(R.id.title);
                    title.setText(paymentList.get(i).getName());
                    xcxItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rg_pay.check(R.id.rb_xcx);
                        }
                    });
                    rg_pay.addView(xcxItem, LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this, 51));
                }
            }
        }
    }

    /**
     * Only the pay button is bound here. pay() runs only when ClickUtils.isFastClick() returns
     * true for this tap.
     */
    @OnClick({R.id.zhifu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhifu:
                if (ClickUtils.isFastClick()) {
                    pay();
                }
                break;

        }
    }

    /**
     * Maps the checked radio to a pay_radio value: rb_wechat to wx_app, rb_ad to bank1, rb_ad2 to
     * bank2, rb_juhe to jh_app and rb_xcx to jh_wx. The order kind then picks the submit method.
     * With no radio checked, nothing happens.
     */
    private void pay() {
        if (rg_pay.getCheckedRadioButtonId() == R.id.rb_wechat) {
            // The installed-app check runs before any request. When WeChat is missing, the user
            // gets a toast and no order is submitted.
            boolean isWxInstall = isWeixinAvilible(this);
            if (isWxInstall) {
                if (!TextUtils.isEmpty(mallid)) {
                    getMallPay("wx_app", "");
                } else if (!TextUtils.isEmpty(rengouid)) {
                    getRenGouPay("wx_app", "");
                }else if (!TextUtils.isEmpty(chongzhiid)) {
                    getChongZhiPay("wx_app", "");
                }
            } else {
                ToastUtil.show("您未安装微信");
            }

        } else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_ad) {
            // A rengouid bank1 payment is sent without a password. Mall and recharge bank1
            // payments first ask for one, and the entered text becomes confirm_pass2.
            if (!TextUtils.isEmpty(rengouid)) {
                getRenGouPay("bank1", "");
            } else {
                TextDialog dialog = new TextDialog(Pay.this, "请输入支付密码");
                dialog.setItemListener(new OnNoticeListener() {
                    @Override
                    public void setNoticeListener(int type, int postion, String content) {
                        if (!TextUtils.isEmpty(mallid)) {
                            getMallPay("bank1", content);
                        } else if (!TextUtils.isEmpty(chongzhiid)) {
                            getChongZhiPay("bank1", content);
                        }


                    }
                });
                dialog.show();
                // Set after show() so the entry field masks the typed password.
                dialog.getDesc().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

        } else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_ad2) {
            // bank2 never asks for a password for any order kind, so confirm_pass2 is left out.
            if (!TextUtils.isEmpty(mallid)) {
                getMallPay("bank2", "");
            } else if (!TextUtils.isEmpty(rengouid)) {
                getRenGouPay("bank2", "");
            }else if (!TextUtils.isEmpty(chongzhiid)) {
                getChongZhiPay("bank2", "");
            }

        }else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_yun) {
            ToastUtil.show("暂不支持");
        }else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_juhe) {
            // The button is disabled before the jh_app request so a second submit cannot start
            // while the verification-code step is pending; a failed request or a closed code
            // dialog enables it again.
            zhifu.setEnabled(false);
            if (!TextUtils.isEmpty(mallid)) {
                getMallPay("jh_app", "");
            } else if (!TextUtils.isEmpty(rengouid)) {
                getRenGouPay("jh_app", "");
            }else if (!TextUtils.isEmpty(chongzhiid)) {
                getChongZhiPay("jh_app", "");
            }
        }else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_zfb) {
            ToastUtil.show("暂不支持");
        }else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_xcx) {
            // jh_wx is sent only for mall and recharge orders. With a rengouid and rb_xcx checked,
            // no request is made.
            if (!TextUtils.isEmpty(mallid)) {
                getMallPay("jh_wx", "");
            } else if (!TextUtils.isEmpty(chongzhiid)) {
                getChongZhiPay("jh_wx", "");
            }
        }
    }

    /**
     * Submits a chongzhiid order with the chosen pay_radio. On success, the WeChat and bank paths
     * post 9002 and finish.
     */
    private void getChongZhiPay(String payRadio, String password) {
        // An empty password leaves confirm_pass2 out of the request. The success handler picks its
        // branch from the radio checked when the reply arrives, not from payRadio.
        Map<String, String> params = new HashMap<>();
        params.put("pay_radio", payRadio);
        params.put("id", chongzhiid);
        if (!TextUtils.isEmpty(password)) {
            params.put("confirm_pass2", password);
        }
        HttpClient.getInstance().posts("/api/finance/onlineOrderPay", params, new TradeHttpCallback<JsonBean<PayInFoBean>>() {
            @Override
            public void onSuccess(JsonBean<PayInFoBean> data) {
                // The reply carries WeChat prepay fields, copied one for one into GoPayBean for
                // WxPay.
                if (rg_pay.getCheckedRadioButtonId() == R.id.rb_wechat) {
                    GoPayBean goWXPayBean = new GoPayBean();
                    goWXPayBean.appid = data.getData().getAppid();
                    goWXPayBean.partnerid = data.getData().getPartnerid();
                    goWXPayBean.prepayid = data.getData().getPrepayid();
                    goWXPayBean.timestamp = data.getData().getTimestamp();
                    goWXPayBean.noncestr = data.getData().getNoncestr();
                    goWXPayBean.packages = data.getData().getPackages();
                    goWXPayBean.sign = data.getData().getSign();
                    // Both outcomes finish the page. Only success posts 9002, and failure shows
                    // the SDK's message first.
                    WxPay.getInstance(Pay.this).pay(goWXPayBean, new PayResultListener() {
                        @Override
                        public void onSuccess(String message) {
                            EventBus.getDefault().post(new MessageEvent(9002));

                            finish();
                        }

                        @Override
                        public void onFail(String message) {
                            ToastUtil.show(message);
                            finish();
                        }
                    });
                } else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_ad || rg_pay.getCheckedRadioButtonId() == R.id.rb_ad2) {
                    // rb_ad and rb_ad2 share one path: post 9002, show the server message, then
                    // finish.
                    EventBus.getDefault().post(new MessageEvent(9002));
                    ToastUtil.show(data.getMsg());
                    finish();
                } else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_yun) {

                }else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_juhe) {
                    ToastUtil.show(data.getMsg());
                    // For jh_app the first reply only opens a code prompt. Its type and order_id
                    // are kept and sent with the entered code in a second request.
                    TextDialog dialog = new TextDialog(Pay.this, "请输入支付手机验证码");
                    dialog.setItemListener(new OnNoticeListener() {
                        @Override
                        public void setNoticeListener(int type, int postion, String content) {
                            Map<String, String> params = new HashMap<>();
                            // The code request uses the order_id from this reply, not chongzhiid,
                            // and posts to the order endpoint for all three order kinds.
                            params.put("type", data.getData().getType());
                            params.put("order_id", data.getData().getOrder_id());
                            params.put("verify_code", content);
                            HttpClient.getInstance().posts("/api/order/ttfMsgSub", params, new TradeHttpCallback<JsonBean<String>>() {
                                @Override
                                public void onSuccess(JsonBean<String> data) {
                                    // The page closes only after the code request succeeds. A
                                    // wrong code leaves the dialog flow to the HTTP callback's
                                    // error handling.
                                    EventBus.getDefault().post(new MessageEvent(9002));
                                    ToastUtil.show(data.getMsg());

                                    finish();
                                }

                                @Override
                                public boolean showLoadingDialog() {
                                    return true;
                                }
                            });
                        }
                    });
                    // Dismissing the code dialog for any reason enables the pay button again.
                    dialog.setOnDismissListener(payAgain);
                    dialog.show();
                    // Switches the code entry to a numeric keypad.
                    dialog.getDesc().setInputType(InputType.TYPE_CLASS_NUMBER);
                }else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_xcx) {
                    // Set before handing off, so the next onResume, normally the return from the
                    // mini-program, counts as the end of payment.
                    xcxStarted = true;
                    SumPaySdk.startPay(new ReqPayInfo.ReqInfoBuilder(1)
                            .setAppId("YOUR_WECHAT_APP_ID")
                            .setOriginId(data.getData().getOg_app_id())
                            .setPath(data.getData().getPath())
                            .setProgramType(2)
                            .setTokenId(TextUtils.isEmpty(data.getData().getToken())?AllUtils.getTime():data.getData().getToken())
                            .build());
                }
            }

            @Override
            public void onError(Response<JsonBean<PayInFoBean>> response) {
                // super.onError runs first, then the pay button is enabled. This matters for
                // jh_app, which disabled it before the request.
                super.onError(response);
                zhifu.setEnabled(true);
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    /**
     * Submits a rengouid order with the chosen pay_radio. Successful WeChat, bank1 and bank2
     * payments post 9008.
     */
    private void getRenGouPay(String payRadio, String password) {
        // A rengouid order is submitted under order_id. It has no jh_wx branch because pay() never
        // sends jh_wx for this kind.
        Map<String, String> params = new HashMap<>();
        params.put("pay_radio", payRadio);
        params.put("order_id", rengouid);
        if (!TextUtils.isEmpty(password)) {
            params.put("confirm_pass2", password);
        }
        HttpClient.getInstance().posts("/api/crowd/orderPaySave", params, new TradeHttpCallback<JsonBean<PayInFoBean>>() {
            @Override
            public void onSuccess(JsonBean<PayInFoBean> data) {
                if (rg_pay.getCheckedRadioButtonId() == R.id.rb_wechat) {
                    GoPayBean goWXPayBean = new GoPayBean();
                    goWXPayBean.appid = data.getData().getAppid();
                    goWXPayBean.partnerid = data.getData().getPartnerid();
                    goWXPayBean.prepayid = data.getData().getPrepayid();
                    goWXPayBean.timestamp = data.getData().getTimestamp();
                    goWXPayBean.noncestr = data.getData().getNoncestr();
                    goWXPayBean.packages = data.getData().getPackages();
                    goWXPayBean.sign = data.getData().getSign();
                    WxPay.getInstance(Pay.this).pay(goWXPayBean, new PayResultListener() {
                        @Override
                        public void onSuccess(String message) {
                            // Rengou results post Constants.RENGOU_PAY where the recharge flow
                            // posts 9002.
                            EventBus.getDefault().post(new MessageEvent(Constants.RENGOU_PAY));

                            finish();
                        }

                        @Override
                        public void onFail(String message) {
                            ToastUtil.show(message);
                            finish();
                        }
                    });
                } else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_ad || rg_pay.getCheckedRadioButtonId() == R.id.rb_ad2) {

                    // The status string in the reply decides the dialog. For "0" a RenGouNoDialog
                    // is shown. For "1" RENGOU_PAY is posted first, then a RenGouOkDialog. Either
                    // dialog finishes the page when dismissed. Any other status shows nothing and
                    // leaves the page open.
                    if ("0".equals(data.getData().getStatus())) {
                        RenGouNoDialog renGouNoDialog = new RenGouNoDialog(Pay.this, data.getData().getMsg());
                        renGouNoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                        renGouNoDialog.show();
                    } else if ("1".equals(data.getData().getStatus())) {
                        EventBus.getDefault().post(new MessageEvent(Constants.RENGOU_PAY));
                        RenGouOkDialog renGouOkDialog = new RenGouOkDialog(Pay.this, data.getData().getMsg());
                        renGouOkDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                        renGouOkDialog.show();
                    }
                } else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_yun) {

                }else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_juhe) {
                    ToastUtil.show(data.getMsg());
                    TextDialog dialog = new TextDialog(Pay.this, "请输入支付手机验证码");
                    dialog.setItemListener(new OnNoticeListener() {
                        @Override
                        public void setNoticeListener(int type, int postion, String content) {
                            Map<String, String> params = new HashMap<>();
                            params.put("type", data.getData().getType());
                            params.put("order_id", data.getData().getOrder_id());
                            params.put("verify_code", content);
                            HttpClient.getInstance().posts("/api/order/ttfMsgSub", params, new TradeHttpCallback<JsonBean<String>>() {
                                @Override
                                public void onSuccess(JsonBean<String> data) {
                                    // After a correct code the rengou flow toasts and finishes
                                    // without posting any event, unlike the mall and recharge
                                    // flows.
                                    ToastUtil.show(data.getMsg());
                                    finish();
                                }

                                @Override
                                public boolean showLoadingDialog() {
                                    return true;
                                }
                            });
                        }
                    });
                    // Same as the other flows: closing the code dialog enables the pay button.
                    dialog.setOnDismissListener(payAgain);
                    dialog.show();
                    dialog.getDesc().setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }

            @Override
            public void onError(Response<JsonBean<PayInFoBean>> response) {
                super.onError(response);
                zhifu.setEnabled(true);
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    /**
     * Submits a mallid order. Every completion path, including a WeChat failure, opens OrderDetail
     * with the same mallid and then finishes. Only the success paths post Constants.MALL_PAY
     * first.
     */
    private void getMallPay(String payRadio, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("pay_radio", payRadio);
        params.put("order_id", mallid);
        if (!TextUtils.isEmpty(password)) {
            params.put("confirm_pass2", password);
        }
        HttpClient.getInstance().posts("/api/order/orderPaySubmit", params, new TradeHttpCallback<JsonBean<PayInFoBean>>() {
            @Override
            public void onSuccess(JsonBean<PayInFoBean> data) {
                if (rg_pay.getCheckedRadioButtonId() == R.id.rb_wechat) {
                    GoPayBean goWXPayBean = new GoPayBean();
                    goWXPayBean.appid = data.getData().getAppid();
                    goWXPayBean.partnerid = data.getData().getPartnerid();
                    goWXPayBean.prepayid = data.getData().getPrepayid();
                    goWXPayBean.timestamp = data.getData().getTimestamp();
                    goWXPayBean.noncestr = data.getData().getNoncestr();
                    goWXPayBean.packages = data.getData().getPackages();
                    goWXPayBean.sign = data.getData().getSign();
                    WxPay.getInstance(Pay.this).pay(goWXPayBean, new PayResultListener() {
                        @Override
                        public void onSuccess(String message) {
                            EventBus.getDefault().post(new MessageEvent(Constants.MALL_PAY));
                            // OrderDetail is started before finish(), so the user lands on the
                            // order instead of the previous screen.
                            Intent intent = new Intent(Pay.this, OrderDetail.class);
                            intent.putExtra("id", mallid);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onFail(String message) {
                            // A failed WeChat payment still leads to the order detail page after
                            // the message is shown, so the user can see the order's state there.
                            ToastUtil.show(message);
                            Intent intent = new Intent(Pay.this, OrderDetail.class);
                            intent.putExtra("id", mallid);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_ad) {
                    EventBus.getDefault().post(new MessageEvent(Constants.MALL_PAY));
                    Intent intent = new Intent(Pay.this, OrderDetail.class);
                    intent.putExtra("id", mallid);
                    startActivity(intent);
                    finish();
                } else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_ad2) {
                    EventBus.getDefault().post(new MessageEvent(Constants.MALL_PAY));
                    Intent intent = new Intent(Pay.this, OrderDetail.class);
                    intent.putExtra("id", mallid);
                    startActivity(intent);
                    finish();
                } else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_yun) {

                }else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_juhe) {
                    ToastUtil.show(data.getMsg());
                    TextDialog dialog = new TextDialog(Pay.this, "请输入支付手机验证码");
                    dialog.setItemListener(new OnNoticeListener() {
                        @Override
                        public void setNoticeListener(int type, int postion, String content) {
                            Map<String, String> params = new HashMap<>();
                            params.put("type", data.getData().getType());
                            params.put("order_id", data.getData().getOrder_id());
                            params.put("verify_code", content);
                            HttpClient.getInstance().posts("/api/order/ttfMsgSub", params, new TradeHttpCallback<JsonBean<String>>() {
                                @Override
                                public void onSuccess(JsonBean<String> data) {
                                    // The mall code flow posts MALL_PAY and opens OrderDetail only
                                    // after the code request succeeds.
                                    EventBus.getDefault().post(new MessageEvent(Constants.MALL_PAY));
                                    Intent intent = new Intent(Pay.this, OrderDetail.class);
                                    intent.putExtra("id", mallid);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public boolean showLoadingDialog() {
                                    return true;
                                }
                            });
                        }
                    });
                    dialog.setOnDismissListener(payAgain);
                    dialog.show();
                    dialog.getDesc().setInputType(InputType.TYPE_CLASS_NUMBER);
                }else if (rg_pay.getCheckedRadioButtonId() == R.id.rb_xcx) {
                    // Same hand-off as the recharge flow. onResume finishes the mall order by
                    // opening OrderDetail.
                    xcxStarted = true;
                    SumPaySdk.startPay(new ReqPayInfo.ReqInfoBuilder(1)
                            .setAppId("YOUR_WECHAT_APP_ID")
                            .setOriginId(data.getData().getOg_app_id())
                            .setPath(data.getData().getPath())
                            .setProgramType(2)
                            .setTokenId(TextUtils.isEmpty(data.getData().getToken())?AllUtils.getTime():data.getData().getToken())
                            .build());
                }
            }

            @Override
            public void onError(Response<JsonBean<PayInFoBean>> response) {
                super.onError(response);
                zhifu.setEnabled(true);
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the return from the SumPay hand-off counts as a finished payment: mallid opens
        // OrderDetail, chongzhiid posts 9002 and finishes. A rengouid order does neither.
        if (xcxStarted && rg_pay.getCheckedRadioButtonId() == R.id.rb_xcx) {
            // onResume also runs when the page first opens. xcxStarted is still false then, so
            // this block does nothing until a SumPay hand-off.
            if (!TextUtils.isEmpty(mallid)) {
                EventBus.getDefault().post(new MessageEvent(Constants.MALL_PAY));
                Intent intent = new Intent(Pay.this, OrderDetail.class);
                intent.putExtra("id", mallid);
                startActivity(intent);
                finish();
            } else if (!TextUtils.isEmpty(chongzhiid)) {
                EventBus.getDefault().post(new MessageEvent(9002));
                finish();
            }

        }
    }

    @Override
    protected void onTitleListener(View view, int position, String title) {
        // The left title button gets the same leave confirmation as the back key.
        if (position == TitleBar.ACTION_LEFT_BUTTON) {
            show();
        }
    }

    //判断手机是否安装"微信"App
    private boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // A null package list counts as not installed rather than failing.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * super is not called, so the back key never leaves directly. The page closes only through the
     * confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        show();
    }


    /**
     * Asks before leaving. Only a listener call with type 1 finishes the page, and any other type
     * keeps the user here.
     */
    private void show() {
        AllDialog dialog = new AllDialog(Pay.this, "温馨提示", "确定放弃支付？");
        dialog.setItemListener(new OnNoticeListener() {
            @Override
            public void setNoticeListener(int type, int postion, String content) {
                if (1 == type) {
                    finish();
                }
            }
        });
        dialog.show();
        // The button labels are replaced after show(), making the ok button read "continue paying"
        // and the cancel button "give up paying".
        dialog.getOk().setText("继续支付");
        dialog.getQuxiao().setText("放弃支付");
    }

    @Override
    protected void onDestroy() {
        // After super.onDestroy, the countdown view is reset with initTime if it was bound.
        super.onDestroy();
        if (tvPayTime != null) {
            tvPayTime.initTime();
        }
    }
}
