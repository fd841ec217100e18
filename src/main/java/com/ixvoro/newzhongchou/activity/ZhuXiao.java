/*
 * Account cancellation screen. On start it posts to /api/index/CancelMsg and shows the returned
 * message. The quxiao button closes the screen, and the baocun button opens a confirm dialog. Only
 * when the dialog reports index 0 does it call /api/member/userCancel. On success the saved user
 * is cleared and Main is started as a fresh task.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.ZhuXiaoBean;
import com.ixvoro.newzhongchou.view.AllDialog;
import com.dorredex.common.ActivityRouter;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.UserUtil;

/**
 * 注销
 */
public class ZhuXiao extends BaseActivity {
    @BindView(R.id.desc)
    TextView desc;

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Posts with no parameters; the msg from the response data fills desc.
        HttpClient.getInstance().posts("/api/index/CancelMsg", null, new TradeHttpCallback<JsonBean<ZhuXiaoBean>>() {
            @Override
            public void onSuccess(JsonBean<ZhuXiaoBean> bean) {
                desc.setText(bean.getData().getMsg());
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    @OnClick({R.id.quxiao, R.id.baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quxiao:
                finish();
                break;
            case R.id.baocun:
                AllDialog allDialog = new AllDialog(this, "确定注销？");
                allDialog.setItemListener(new OnNoticeListener() {
                    @Override
                    public void setNoticeListener(int postions, int position, String bt) {
                        // The dialog reports the chosen option in postions, and any value other
                        // than 0 sends no request.
                        if (postions == 0) {
                            HttpClient.getInstance().gets("/api/member/userCancel", null, new TradeHttpCallback<JsonBean<String>>() {
                                @Override
                                public void onSuccess(JsonBean<String> bean) {
                                    // The saved user bean is cleared before navigation, so Main
                                    // starts with no logged-in user in UserUtil.
                                    UserUtil.setUserBean(null);
                                    // Main is resolved through ActivityRouter from its class name
                                    // string, not from a class reference.
                                    Intent intent = ActivityRouter.getIntent(ZhuXiao.this, "com.ixvoro.newzhongchou.activity.Main");
                                    // NEW_TASK together with CLEAR_TASK removes the existing
                                    // activities of the task, so Back cannot return to the
                                    // cancelled user's screens; finish() also ends this activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public boolean showLoadingDialog() {
                                    return true;
                                }
                            });
                        }
                    }
                });
                allDialog.show();

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuxiao;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }
}
