/*
 * Offline recharge form: the user picks a payment account, uploads a proof-of-transfer image,
 * enters an amount and submits all three. getData loads the balance text and the account list when
 * the screen starts, and the account picker works from that list. Choosing an account sets bankid
 * and shows either its bank details or its icon, depending on the account type. A successful
 * upload sets proof. The okbt tap checks the amount, then bankid, then proof, before it posts.
 * Tapping the icon opens Photo with that icon's address.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.ChongZhiXianXiaBean;
import com.ixvoro.newzhongchou.pop.ZhangHuPop;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnUpdateImgListener;
import com.dorredex.common.utils.GlideUtil;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.utils.UpdateImageUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChongZhiXianXia extends BaseActivity {
    @BindView(R.id.bankimg)
    RoundedImageView bankimg;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.banview)
    LinearLayout banview;
    @BindView(R.id.bank_number)
    TextView bank_number;
    @BindView(R.id.bank_username)
    TextView bank_username;
    @BindView(R.id.bank_names)
    TextView bank_names;
    @BindView(R.id.zhanghutext)
    TextView zhanghutext;
    @BindView(R.id.addimg)
    RoundedImageView addimg;
    @BindView(R.id.money)
    EditText money;

    /**
     * Filled only by getData. It stays empty until the page request succeeds, and the zhanghu
     * check depends on that.
     */
    private List<ChongZhiXianXiaBean.ListBean> listdata = new ArrayList<>();

    /**
     * Stays null until an account is picked in the pop.
     */
    private String bankid;
    /**
     * Stays null until an image upload succeeds. A later upload replaces the value.
     */
    private String proof;
    /**
     * Starts empty, so a bankimg tap does nothing until an icon account (type 1 or 2) has been
     * picked. Picking a type 3 account later hides the view but keeps this value.
     */
    private String bankimgstr="";

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitychongzhixianxia;
    }

    @OnClick({R.id.zhanghu, R.id.addimg, R.id.okbt,R.id.bankimg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhanghu:
                // Until the account list has loaded, or if the server returned none, the pop is
                // not opened and a toast is shown.
                if (listdata.size() == 0) {
                    ToastUtil.show("暂无支付方式");
                    return;
                }
                ZhangHuPop pop = new ZhangHuPop(this, listdata);
                pop.setOnNoticeListener(new ZhangHuPop.OnBankListener() {
                    @Override
                    public void setListener(ChongZhiXianXiaBean.ListBean bean) {
                        // The account id is stored for submission whatever the type. The label
                        // shows the account's bank name.
                        bankid = bean.getId();
                        zhanghutext.setText(bean.getBank_names());
                        // Writing the constant first means a null type matches nothing. A type
                        // other than 1, 2 or 3 updates only bankid and the label, and both views
                        // keep their previous visibility.
                        if ("3".equals(bean.getType())) {
                            bankimg.setVisibility(View.GONE);
                            banview.setVisibility(View.VISIBLE);
                            bank_number.setText(bean.getBank_number());
                            bank_username.setText(bean.getBank_username());
                            bank_names.setText(bean.getBank_names());
                        } else if ("2".equals(bean.getType()) || "1".equals(bean.getType())) {
                            bankimg.setVisibility(View.VISIBLE);
                            banview.setVisibility(View.GONE);
                            bankimgstr=bean.getBank_icon();
                            GlideUtil.showImg(ChongZhiXianXia.this, bean.getBank_icon(), bankimg);
                        }
                    }
                });
                pop.showPopupWindow();
                break;
            case R.id.addimg:
                // The callback's string is both drawn into addimg and kept as proof. The same
                // value is later sent as the "proof" parameter.
                UpdateImageUtil.getInstance().startSelector(this, "other", new OnUpdateImgListener() {
                    @Override
                    public void onSuccess(String substring, File file) {
                        GlideUtil.showImg(ChongZhiXianXia.this, substring, addimg);
                        proof = substring;
                    }
                });
                break;
            case R.id.okbt:
                // Only emptiness is checked here. The amount is sent as typed, without numeric
                // parsing.
                if (TextUtils.isEmpty(money.getText().toString())) {
                    ToastUtil.show("输入预购金额");
                    return;
                }

                if (TextUtils.isEmpty(bankid)) {
                    ToastUtil.show("请选择支付方式");
                    return;
                }

                if (TextUtils.isEmpty(proof)) {
                    ToastUtil.show("请上传打款凭证");
                    return;
                }

                // "id" carries the chosen account's id, not a recharge id.
                Map<String, String> map = new HashMap<>();
                map.put("money", money.getText().toString());
                map.put("proof", proof);
                map.put("id", bankid);
                HttpClient.getInstance().gets("/api/finance/underRechargeSave", map, new TradeHttpCallback<JsonBean<JSONObject>>() {
                    @Override
                    public void onSuccess(JsonBean<JSONObject> bean) {
                        // Shows the server's message and closes the form. The failure path is left
                        // to TradeHttpCallback.
                        ToastUtil.show(bean.getMsg());
                        finish();
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });
                break;
            case R.id.bankimg:
                if (TextUtils.isEmpty(bankimgstr)){
                    return;
                }
                // Photo receives a list with a single entry and position 0 in a Bundle. The cast
                // works because ArrayList is Serializable.
                List<String> list = new ArrayList<>();
                list.add(bankimgstr);
                Intent intent = new Intent(this, Photo.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                bundle.putSerializable("list", (Serializable) list);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Called only from initData in this class. No parameters are sent.
     */
    private void getData() {
        HttpClient.getInstance().gets("/api/finance/underRechargePage", null, new TradeHttpCallback<JsonBean<ChongZhiXianXiaBean>>() {
            @Override
            public void onSuccess(JsonBean<ChongZhiXianXiaBean> bean) {
                if (bean != null) {
                    if (bean.getData() != null) {
                        balance.setText(("当前广告补贴剩余 " + bean.getData().getBalance()));
                        // Appends rather than replaces, so the list holds the accounts from this
                        // one request.
                        listdata.addAll(bean.getData().getList());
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
