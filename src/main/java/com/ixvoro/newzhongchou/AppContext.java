/*
 * Application class that sets up process-wide services once, when the app process starts. onCreate
 * runs the parent setup first, then init. init starts the payment SDK, the HTTP client, the file
 * root path, the crash handler, user state and routing. On Android 9 only, it changes a hidden
 * ActivityThread field by reflection. Last, it configures XUpdate for manual, non-silent update
 * checks over the OkGo-based HTTP service.
 */
package com.ixvoro.newzhongchou;

import android.os.Build;
import android.util.Log;

import cn.sumpay.sdkpay.api.SumPaySdk;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvoro.newzhongchou.activity.Setting;
import com.ixvoro.newzhongchou.utils.OKGoUpdateHttpService;
import com.dorredex.common.CommonAppContext;
import com.dorredex.common.crash.CrashHandler;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.utils.AppManager;
import com.dorredex.common.utils.FileUtils;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.utils.UserUtil;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppContext extends CommonAppContext {

    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the parent application context is set up before any
        // service below starts.
        init();

    }

    private void init() {
        SumPaySdk.initPaySdk(this, true);
        HttpClient.getInstance().init();
        FileUtils.getInstance().createRootPath();
        CrashHandler.getInstance().init(getApplicationContext());
        UserUtil.initUserUtil();
        //适配安卓9.0
        closeAndroidPDialog();
        ARouter.init(this);
        initXUpdate();
    }

    private void initXUpdate() {
        // The HTTP service must be set before init, because XUpdate uses it for its network
        // requests.
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)
                .isGet(false)
                .isAutoMode(false)                              //默认设置非自动模式，可根据具体使用配置
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        // Every failure is logged, but a toast appears only while Setting is the
                        // current activity. Within that case, the toast shows for every code
                        // except 3001; the 2004 branch also falls under that rule.
                        Log.i("mylog1", "XUpdate: "+error.getDetailMsg());
                        // The whole lookup chain is in a try block, so no exception here leaves
                        // XUpdate's callback.
                        try {
                            if (AppManager.getAppManager().currentActivity().getComponentName().getClassName().equals(Setting.class.getName())){
                                if (error.getCode() == 2004){
                                    ToastUtil.show(error.toString());
                                }else if (error.getCode() != 3001){
                                    ToastUtil.show(error.toString());
                                }
                            }
                        }catch (Exception e){
                        }

                    }
                })//可配置版本更新中的toast提示
                .supportSilentInstall(false)
                //设置网络请求库
                .setIUpdateHttpService(new OKGoUpdateHttpService())   //这个必须设置！实现网络请求功能。
                //这两个必须设置
                .init(this);   //这个必须初始化
    }

    private void closeAndroidPDialog() {
        // Runs on API level 28 only. Other versions skip all reflection.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.P){
            try{
                // Looks up the hidden String constructor of PackageParser$Package and makes it
                // accessible. A failure is only printed and does not stop the next step.
                Class aClass = Class.forName("android.content.pm.PackageParser$Package");
                Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                // Gets the process's ActivityThread through its static currentActivityThread
                // method and sets its mHiddenApiWarningShown field to true.
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }
}
