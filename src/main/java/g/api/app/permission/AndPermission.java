/*
 * Static entry points for runtime permissions. with builds an ImplPermission for an activity or
 * fragment, and send chains the request code and permissions and then sends. The check helpers ask
 * PermissionUtils for denied permissions or for those needing a rationale.
 * onRequestPermissionsResult sorts a framework result into one of three listener calls. The
 * private constructor blocks instantiation.
 */
package g.api.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class AndPermission {

    /**
     * init {link #Permission}
     */
    public static Permission with(Activity activity) {
        return new ImplPermission(activity);
    }

    /**
     * init {link #Permission}
     */
    public static Permission with(Fragment fragment) {
        return new ImplPermission(fragment);
    }

    /**
     * send permissions
     */
    public static void send(Activity activity, int requestCode, String... permissions) {
        with(activity).requestCode(requestCode).permission(permissions).send();
    }

    /**
     * send permissions
     */
    public static void send(Fragment fragment, int requestCode, String... permissions) {
        with(fragment).requestCode(requestCode).permission(permissions).send();
    }

    /**
     * 是否有需要显示申请理由的权限
     */
    public static boolean getShouldShowRationalePermissions(Activity activity, String... permissions) {
        return PermissionUtils.getShouldShowRationalePermissions(activity, permissions).length > 0;
    }

    /**
     * 是否有需要显示申请理由的权限
     */
    public static boolean getShouldShowRationalePermissions(Fragment fragment, String... permissions) {
        return PermissionUtils.getShouldShowRationalePermissions(fragment, permissions).length > 0;
    }

    /**
     * 是否已有授权
     */
    public static boolean checkPermission(Context context, String... permissions) {
        // True only when PermissionUtils reports no denied permission.
        return PermissionUtils.getDeniedPermissions(context, permissions).length > 0 ? false : true;
    }

    /**
     * 是否已有授权
     */
    public static boolean checkPermission(Fragment fragment, String... permissions) {
        return PermissionUtils.getDeniedPermissions(fragment, permissions).length > 0 ? false : true;
    }

    /**
     * 在Activity或者Fragment的 "onRequestPermissionsResult" 方法中调用针对回调好作处理
     */
    public static void onRequestPermissionsResult(Object activityOrFragment, int requestCode, String[] permissions, int[] grantResults, PermissionListener pl) {
        // Without a listener the result is ignored.
        if (pl == null) {
            return;
        }
        // Denied permissions are collected by pairing results with permissions by index. An empty
        // result array counts as all granted and reaches onPermissionYES.
        List<String> deniedPermissions = new ArrayList<String>(1);
        boolean isAllGranted = true;

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                deniedPermissions.add(permissions[i]);
            }
        }

        if (isAllGranted) {
            pl.onPermissionYES(requestCode, permissions);
        } else {
            // Example: A and B were requested and only B was denied. If B still needs a rationale,
            // onPermissionNO gets [B]. If it does not, onPermissionDENY gets the full [A, B].
            String[] mShouldShowRequestPermissionRationales = PermissionUtils.getShouldShowRationalePermissions(activityOrFragment, deniedPermissions.toArray(new String[deniedPermissions.size()]));

            if(mShouldShowRequestPermissionRationales.length == 0) {
                pl.onPermissionDENY(requestCode, permissions);
            }else {
                pl.onPermissionNO(requestCode, deniedPermissions.toArray(new String[deniedPermissions.size()]));
            }
        }
    }

    private AndPermission() {
    }
}
