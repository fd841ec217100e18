/*
 * Collects a subscription amount and an image captcha for one RenGouGoodsBean.ListBean item, then
 * requests payment options and opens PayRenGou with them. onCreate fetches a captcha at once: its
 * image is decoded into iv_code, and the server's encrypt code is stored as that view's tag.
 * Tapping the image fetches a new one and clears the typed code. The confirm button checks that
 * both fields are non-empty before setData. setData sends the amount, item id, typed code and tag,
 * and on success forwards the payment list, amount and id to PayRenGou and dismisses.
 */
package com.ixvoro.newzhongchou.dialong;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.PayRenGou;
import com.ixvoro.newzhongchou.bean.CodeImgBean;
import com.ixvoro.newzhongchou.bean.PayRenGouBean;
import com.ixvoro.newzhongchou.bean.RenGouGoodsBean;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RenGouDialog extends Dialog {
    private Context mContext;
    /**
     * The item being subscribed to. Its name and msg are shown, and its id is sent to the server
     * and forwarded to PayRenGou.
     */
    RenGouGoodsBean.ListBean mEntity;

    public void setItemListener(OnNoticeListener listener) {
        mItemSelectListener = listener;
    }

    private OnNoticeListener mItemSelectListener; // 监听器实例


    public RenGouDialog(Context context, RenGouGoodsBean.ListBean entity) {
        super(context);
        mContext = context;
        mEntity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rengou);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setGravity(Gravity.CENTER);

        findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView title = (TextView) findViewById(R.id.title), msg = (TextView) findViewById(R.id.msg);
        iv_code = (ImageView) findViewById(R.id.iv_code);
        num = (EditText) findViewById(R.id.num);
        et_code = (EditText) findViewById(R.id.et_code);
        title.setText(mEntity.getName());
        // The item message is shown after a fixed note prefix.
        msg.setText("注：" + mEntity.getMsg());

        findViewById(R.id.quxiao1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Tapping the captcha image replaces it with a fresh one.
        iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getYanZhengMa();
            }
        });

        findViewById(R.id.rengou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here. The amount is sent exactly as typed, with no
                // numeric parsing.
                if (TextUtils.isEmpty(num.getText().toString())) {
                    ToastUtil.show("请输入消费认购数量");
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtil.show("请输入图形验证码");
                    return;
                }
                setData();
            }
        });
        // The first captcha is requested during creation, so the tag is normally set before the
        // user can submit.
        getYanZhengMa();
    }

    /**
     * iv_code's tag holds the encrypt code of the captcha currently displayed.
     */
    ImageView iv_code;
    EditText num, et_code;

    /**
     * Posts with no parameters. The image string is split on commas and the part after the first
     * comma is Base64-decoded, so the string needs a prefix such as a data URI header. Example:
     * "prefix,QUJD" decodes "QUJD" into the bytes handed to BitmapFactory.
     */
    private void getYanZhengMa() {
        HttpClient.getInstance().posts("/api/login/getVerifyCode", null, new TradeHttpCallback<JsonBean<CodeImgBean>>() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(JsonBean<CodeImgBean> data) {
                byte[] decodedString = Base64.decode(data.getData().getImage().split(",")[1], Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                // The image and the tag are set together so the shown captcha matches the encrypt
                // code sent later. The input is cleared because any earlier entry belongs to the
                // old image.
                iv_code.setImageBitmap(decodedByte);
                iv_code.setTag(data.getData().getEncryptCode());
                et_code.setText("");
            }
        });
    }

    /**
     * Submits the order with a loading dialog; the navigation below runs only from onSuccess.
     */
    private void setData() {
        // With no captcha loaded yet, one is asked for first.
        if (iv_code.getTag() == null) {
            getYanZhengMa();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("money", num.getText().toString());
        map.put("id", mEntity.getId());
        map.put("verify_code", et_code.getText().toString());
        // The tag is set only once a captcha has loaded.
        map.put("encrypt_code", iv_code.getTag().toString());
        HttpClient.getInstance().posts("/api/crowd/subCrowdPayInfo", map, new TradeHttpCallback<JsonBean<PayRenGouBean>>() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(JsonBean<PayRenGouBean> json) {
                Intent intent = new Intent(mContext, PayRenGou.class);
                // The payment list is cast to Serializable for the extra, so its runtime type must
                // be serializable. The amount is re-read from the field at success time, not at
                // submit time.
                intent.putExtra("data", (Serializable) json.getData().getPaymentList());
                intent.putExtra("money", num.getText().toString());
                intent.putExtra("id", mEntity.getId());
                // The activity starts from the dialog's context before the dialog closes.
                mContext.startActivity(intent);
                dismiss();
            }
        });
    }
}
