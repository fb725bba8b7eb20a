package g.app.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

/**
 * AMap SDK helpers.
 */
public class AmapUtils {

    /**
     * Tells the AMap SDK that the privacy policy was shown, contains the AMap clause and was
     * agreed to. The SDK requires this before any location client is created.
     */
    public static void privacyComplianceSimple(Context context) {
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }
}
