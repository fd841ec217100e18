/*
 * Settings screen. On load it shows the installed version name and asks the server for the latest
 * version, showing the newapp view only when the server's number is above the installed version
 * code. Clicks on six views all go through one onClick switch. Three open other screens, one
 * confirms and then performs logout, one starts an XUpdate check against the same version
 * endpoint, and one fetches an article of type "2" and shows it in Web.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.ArticleInfoBean;
import com.ixvoro.newzhongchou.utils.CustomUpdateParser;
import com.ixvoro.newzhongchou.view.AllDialog;
import com.dorredex.common.ActivityRouter;
import com.dorredex.common.CommonAppConfig;
import com.dorredex.common.appver.AppVerBean;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.UserUtil;
import com.lzy.okgo.model.Response;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.HashMap;
import java.util.Map;

public class Setting extends BaseActivity {

    /**
     * Shows the installed versionName with a "V " prefix; it is set once, in initData.
     */
    @BindView(R.id.app_ver)
    TextView app_ver;
    /**
     * Update indicator: visible only when the server reports a version number above the installed
     * version code, hidden otherwise.
     */
    @BindView(R.id.newapp)
    View newapp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        // getPackageInfo looks up this app's own package, so the text comes from the installed
        // build, e.g. versionName "1.2.0" displays as "V 1.2.0".
        app_ver.setText("V " + getPackageInfo().versionName);
        // The request carries no parameters, and only onSuccess is overridden, so newapp's
        // visibility changes only when a response reaches that method.
        HttpClient.getInstance().posts("/api/login/getversion", null, new TradeHttpCallback<JsonBean<AppVerBean>>() {
            @Override
            public void onSuccess(JsonBean<AppVerBean> bean) {
                // The server version is a string parsed as an integer and compared with the
                // installed versionCode. For example, server "12" against installed 11 shows
                // newapp, while a server value of 11 or lower hides it.
                if (Integer.parseInt(bean.getData().getVersion()) > UpdateUtils.getVersionCode(Setting.this)) {
                    newapp.setVisibility(View.VISIBLE);
                } else {
                    newapp.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One handler serves all six bound views; the switch on the view id picks the action.
     */
    @OnClick({R.id.ziliao, R.id.zhanghao, R.id.zhuxiao, R.id.tuichu, R.id.gengxin, R.id.yinsiview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ziliao:
                startActivity(new Intent(this, ZiLiao.class));
                break;
            case R.id.zhanghao:
                startActivity(new Intent(this, ZhangHao.class));
                break;
            case R.id.zhuxiao:
                startActivity(new Intent(this, ZhuXiao.class));
                break;
            case R.id.tuichu:
                // Logout waits for the dialog: the request is sent only when its listener is
                // called with type 0.
                AllDialog allDialog = new AllDialog(this, "退出登录？");
                allDialog.setItemListener(new OnNoticeListener() {
                    @Override
                    public void setNoticeListener(int type, int pos, String string) {
                        if (type == 0) {
                            HttpClient.getInstance().gets("/api/login/logout", null, new TradeHttpCallback<JsonBean<String>>() {
                                @Override
                                public void onSuccess(JsonBean<String> bean) {
                                    // The stored user bean is cleared before navigating, so the
                                    // user state is already gone when Main starts.
                                    UserUtil.setUserBean(null);

                                    // Main is resolved by its class name through ActivityRouter,
                                    // not by a direct class reference.
                                    Intent intent = ActivityRouter.getIntent(Setting.this, "com.ixvoro.newzhongchou.activity.Main");
                                    // NEW_TASK together with CLEAR_TASK removes every existing
                                    // activity in the task, so Back cannot return to this screen
                                    // or to anything opened before logout.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onError(Response<JsonBean<String>> response) {
                                    super.onError(response);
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
            case R.id.gengxin:
                // XUpdate fetches the URL itself instead of going through HttpClient, so the full
                // address is built from CommonAppConfig.HOST plus the same path used in initData;
                // CustomUpdateParser is handed the response to parse.
                XUpdate.newBuild(Setting.this)
                        .updateUrl(CommonAppConfig.HOST + "/api/login/getversion")
                        .updateParser(new CustomUpdateParser(this))
                        .update();
                break;

            case R.id.yinsiview:
                // Type "2" selects which article the server returns for this entry.
                getXieYiData("2");
                break;
        }
    }

    /**
     * Fetches an article by type and opens it in Web with its title and content. A response whose
     * data is null ends with nothing shown and no message.
     */
    private void getXieYiData(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        // Posts the type as a form parameter, with the loading dialog shown while waiting.
        HttpClient.getInstance().posts("/api/webmember/getArticleInfo", map, new TradeHttpCallback<JsonBean<ArticleInfoBean>>() {
            @Override
            public void onSuccess(JsonBean<ArticleInfoBean> bean) {
                if (bean.getData() == null) {
                    return;
                }
                Web.startWebActivity(Setting.this, bean.getData().getTitle(), "", bean.getData().getContent());
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    /**
     * Returns this app's own PackageInfo. If the lookup throws NameNotFoundException, the stack
     * trace is printed and null is returned.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            PackageManager pm = this.getPackageManager();
            pi = pm.getPackageInfo(this.getPackageName(), 0);

            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

}
