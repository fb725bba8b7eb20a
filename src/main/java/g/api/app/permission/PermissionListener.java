/*
 * Receives the outcome sorted by AndPermission.onRequestPermissionsResult: all granted, denied
 * with a rationale pending, or denied with none to show.
 */
package g.api.app.permission;

public interface PermissionListener {
    /**
     * 同意授权
     */
    void onPermissionYES(int requestCode, String[] permissions);

    /**
     * 拒绝授权
     */
    void onPermissionNO(int requestCode, String[] permissions);

    /**
     * 拒绝授权(不再询问)
     */
    void onPermissionDENY(int requestCode, String[] permissions);

}
