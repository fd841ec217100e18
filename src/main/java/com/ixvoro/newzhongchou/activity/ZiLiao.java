/*
 * Profile screen that fills its views from the user bean saved in UserUtil: avatar, nickname,
 * username, and either the real-name section or the prompt to verify. Taps open the avatar screen,
 * open a nickname dialog that posts to /api/member/saveprofile, open the verification screen, or
 * copy the username to the clipboard. After a successful nickname change, both the label and the
 * saved bean are updated. Login events redraw the whole screen.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.dialong.TextDialog;
import com.dorredex.common.Constants;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.bean.UserBean;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.GlideUtil;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 资料
 */
public class ZiLiao extends BaseActivity {
    @BindView(R.id.touxiang)
    RoundedImageView touxiang;
    @BindView(R.id.alias)
    TextView alias;// 昵称
    @BindView(R.id.tuiguangma)
    TextView tuiguangma;// 注册用户名
    @BindView(R.id.renzhengview)
    LinearLayout renzhengview;
    @BindView(R.id.renzhengview1)
    LinearLayout renzhengview1;
    @BindView(R.id.truename)
    TextView truename;
    @BindView(R.id.card)
    TextView card;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Refreshes only for an ACTION_LOGIN event that carries data while isLogined() holds.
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
        UserBean userBean = UserUtil.getUserBean();
        // An empty avatar path skips loading, which leaves touxiang with its layout image.
        if(!TextUtils.isEmpty(userBean.getHead_pic())){
            GlideUtil.showImg(this, userBean.getHead_pic(), touxiang);
        }
        alias.setText(userBean.getAlias());
        tuiguangma.setText(userBean.getUsername());
        // The literal comes first in the comparison, so a null is_realname takes the else branch.
        if ("1".equals(userBean.getIs_realname())) {// 是否实名（1已实名）
            // The two sections are switched as a pair so only one shows. For example, is_realname
            // "1" shows renzhengview1 with name and card, while "0" shows the renzhengview prompt.
            renzhengview.setVisibility(View.GONE);
            renzhengview1.setVisibility(View.VISIBLE);
            truename.setText(userBean.getTruename());
            card.setText(userBean.getCard());
        } else {
            renzhengview1.setVisibility(View.GONE);
            renzhengview.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.touxiang, R.id.renzhengview, R.id.fuzhi, R.id.aliasview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.touxiang:// 修改头像
                startActivity(new Intent(this, HeadImg.class));
                break;
            case R.id.aliasview:// 修改昵称
                // The dialog's callback passes the entered text as bt, which is sent to the server
                // as alias exactly as entered.
                TextDialog textDialog = new TextDialog(this, "修改昵称");
                textDialog.setItemListener(new OnNoticeListener() {
                    @Override
                    public void setNoticeListener(int postions, int position, String bt) {
                        Map<String, String> map = new HashMap<>();
                        map.put("alias", bt);
                        HttpClient.getInstance().posts("/api/member/saveprofile", map, new TradeHttpCallback<JsonBean<String>>() {
                            @Override
                            public void onSuccess(JsonBean<String> bean) {
                                ToastUtil.show(bean.getMsg());
                                // Local state changes only here, after success. The label shows
                                // bt, and the saved bean gets the new alias and is written back,
                                // so later setUi calls and any other reader of UserUtil see the
                                // new nickname.
                                alias.setText(bt);
                                UserBean userBean = UserUtil.getUserBean();
                                userBean.setAlias(bt);
                                UserUtil.setUserBean(userBean);
                            }

                            @Override
                            public boolean showLoadingDialog() {
                                return true;
                            }
                        });
                    }
                });
                textDialog.show();
                break;
            case R.id.renzhengview:// 实名认证
                startActivity(new Intent(this, RenZhengPay.class));
                break;
            case R.id.fuzhi:// 复制
                // Copies the text currently shown in tuiguangma, which setUi fills with the
                // username, as a plain-text clip.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", tuiguangma.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtil.show("复制成功");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ziliao;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }
}
