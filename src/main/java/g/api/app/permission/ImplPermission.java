package g.api.app.permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

/**
 * Sends the request through ActivityCompat or the Fragment; the result arrives in the target's
 * onRequestPermissionsResult (see AndPermission.onRequestPermissionsResult).
 */
public class ImplPermission implements Permission {
    private Activity activity;
    private Fragment fragment;
    private int requestCode;
    private String[] permissions = new String[0];

    public ImplPermission(Activity activity) {
        this.activity = activity;
    }

    public ImplPermission(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Permission requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @Override
    public Permission permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    @Override
    public void send() {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }
}
