/*
 * Base screen class that fixes the startup order: status bar styling, an entry in AppManager's
 * stack, layout and view binding, the title bar listener, optional EventBus registration, a login
 * gate, a network warning and finally the subclass hooks. Subclasses switch steps off by
 * overriding isNeedLogin, isNet, isEyes and useEventBus. It also keeps one pending
 * runtime-permission request and a loading cover made by request(). onDestroy undoes the stack
 * entry and the EventBus registration.
 */
package com.dorredex.common.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dorredex.common.ActivityRouter;
import com.dorredex.common.R;
import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.interfaces.PermissionListener;
import com.dorredex.common.them.Eyes;
import com.dorredex.common.utils.AppManager;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.utils.UserUtil;
import com.dorredex.common.widget.LoadingController;
import com.dorredex.common.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the views, wires the title bar (id titlebar), then
 * runs initView(savedInstanceState, extras) and initData(). A screen that needs a login opens the
 * login screen and closes when nobody is logged in.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Fully qualified name of the screen opened when a login is required; it is resolved by name
     * through ActivityRouter.
     */
    private static final String LOGIN_ACTIVITY = "com.ixvoro.newzhongchou.activity.LoGo";
    /**
     * Request code that marks this class's own permission requests in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 1001;

    protected TitleBar mTitleBar;
    protected LoadingController loadingController;
    /**
     * Only one permission request is tracked; a second call before the answer arrives replaces the
     * first listener.
     */
    private PermissionListener mPermissionListener;

    protected abstract int getLayoutId();

    /**
     * extras are the intent's extras, an empty Bundle when it has none.
     */
    protected abstract void initView(Bundle savedInstanceState, Bundle extras);

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEyes()) {
            Eyes.translucentStatusBar(this);
        }
        // Added before any early return, so the removal in onDestroy always has a matching entry.
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Binding needs the layout's views, so it must follow setContentView.
        ButterKnife.bind(this);
        mTitleBar = findViewById(R.id.titlebar);
        if (mTitleBar != null) {
            mTitleBar.setListener(new TitleBar.OnTitleBarListener() {
                @Override
                public void onClicked(View v, int action, String extra) {
                    onTitleListener(v, action, extra);
                }
            });
        }
        // Registered before the login check; the redirect path still reaches onDestroy, which
        // unregisters.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // On the redirect, initView and initData never run, so fields they set stay unset in later
        // callbacks such as onDestroy.
        if (isNeedLogin() && !isLogined()) {
            ActivityRouter.toPoint(this, LOGIN_ACTIVITY);
            finish();
            return;
        }
        // Only a toast; loading goes on even when offline.
        if (isNet() && !isNetworkConnected()) {
            ToastUtil.show("网络连接不可用，请检查网络设置");
        }
        Bundle extras = getIntent().getExtras();
        initView(savedInstanceState, extras != null ? extras : new Bundle());
        initData();
    }

    protected boolean isNeedLogin() {
        return true;
    }

    protected boolean isNet() {
        return true;
    }

    protected boolean isEyes() {
        return true;
    }

    protected boolean useEventBus() {
        return false;
    }

    protected boolean isLogined() {
        return UserUtil.getUserBean() != null;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Title bar clicks: action 2 is the left button, 4 the right one. By default the left button
     * closes the screen.
     */
    protected void onTitleListener(View v, int action, String extra) {
        // Subclasses that override this should call super to keep the left button closing the
        // screen.
        if (action == TitleBar.ACTION_LEFT_BUTTON) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // EventBus delivers on the main thread, so onEventComing may touch views; it fires only
        // when useEventBus is true.
        onEventComing(event);
    }

    protected void onEventComing(MessageEvent event) {
    }

    /**
     * Lays a loading cover over view (retry calls getBaseData) and loads.
     */
    protected void request(View view) {
        // Each call builds a new controller and replaces the reference to the previous cover.
        loadingController = new LoadingController(view, new Runnable() {
            @Override
            public void run() {
                getBaseData();
            }
        });
        getBaseData();
    }

    /**
     * loadingController is set only by request, so calling this before request throws
     * NullPointerException; overrides call super to show the cover.
     */
    protected void getBaseData() {
        loadingController.showLoading();
    }

    /**
     * onGranted when every permission is held (asking for the missing ones), else onDenied with the
     * refused ones.
     */
    public void requestRuntimePermisssions(String[] permissions, PermissionListener listener) {
        // Example: asking for camera and storage with camera already held requests only storage;
        // if the user refuses it, onDenied gets just that one.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        mPermissionListener = listener;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores results of requests made with other codes, and answers that arrive after the
        // listener was consumed.
        if (requestCode != REQUEST_PERMISSIONS || mPermissionListener == null) {
            return;
        }
        // Cleared before calling back, so the listener can start a new request from inside
        // onGranted or onDenied.
        PermissionListener listener = mPermissionListener;
        mPermissionListener = null;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because useEventBus may have been false.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
