/*
 * Checks logout from the settings page. The page finishes with RESULT_OK, and MainActivity then
 * clears the stored login, toasts, opens LoginActivity and finishes. The server then refuses the
 * old login even after it is stored again.
 */
package g.app.ui._mine;

import android.app.Activity;

import org.junit.Test;

import g.app.AppTest;
import g.app.R;
import g.app.ct.L;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.dr.bean.LoginBean;
import g.app.ui.LoginActivity;
import g.app.ui.MainActivity;
import g.app.ui.MainActivityTest;
import g.app.util.GsonCallBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTest {

    /** "ok" when the server takes the stored login, else the message the app got. */
    private static String serverTakesLogin(Activity a) {
        String[] r = {null};
        // The wallet balance request serves only as a call that needs the login. Its reply is read
        // as BaseBean, so the wallet fields are ignored.
        UP.getInstance().wallet_balance(new GsonCallBack<BaseBean>(a) {
            @Override
            protected void onDoSuccess(BaseBean t) {
                r[0] = "ok";
            }

            @Override
            public void onFailure(String msg) {
                // The failure message is recorded, so the wait ends on either outcome.
                r[0] = msg;
            }
        });
        waitFor(() -> r[0] != null);
        return r[0];
    }

    @Test
    public void logoutDropsTokenClearsLoginAndShowsLogin() {
        MainActivity main = MainActivityTest.start(3);
        // The login is kept before logout so it can be stored again later and tried against the
        // server.
        LoginBean old = L.getLoginData(main);
        assertEquals("ok", serverTakesLogin(main));
        click(main, R.id.mmv_set);
        SettingActivity set = next(main);
        click(set, R.id.bt_logout);
        waitFor(set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // The result is handed to MainActivity by hand, through onActivityResult, which drives the
        // checks that follow.
        shadowOf(main).receiveResult(set.getIntent(), Activity.RESULT_OK, null);
        assertFalse(L.hasLoginData(main));
        assertEquals(main.getString(R.string.toast_succ_logout), toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Storing the old login again locally does not make it valid: the server no longer accepts
        // its token.
        L.saveLoginData(main, old);
        assertEquals("Unauthenticated", serverTakesLogin(main));
    }
}
