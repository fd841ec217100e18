/*
 * Shows a payment screen for an order. The amount and order id arrive as intent extras, together
 * with a list of payment options. Each option with a recognised sheet value becomes a tappable row
 * inside the radio group, and pressing the pay button submits the order. Only the bank1 choice
 * sends a request. The server's status then picks a failure or success dialog, and dismissing
 * either dialog closes the screen. Leaving by the back key or the title button goes through a
 * confirmation dialog instead of closing at once.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.PayBean;
import com.ixvoro.newzhongchou.bean.PayInFoBean;
import com.ixvoro.newzhongchou.dialong.RenGouNoDialog;
import com.ixvoro.newzhongchou.dialong.RenGouOkDialog;
import com.ixvoro.newzhongchou.view.AllDialog;
import com.dorredex.common.Constants;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.ClickUtils;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.widget.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

public class PayRenGou extends BaseActivity {
    @BindView(R.id.actual_total_money)
    TextView actual_total_money;
    @BindView(R.id.rg_pay)
    RadioGroup rg_pay;
    @BindView(R.id.zhifu)
    Button zhifu;
    /**
     * Payment rows, one per supported sheet value. Each stays null until the first matching entry
     * is inflated, and that null check is what keeps a duplicate entry from adding a second row.
     */
    View wechatItem,bankItem,bank2Item,yunItem,juheItem,zfbItem;
    /**
     * Amount and order id are read as strings in initData and sent unchanged in the submit
     * request.
     */
    private String money;
    private List<PayBean.PaymentListBean> paymentList;
    private String id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_payrengou;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle parsedBundle) {

    }

    @Override
    protected void initData() {
        // All three extras are read before setPayUI runs, and setPayUI needs the "data" extra to
        // hold a list because it calls size() on it.
        money =  getIntent().getStringExtra("money");
        id =  getIntent().getStringExtra("id");
        paymentList = (List<PayBean.PaymentListBean>) getIntent().getSerializableExtra("data");
        actual_total_money.setText("\u00a5"+money);
        setPayUI(paymentList);
    }
    /**
     * Walks the options in list order and appends a row to rg_pay for each recognised sheet value,
     * skipping entries with any other sheet value. Each row is inflated with a null parent and
     * added at full width with a height of 51 dp converted to pixels. Tapping anywhere on a row
     * checks the radio button id tied to that option, so selection works without hitting the
     * button itself.
     */
    private void setPayUI(List<PayBean.PaymentListBean> list){
        int size = list.size();
        for(int i=0;i<size;i++){
            if("bank1".equals(list.get(i).getSheet())){   //余额支付
                if(bankItem == null){
                    bankItem = LayoutInflater.from(this).inflate(R.layout.item_bank_pay,null);
                    ((TextView)bankItem.findViewById(R.id.title)).setText(list.get(i).getName());
                    ((TextView)bankItem.findViewById(R.id.balance)).setText("\u4f59\u989d:"+list.get(i).getBalance());
                    bankItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rg_pay.check(R.id.rb_ad);
                        }
                    });
                    rg_pay.addView(bankItem,LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this,51));
                }
            }else if("bank2".equals(list.get(i).getSheet())){   //余额2支付
                if(bank2Item == null){
                    bank2Item = LayoutInflater.from(this).inflate(R.layout.item_bank2_pay,null);
                    ((TextView)bank2Item.findViewById(R.id.title)).setText(list.get(i).getName());
                    ((TextView)bank2Item.findViewById(R.id.balance)).setText("\u4f59\u989d:"+list.get(i).getBalance());
                    bank2Item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rg_pay.check(R.id.rb_ad2);
                        }
                    });
                    rg_pay.addView(bank2Item,LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this,51));
                }
            }else if("wx_app".equals(list.get(i).getSheet())){   //微信支付
                if(wechatItem == null){
                    wechatItem = LayoutInflater.from(this).inflate(R.layout.item_wechat_pay,null);
                    ((TextView)wechatItem.findViewById(R.id.title)).setText(list.get(i).getName());
                    wechatItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rg_pay.check(R.id.rb_wechat);
                        }
                    });
                    rg_pay.addView(wechatItem,LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this,51));
                    // The wechat row is the only one that checks itself when added, so it is
                    // preselected if present. Otherwise nothing is checked until the user taps a
                    // row.
                    rg_pay.check(R.id.rb_wechat);
                }
            }else if("ysf_app".equals(list.get(i).getSheet())){   //云闪付
                if(yunItem  == null){
                    yunItem = LayoutInflater.from(this).inflate(R.layout.item_yun_pay,null);
                    ((TextView)yunItem.findViewById(R.id.title)).setText(list.get(i).getName());
                    yunItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rg_pay.check(R.id.rb_yun);
                        }
                    });
                    rg_pay.addView(yunItem,LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this,51));
                }
            }else if("jh_app".equals(list.get(i).getSheet())){   //聚合支付
                if(juheItem == null){
                    juheItem = LayoutInflater.from(this).inflate(R.layout.item_juhe_pay,null);
                    ((TextView)juheItem.findViewById(R.id.title)).setText(list.get(i).getName());
                    juheItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rg_pay.check(R.id.rb_juhe);
                        }
                    });
                    rg_pay.addView(juheItem,LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this,51));
                }
            }else if("zfb_app".equals(list.get(i).getSheet())){   //支付宝支付
                if(zfbItem == null){
                    zfbItem = LayoutInflater.from(this).inflate(R.layout.item_zfb_pay,null);
                    ((TextView)zfbItem.findViewById(R.id.title)).setText(list.get(i).getName());
                    zfbItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rg_pay.check(R.id.rb_zfb);
                        }
                    });
                    rg_pay.addView(zfbItem,LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this,51));
                }
            }
        }
    }
    @OnClick({R.id.zhifu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhifu:
                // pay() runs only when ClickUtils.isFastClick() returns true, and clicks have
                // already passed through the binding's debouncing listener before reaching this
                // method.
                if(ClickUtils.isFastClick()){
                    pay();
                }
                break;
        }
    }
    /**
     * Dispatches on the currently checked id. Only rb_ad leads to a request, with pay_radio
     * "bank1". The other known ids show the same fixed toast, and with nothing checked (-1) no
     * branch matches and nothing happens.
     */
    private void pay(){
        if(rg_pay.getCheckedRadioButtonId() == R.id.rb_wechat){  //微信支付
            ToastUtil.show("\u6682\u4e0d\u652f\u6301");
        }else if(rg_pay.getCheckedRadioButtonId() == R.id.rb_ad){  //余额支付
            getRenGouPay("bank1");
        }else if(rg_pay.getCheckedRadioButtonId() == R.id.rb_ad2){  //余额2支付
            ToastUtil.show("\u6682\u4e0d\u652f\u6301");
        }else if(rg_pay.getCheckedRadioButtonId() == R.id.rb_yun){  //云闪付
            ToastUtil.show("\u6682\u4e0d\u652f\u6301");
        }else if(rg_pay.getCheckedRadioButtonId() == R.id.rb_juhe){  //聚合支付
            ToastUtil.show("\u6682\u4e0d\u652f\u6301");
        }else if(rg_pay.getCheckedRadioButtonId() == R.id.rb_zfb){  //支付宝支付
            ToastUtil.show("\u6682\u4e0d\u652f\u6301");
        }
    }
    /**
     * Posts the order id, amount and chosen method to /api/crowd/subOrder, with a loading dialog
     * shown while the request runs.
     */
    private void getRenGouPay(String pay_radio){
        Map<String, String> params = new HashMap();
        params.put("id", id);
        params.put("money", money);
        params.put("pay_radio", pay_radio);
        HttpClient.getInstance().posts("/api/crowd/subOrder", params,
                new TradeHttpCallback<JsonBean<PayInFoBean>>() {
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                    @Override
                    public void onSuccess(final JsonBean<PayInFoBean> bean) {
                        // The branch is picked from the selection at the moment the response
                        // arrives, not from pay_radio. A change of selection during the request
                        // therefore changes which branch runs, and only the rb_ad branch acts.
                        if(rg_pay.getCheckedRadioButtonId() == R.id.rb_wechat){  //微信支付
                        }else if(rg_pay.getCheckedRadioButtonId() == R.id.rb_ad){  //payDialog
                            // Status "0" shows the failure dialog with the server message. Status
                            // "1" posts RENGOU_PAY on the default EventBus before showing the
                            // success dialog. Any other status shows nothing, and the screen stays
                            // open.
                            if("0".equals(bean.getData().getStatus())){//失败
                                RenGouNoDialog renGouNoDialog = new RenGouNoDialog(PayRenGou.this,bean.getData().getMsg());
                                renGouNoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        // Dismissing either result dialog finishes the activity,
                                        // so a result always ends this screen.
                                        finish();
                                    }
                                });
                                renGouNoDialog.show();
                            }else  if("1".equals(bean.getData().getStatus())){//成功
                                EventBus.getDefault().post(new MessageEvent(Constants.RENGOU_PAY));
                                RenGouOkDialog renGouOkDialog = new RenGouOkDialog(PayRenGou.this,bean.getData().getMsg());
                                renGouOkDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        finish();
                                    }
                                });
                                renGouOkDialog.show();
                            }
                        }  else if(rg_pay.getCheckedRadioButtonId() == R.id.rb_yun){  //云闪付

                        }  else if(rg_pay.getCheckedRadioButtonId() == R.id.rb_juhe){  //聚合支付

                        }  else if(rg_pay.getCheckedRadioButtonId() == R.id.rb_zfb){  //支付宝支付

                        }
                    }
                });

    }
    @Override
    protected void onTitleListener(View v, int titlefun, String title) {
        // The left title button asks for the same confirmation as the back key.
        if(TitleBar.ACTION_LEFT_BUTTON == titlefun)
            show();
    }
    /**
     * The superclass is not called, so the back key never closes the screen directly; it only
     * opens the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        show();
    }
    /**
     * Builds the leave-confirmation dialog. Its listener finishes the activity only when the first
     * argument is 1, and any other value leaves the screen open. Both button labels are replaced
     * after show() is called.
     */
    private void show(){
        AllDialog dialog = new AllDialog(this,"\u6e29\u99a8\u63d0\u793a","\u786e\u5b9a\u653e\u5f03\u652f\u4ed8\uff1f");
        dialog.setItemListener(new OnNoticeListener() {
            @Override
            public void setNoticeListener(int quxiao, int position, String moth) {
                if(1==quxiao){
                    finish();
                }
            }
        });
        dialog.show();
        dialog.getOk().setText("\u7ee7\u7eed\u652f\u4ed8");
        dialog.getQuxiao().setText("\u653e\u5f03\u652f\u4ed8");
    }
}
