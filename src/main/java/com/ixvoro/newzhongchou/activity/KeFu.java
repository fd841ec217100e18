/*
 * Loads one contact record from "/api/webmember/customer" when the screen starts and fills two
 * images, two account labels and a phone line from it. The response is kept in alldata, which the
 * click handler reads. Until it arrives, taps on the images and labels return without doing
 * anything, and the phone line checks its tag instead. Tapping an image opens Photo with a
 * one-item list holding that image's URL. Tapping a label copies that account to the clipboard,
 * and tapping the phone line dials the stored number.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.KeFuBean;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.GlideUtil;
import com.dorredex.common.utils.PhoneUtil;
import com.dorredex.common.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KeFu extends BaseActivity {
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.qqtext)
    TextView qqtext;
    @BindView(R.id.weixintext)
    TextView weixintext;
    @BindView(R.id.qq)
    RoundedImageView qq;
    @BindView(R.id.weixin)
    RoundedImageView weixin;
    /**
     * Response body from the last successful request. It is null until onSuccess runs, and the
     * image and label taps check for that.
     */
    KeFuBean alldata;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kefu;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        // No parameters are posted; the callback receives the whole record at once.
        HttpClient.getInstance().posts("/api/webmember/customer", null, new TradeHttpCallback<JsonBean<KeFuBean>>() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(JsonBean<KeFuBean> data) {
                alldata = data.getData();
                GlideUtil.showImg(KeFu.this, data.getData().getQq_code(), qq);
                qqtext.setText(data.getData().getQqs());

                GlideUtil.showImg(KeFu.this, data.getData().getWx_code(), weixin);
                weixintext.setText(data.getData().getWxaccount());
                // The shown text carries a label prefix, so the bare number is stored separately
                // in the tag for dialing.
                tel.setText("客服热线："+data.getData().getTels());
                tel.setTag(data.getData().getTels());
            }
        });
    }

    @OnClick({R.id.tel, R.id.qqtext, R.id.weixintext,R.id.qq, R.id.weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tel:
                // The tag is null before the response arrives and empty if the server sent no
                // number; both cases skip dialing.
                if (tel.getTag() == null || TextUtils.isEmpty(tel.getTag().toString())) {
                    return;
                }
                PhoneUtil.call(KeFu.this, tel.getTag().toString());
                break;
            case R.id.qq:
                if (alldata==null) {
                    return;
                }
                List<String> urls = new ArrayList<>();
                urls.add(alldata.getQq_code());
                Intent intent = new Intent(KeFu.this, Photo.class);
                Bundle bundle = new Bundle();
                // Photo gets position 0 and the list under "list"; with one entry, 0 is the only
                // valid position. The ArrayList is cast to Serializable so it can travel in the
                // Bundle.
                bundle.putInt("position", 0);
                bundle.putSerializable("list",(Serializable)urls);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.qqtext:
                if (alldata==null) {
                    return;
                }
                // Copies the raw account string as plain text; "Label" is only the clip's
                // description, not its content.
                ClipboardManager cm = (ClipboardManager) getSystemService(KeFu.this.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", alldata.getQqs());
                cm.setPrimaryClip(mClipData);
                ToastUtil.show("复制成功");
                break;
            case R.id.weixin:
                if (alldata==null) {
                    return;
                }
                List<String> imgss = new ArrayList<>();
                imgss.add(alldata.getWx_code());
                Intent intent2 = new Intent(KeFu.this, Photo.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("position", 0);
                bundle2.putSerializable("list",(Serializable)imgss);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.weixintext:
                if (alldata==null) {
                    return;
                }
                ClipboardManager cm2 = (ClipboardManager) getSystemService(KeFu.this.CLIPBOARD_SERVICE);
                ClipData mClipData2 = ClipData.newPlainText("Label", alldata.getWxaccount());
                cm2.setPrimaryClip(mClipData2);
                ToastUtil.show("复制成功");
                break;
        }
    }
}
