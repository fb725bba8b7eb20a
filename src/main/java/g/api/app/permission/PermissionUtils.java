package g.api.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters permission lists by rationale and grant state.
 */
public class PermissionUtils {

    /**
     * The permissions for which the system says a rationale should be shown.
     */
    public static String[] getShouldShowRationalePermissions(Activity activity, String... permissions) {
        List<String> list = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                list.add(permission);
            }
        }
        return list.toArray(new String[0]);
    }

    public static String[] getShouldShowRationalePermissions(Fragment fragment, String... permissions) {
        List<String> list = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                list.add(permission);
            }
        }
        return list.toArray(new String[0]);
    }

    /**
     * activityOrFragment is the Activity or Fragment that requested; anything else has no rationale to show.
     */
    public static String[] getShouldShowRationalePermissions(Object activityOrFragment, String... permissions) {
        if (activityOrFragment instanceof Activity) {
            return getShouldShowRationalePermissions((Activity) activityOrFragment, permissions);
        } else if (activityOrFragment instanceof Fragment) {
            return getShouldShowRationalePermissions((Fragment) activityOrFragment, permissions);
        }
        return new String[0];
    }

    /**
     * The permissions not granted yet.
     */
    public static String[] getDeniedPermissions(Context context, String... permissions) {
        List<String> list = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        return list.toArray(new String[0]);
    }

    public static String[] getDeniedPermissions(Fragment fragment, String... permissions) {
        return getDeniedPermissions(fragment.requireContext(), permissions);
    }

    private PermissionUtils() {
    }
}
