/*
 * Shows the current user's head_pic in touxiang. Tapping touxiang opens the picture in Photo, and
 * xiugai runs an image select-and-crop flow that saves the result. The URL from UpdateImageUtil is
 * posted to /api/member/saveprofile as head_pic; on success it is shown, written back into the
 * cached UserBean through UserUtil, and the activity finishes. The user bean is read from UserUtil
 * each time it is needed rather than kept in a field.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeadImg extends BaseActivity {
    @BindView(R.id.touxiang)
    RoundedImageView touxiang;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_headimg;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        UserBean userBean = UserUtil.getUserBean();
        // With an empty or null head_pic the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(userBean.getHead_pic())){
            GlideUtil.showImg(this,userBean.getHead_pic(),touxiang);
        }
    }

    @OnClick({R.id.touxiang, R.id.xiugai,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.touxiang:
                UserBean userBean = UserUtil.getUserBean();
                // Tapping does nothing when no picture is set.
                if (!TextUtils.isEmpty(userBean.getHead_pic())){
                    // The bundle carries a one-item URL list under "list" and start index 0 under
                    // "position".
                    List<String> list = new ArrayList<>();
                    list.add(userBean.getHead_pic());
                    Intent intent = new Intent(this,Photo.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position",0);
                    // The cast succeeds because the object is an ArrayList, which is Serializable,
                    // though the declared List type isn't.
                    bundle.putSerializable("list", (Serializable) list);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.xiugai:
                // "face" is passed through to the selector; the listener gets a URL and a File,
                // and only the URL is used.
                UpdateImageUtil.getInstance().startSelectorWithCrop(this, "face", new OnUpdateImgListener() {
                    @Override
                    public void onSuccess(String url, File file) {
                        Map<String,String> map = new HashMap<>();
                        map.put("head_pic",url);
                        HttpClient.getInstance().posts("/api/member/saveprofile", map, new TradeHttpCallback<JsonBean<String>>() {
                            @Override
                            public void onSuccess(JsonBean<String> msgBean) {
                                ToastUtil.show(msgBean.getMsg());
                                // After the save succeeds, shows the new URL, stores it in the
                                // cached UserBean so other readers of UserUtil get it, and then
                                // closes the screen.
                                GlideUtil.showImg(HeadImg.this,url,touxiang);
                                UserBean userBean = UserUtil.getUserBean();
                                userBean.setHead_pic(url);
                                UserUtil.setUserBean(userBean);
                                finish();
                            }

                            @Override
                            public boolean showLoadingDialog() {
                                return true;
                            }
                        });
                    }
                });
                break;
        }
    }
}
