/*
 * A Robolectric test on a TopBarActivity. It checks that AndPermission.send issues one request
 * carrying the code and the permissions in order. Three result sets passed to
 * onRequestPermissionsResult are recorded in one log string, so their order and arguments are
 * checked with a single comparison. Last, checkPermission turns true once both permissions are
 * granted.
 */
package g.api.app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import g.app.AppTest;
import g.app.ui.TopBarActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AndPermissionTest extends AppTest {
    /**
     * G and D are short names for the grant result codes.
     */
    private static final int G = PackageManager.PERMISSION_GRANTED, D = PackageManager.PERMISSION_DENIED;
    private static final String CAM = Manifest.permission.CAMERA, CALL = Manifest.permission.CALL_PHONE;

    /** A request goes out with its code; the result reports YES, NO (denied ones only) or DENY (no rationale left); grants are checked. */
    @Test
    public void requestsAndSortsResults() {
        Activity a = Robolectric.buildActivity(TopBarActivity.class).setup().get();
        // Neither permission is granted at this point, so checking both together is false.
        assertFalse(AndPermission.checkPermission(a, CAM, CALL));
        AndPermission.send(a, 7, CAM, CALL);
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertEquals(7, req.requestCode);
        assertArrayEquals(new String[]{CAM, CALL}, req.requestedPermissions);

        StringBuilder log = new StringBuilder();
        PermissionListener pl = new PermissionListener() {
            public void onPermissionYES(int code, String[] p) {
                log.append("YES").append(code).append(String.join(",", p)).append(';');
            }

            public void onPermissionNO(int code, String[] p) {
                log.append("NO").append(code).append(String.join(",", p)).append(';');
            }

            public void onPermissionDENY(int code, String[] p) {
                log.append("DENY").append(code).append(String.join(",", p)).append(';');
            }
        };
        String[] both = {CAM, CALL};
        // Everything granted gives YES with both permissions.
        AndPermission.onRequestPermissionsResult(a, 7, both, new int[]{G, G}, pl);
        // CALL is denied and no rationale is set for it yet, so the expected DENY lists both
        // requested permissions.
        AndPermission.onRequestPermissionsResult(a, 7, both, new int[]{G, D}, pl);
        // With a rationale now allowed for CALL, the same results give NO, and only the denied
        // CALL is listed.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(CALL, true);
        AndPermission.onRequestPermissionsResult(a, 7, both, new int[]{G, D}, pl);
        assertEquals("YES7" + CAM + "," + CALL + ";DENY7" + CAM + "," + CALL + ";NO7" + CALL + ";", log.toString());

        shadowOf(a.getApplication()).grantPermissions(CAM, CALL);
        assertTrue(AndPermission.checkPermission(a, CAM, CALL));
    }
}
