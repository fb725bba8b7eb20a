/*
 * Drives LoginActivity as a user would, typing into fields, ticking agreements and clicking,
 * against the stub server started by AppTest. Results are read from toasts, from the login data L
 * stores and from the next Activity started. pwdLogin and clickForToast are shared with
 * RegisterActivityTest.
 */
package g.app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import g.app.AppTest;
import g.app.R;
import g.app.ct.L;
import g.app.ui.views.CountDownView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordLoginOpensMain() {
        LoginActivity a = open();
        ((CheckBox) a.findViewById(R.id.cb_agreement_pwd)).setChecked(true);
        // The agreement box was ticked just above; without it the click only shows the privacy
        // toast.
        setText(a, R.id.et_pwd_phone, PHONE);
        setText(a, R.id.et_pwd_pwd, PWD);
        click(a, R.id.bt_pwd_login);
        // Login data appears only once the server's answer is handled, so the looper is run until
        // then.
        waitFor(() -> L.hasLoginData(a));
        assertEquals(a.getString(R.string.toast_succ_login), toast());
        // The started Activity is read from the shadow; Robolectric does not launch it.
        assertEquals(MainActivity.class.getName(), shadowOfNext(a));
        // The token type and a non-empty access token show the server's token fields were stored.
        assertEquals("Bearer", L.getLoginData(a).token_type);
        assertFalse(L.getLoginData(a).access_token.isEmpty());
        // The phone is filled in the next time; the password is not kept.
        LoginActivity again = open();
        assertEquals(PHONE, text(again, R.id.et_pwd_phone));
        assertEquals("", text(again, R.id.et_pwd_pwd));
    }

    @Test
    public void wrongPasswordShowsMessage() {
        LoginActivity a = open();
        ((CheckBox) a.findViewById(R.id.cb_agreement_pwd)).setChecked(true);
        setText(a, R.id.et_pwd_phone, PHONE);
        setText(a, R.id.et_pwd_pwd, "999999");
        click(a, R.id.bt_pwd_login);
        // A wrong password only shows the account-or-password toast and stores no login.
        waitForToast(a.getString(R.string.toast_acc_o_pwd_wrong));
        assertFalse(L.hasLoginData(a));
    }

    @Test
    public void inputChecksShowToastsAndSendNothing() {
        LoginActivity a = open();
        setText(a, R.id.et_pwd_phone, PHONE);
        setText(a, R.id.et_pwd_pwd, PWD);
        // Both fields are valid but no agreement is ticked, so only the privacy toast shows.
        assertEquals(a.getString(R.string.toast_read_privacy), clickForToast(a, R.id.bt_pwd_login));
        ((CheckBox) a.findViewById(R.id.cb_agreement_pwd)).setChecked(true);
        // Ticking the password tab's agreement also ticks the code tab's.
        assertTrue(((CheckBox) a.findViewById(R.id.cb_agreement_vcode)).isChecked());
        setText(a, R.id.et_pwd_pwd, "12345");
        // Five characters here and 21 below draw the same password-length toast.
        assertEquals(a.getString(R.string.toast_pwd_4_20_req), clickForToast(a, R.id.bt_pwd_login));
        setText(a, R.id.et_pwd_pwd, "123456789012345678901");
        assertEquals(a.getString(R.string.toast_pwd_4_20_req), clickForToast(a, R.id.bt_pwd_login));
        setText(a, R.id.et_vcode_vcode, "123");
        // A 3-digit code is refused with its own toast.
        assertEquals(a.getString(R.string.toast_vcode_4_req), clickForToast(a, R.id.bt_vcode_login));
        // Both phone fields follow each other.
        setText(a, R.id.et_pwd_phone, "1380013800");
        assertEquals("1380013800", text(a, R.id.et_vcode_phone));
        // A 10-digit phone is refused both for login and for asking a code; the code button stays
        // enabled, so no countdown started.
        assertEquals(a.getString(R.string.toast_phone_11_req), clickForToast(a, R.id.bt_pwd_login));
        assertEquals(a.getString(R.string.toast_phone_11_req), clickForToast(a, R.id.tv_get_vcode));
        assertTrue(a.findViewById(R.id.tv_get_vcode).isEnabled());
        // A second of looper time lets any queued work run before checking that nothing was
        // stored.
        idleFor(1000);
        assertFalse(L.hasLoginData(a));
    }

    @Test
    public void smsCodeLoginCountsDownAndOpensMain() {
        LoginActivity a = open();
        ((TabLayout) a.findViewById(R.id.tb_title)).getTabAt(1).select();
        // Selecting the second tab shows the code login layout.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_tab_vcode).getVisibility());
        setText(a, R.id.et_vcode_phone, PHONE);
        CountDownView cd = a.findViewById(R.id.tv_get_vcode);
        String label = cd.getText().toString();
        click(a, R.id.tv_get_vcode);
        waitForToast("验证码已发送");
        // Once the code is sent the button is disabled; a second later it shows the 59-second
        // label, counting down from 60.
        assertFalse(cd.isEnabled());
        idleFor(1000);
        assertEquals("59秒后重新获取", cd.getText().toString());
        // lastCode gives the code the stub issued for the phone; the wrong code is chosen so it
        // can never equal it.
        String code = server.lastCode(PHONE);
        ((CheckBox) a.findViewById(R.id.cb_agreement_vcode)).setChecked(true);
        setText(a, R.id.et_vcode_vcode, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.bt_vcode_login);
        waitForToast("验证码错误");
        assertFalse(L.hasLoginData(a));
        setText(a, R.id.et_vcode_vcode, code);
        click(a, R.id.bt_vcode_login);
        waitFor(() -> L.hasLoginData(a));
        assertEquals(MainActivity.class.getName(), shadowOfNext(a));
        // After 60 s more the countdown ends: the button is enabled again with the label read
        // before the click.
        idleFor(60000);
        assertTrue(cd.isEnabled());
        assertEquals(label, cd.getText().toString());
    }

    /** Logs in on the login screen with phone and password; returns the screen once the answer is shown. */
    static LoginActivity pwdLogin(String phone, String pwd) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.cb_agreement_pwd)).setChecked(true);
        setText(a, R.id.et_pwd_phone, phone);
        setText(a, R.id.et_pwd_pwd, pwd);
        // Earlier toasts are cleared so the wait below can only end on this login's own answer,
        // success or wrong password.
        ShadowToast.reset();
        click(a, R.id.bt_pwd_login);
        waitFor(() -> a.getString(R.string.toast_succ_login).equals(toast()) || a.getString(R.string.toast_acc_o_pwd_wrong).equals(toast()));
        return a;
    }

    static String clickForToast(Activity a, int id) {
        // Reset first, so the returned text can only come from a toast this click showed.
        ShadowToast.reset();
        click(a, id);
        return toast();
    }

    private static String text(LoginActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String shadowOfNext(LoginActivity a) {
        // Class name of the Activity that the screen started last, taken from its shadow.
        return org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }
}
