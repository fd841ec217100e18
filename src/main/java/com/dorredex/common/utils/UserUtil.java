/*
 * Holds the current user in a static field mirrored to ACache; initUserUtil must run at startup to
 * restore it before any screen checks getUserBean.
 */
package com.dorredex.common.utils;

import com.dorredex.common.CommonAppContext;
import com.dorredex.common.Constants;
import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.bean.UserBean;
import com.dorredex.common.utils.acache.ACache;

import org.greenrobot.eventbus.EventBus;

/**
 * The logged-in user, kept in memory and in ACache under Constants.KEY_USER_INFO so it survives a
 * restart. Null means nobody is logged in.
 */
public class UserUtil {

    private static UserBean sUserBean;

    public static void initUserUtil() {
        Object bean = ACache.get(CommonAppContext.sInstance).getAsObject(Constants.KEY_USER_INFO);
        // Anything that is not a UserBean, null included, leaves nobody logged in.
        sUserBean = bean instanceof UserBean ? (UserBean) bean : null;
    }

    public static UserBean getUserBean() {
        return sUserBean;
    }

    /**
     * Saves the user (null logs out) and tells the screens with event 9001.
     */
    public static void setUserBean(UserBean userBean) {
        // Saved before posting, so subscribers that call getUserBean see the new value.
        setUserBeans(userBean);
        EventBus.getDefault().post(new MessageEvent<>(Constants.ACTION_LOGIN, userBean));
    }

    /**
     * Saves the user without an event (used after a profile refetch that itself runs on 9001).
     */
    public static void setUserBeans(UserBean userBean) {
        sUserBean = userBean;
        ACache aCache = ACache.get(CommonAppContext.sInstance);
        // Logging out deletes the cached entry, so a restart also starts logged out.
        if (userBean == null) {
            aCache.remove(Constants.KEY_USER_INFO);
        } else {
            aCache.put(Constants.KEY_USER_INFO, userBean);
        }
    }

    /**
     * Both getters return null when nobody is logged in.
     */
    public static String getSessionid() {
        return sUserBean == null ? null : sUserBean.getSessionid();
    }

    public static String getUsetId() {
        return sUserBean == null ? null : sUserBean.getId();
    }
}
