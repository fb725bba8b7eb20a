/*
 * Registers a fresh account through RegisterActivity, opened from the login screen's register
 * link, and checks the input checks and server errors the user sees. Each call to newPhone gives a
 * new number, so the seed user's account is not reused; the account made is then logged into again
 * with pwdLogin from LoginActivityTest.
 */
package g.app.ui;

import android.app.Activity;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;

import g.app.AppTest;
import g.app.R;
import g.app.ct.L;

import static g.app.ui.LoginActivityTest.clickForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTest {
    private static int count;

    /** A mobile number no account has yet. */
    static String newPhone() {
        // Nine digits come from the clock times ten plus a counter, so two calls in one
        // millisecond still differ; e.g. 123456789012 ms with count 1 gives 1234567890121 mod 10^9
        // = 567890121, and the number 17567890121.
        return "17" + String.format("%09d", (System.currentTimeMillis() * 10 + ++count) % 1000000000L);
    }

    /** The register screen, opened from the login screen's "register" as a user would. */
    private static RegisterActivity open(LoginActivity login) {
        // next builds the Activity this click started, from its Intent.
        click(login, R.id.tv_bt_pwd_reg);
        return next(login);
    }

    @Test
    public void registerWithCodeLogsInAndAccountCanLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity a = open(login);
        String phone = newPhone();
        setText(a, R.id.et_phone, phone);
        click(a, R.id.tv_get_vcode);
        waitForToast("验证码已发送");
        // Uses the code the stub issued for this phone.
        setText(a, R.id.et_vcode, server.lastCode(phone));
        setText(a, R.id.et_pwd, "pass1234");
        ((CheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        click(a, R.id.bt_register);
        // Registration finishes the screen with RESULT_OK and a stored login.
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.toast_succ_register), toast());
        assertTrue(L.hasLoginData(a));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Passing that result back to the login screen makes it start MainActivity.
        shadowOf(login).receiveResult(a.getIntent(), Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // The stored login is dropped so only the new password login can bring it back.
        L.removeLoginData(a);
        LoginActivity again = LoginActivityTest.pwdLogin(phone, "pass1234");
        assertTrue(L.hasLoginData(again));
    }

    @Test
    public void inputChecksAndServerErrorsReachUser() {
        RegisterActivity a = open(Robolectric.buildActivity(LoginActivity.class).setup().get());
        setText(a, R.id.et_phone, "1380013800");
        // A 10-digit number is refused and the code button stays enabled.
        assertEquals(a.getString(R.string.toast_phone_11_req), clickForToast(a, R.id.tv_get_vcode));
        assertTrue(a.findViewById(R.id.tv_get_vcode).isEnabled());
        setText(a, R.id.et_phone, newPhone());
        setText(a, R.id.et_vcode, "123456");
        setText(a, R.id.et_pwd, "pass1234");
        assertEquals(a.getString(R.string.toast_read_privacy), clickForToast(a, R.id.bt_register));
        ((CheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        // Each check is met in turn: agreement, then a 3-digit code, then a 5-character password,
        // each with its own toast.
        setText(a, R.id.et_vcode, "123");
        assertEquals(a.getString(R.string.toast_vcode_4_req), clickForToast(a, R.id.bt_register));
        setText(a, R.id.et_vcode, "123456");
        setText(a, R.id.et_pwd, "pass1");
        assertEquals(a.getString(R.string.toast_pwd_4_20_req), clickForToast(a, R.id.bt_register));

        setText(a, R.id.et_pwd, "pass1234");
        click(a, R.id.bt_register);
        // The code passes the checks but is not the issued one, so an error toast shows and
        // nothing is stored.
        waitForToast("验证码错误");
        assertFalse(a.isFinishing() || L.hasLoginData(a));
        setText(a, R.id.et_phone, PHONE);
        // The seed user's number already has an account, so asking for a code is refused.
        click(a, R.id.tv_get_vcode);
        waitForToast("该手机号已注册");
    }
}
