/*
 * Base fragment class that rebuilds its content every time the view is created: inflate, bind,
 * initView, initData, then optional EventBus registration. onDestroyView undoes the registration
 * and the binding, so a fragment whose view is recreated from the back stack registers again
 * without being registered twice.
 */
package com.dorredex.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.interfaces.PermissionListener;
import com.dorredex.common.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId, binds the views, runs initView then initData
 * each time the view is created. Events reach onEventComing while the view exists.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set per view; a new one replaces it on each onCreateView.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    public void initData() {
    }

    protected boolean useEventBus() {
        return false;
    }

    protected void onEventComing(MessageEvent event) {
    }

    protected boolean isLogined() {
        return UserUtil.getUserBean() != null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        initData();
        // Registered after initData, so events posted during initView or initData are not
        // received.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        onEventComing(event);
    }

    /**
     * Asks through the host BaseActivity; see BaseActivity.requestRuntimePermisssions.
     */
    public void requestRuntimePermisssions(String[] permissions, PermissionListener listener) {
        // With a host that is not a BaseActivity the request is dropped and listener is never
        // called.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).requestRuntimePermisssions(permissions, listener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Nulled so a second onDestroyView before the next bind does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
