package com.amap.api.location;

import android.content.Context;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient (the SDK is served by no registry). It
 * only records the privacy flags that g.app.util.AmapUtils reports; not part of the app.
 */
public class AMapLocationClient {
    private static boolean privacyContains;
    private static boolean privacyShow;
    private static boolean privacyAgree;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }
}
