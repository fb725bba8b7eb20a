/*
 * Keeps the logged-in user's data in ACache under one private key, and derives login state and the
 * authorization header from it. saveLoginData and removeLoginData write or clear that entry.
 * getLoginData never returns null, while hasLoginData uses the internal lookup, which can. goLogin
 * opens the login page and closes the caller when it is an Activity.
 */
package g.app.ct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import g.api.tools.cache.ACache;
import g.app.dr.bean.LoginBean;
import g.app.ui.LoginActivity;

public class L {
    private static final String USER_LOGIN_DATA = "USER_LOGIN_DATA";

    public static final String LOGIN_EVENT = "LOGIN_EVENT";
    public static final String EVENT_TAG_LOGIN = "EVENT_TAG_LOGIN";
    public static final String EVENT_TAG_LOGOUT = "EVENT_TAG_LOGOUT";

    /**
     * 保存用户登陆数据
     */
    public static void saveLoginData(Context context, LoginBean loginBean) {
        // A null context or bean is ignored, so any login data saved earlier stays in place.
        if (context == null || loginBean == null) {
            return;
        }

        ACache.get(context).put(USER_LOGIN_DATA, loginBean);
    }

    /**
     * 移除用户登录数据
     */
    public static void removeLoginData(Context context) {
        if (context == null) {
            return;
        }

        ACache.get(context).remove(USER_LOGIN_DATA);
    }

    /**
     * 获取当前登录用户数据
     */
    public static LoginBean getLoginData(Context context) {
        LoginBean loginBean = null;
        if (context != null) {
            loginBean = getLoginDataInternal(context);
        }
        // Falls back to a fresh LoginBean so callers can read fields without a null check, even
        // when logged out.
        if (loginBean == null) {
            loginBean = new LoginBean();
        }
        return loginBean;
    }

    /**
     * 获取当前登录用户数据，如果没有登录测返回null
     */
    private static LoginBean getLoginDataInternal(Context context) {
        if (context == null) {
            return null;
        }

        // The cast expects the stored object to be a LoginBean, as saveLoginData writes it.
        return (LoginBean) ACache.get(context).getAsObject(USER_LOGIN_DATA);
    }

    /**
     * 是否有用户登录数据
     */
    public static boolean hasLoginData(Context context) {
        return getLoginDataInternal(context) != null;
    }

    /**
     * 获取接口需要的授权头部数据
     */
    public static String getAuthorization(Context context) {
        LoginBean loginBean = L.getLoginData(context);
        // Joins type and token with one space, e.g. "Bearer" and "abc" give "Bearer abc". With no
        // saved login, both parts come from a fresh LoginBean.
        return loginBean.token_type + " " + loginBean.access_token;
    }

    /**
     * 跳转到登录页面，并销毁当前页面
     */
    public static void goLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Any other context than an Activity starts the login page in a new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Only an Activity context can be finished.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
