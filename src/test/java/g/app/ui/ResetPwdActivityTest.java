/*
 * Drives the password-reset screen against the server the tests talk to. An account is registered
 * through UP's two calls, the reset screen is reached from the login screen, and the result is
 * judged by whether pwdLogin with the old or the new password leaves login data in L. One test
 * follows a reset made with the verification code. The other walks the input checks in the order
 * the screen applies them, then a rejected code and an unregistered phone.
 */
package g.app.ui;

import org.junit.Test;
import org.robolectric.Robolectric;

import g.app.AppTest;
import g.app.R;
import g.app.ct.L;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.dr.bean.LoginBean;
import g.app.util.GsonCallBack;

import static g.app.ui.LoginActivityTest.clickForToast;
import static g.app.ui.LoginActivityTest.pwdLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ResetPwdActivityTest extends AppTest {

    /** A new account with the password, registered through UP. */
    private String newAccount(LoginActivity context, String pwd) {
        String phone = RegisterActivityTest.newPhone();
        // Each flag is set only by its own callback and polled by waitFor, so register starts only
        // after register_vcode has succeeded. Register needs the code that the first call
        // produced.
        boolean[] done = {false, false};
        UP.getInstance().register_vcode(phone, new GsonCallBack<BaseBean>(context) {
            @Override
            protected void onDoSuccess(BaseBean t) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        // server.lastCode(phone) is read only once done[0] is true, so it returns the value left
        // by the register_vcode call above, and that value is passed as the verification code.
        UP.getInstance().register(phone, server.lastCode(phone), pwd, new GsonCallBack<LoginBean>(context) {
            @Override
            protected void onDoSuccess(LoginBean t) {
                done[1] = true;
            }
        });
        waitFor(() -> done[1]);
        return phone;
    }

    /** The reset screen, opened from the login screen's "forgot password". */
    private static ResetPwdActivity open(LoginActivity login) {
        click(login, R.id.tv_bt_pwd_reset);
        return next(login);
    }

    /**
     * True when a password login with these credentials leaves login data in L.
     */
    private static boolean logsIn(String phone, String pwd) {
        return L.hasLoginData(pwdLogin(phone, pwd));
    }

    @Test
    public void resetWithCodeReplacesPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = newAccount(login, "oldpw1");
        ResetPwdActivity a = open(login);
        setText(a, R.id.et_phone, phone);
        click(a, R.id.tv_get_vcode);
        waitForToast("验证码已发送");
        // Right after a successful send, the get-code button is disabled.
        assertFalse(a.findViewById(R.id.tv_get_vcode).isEnabled());
        setText(a, R.id.et_vcode, server.lastCode(phone));
        setText(a, R.id.et_pwd, "newpw2");
        click(a, R.id.bt_next);
        waitForToast("密码已重置，请使用新密码登录");
        // A successful reset closes the reset screen.
        assertTrue(a.isFinishing());
        // The old password must now fail, and the toast left by that failed login is the wrong
        // account-or-password string read on the next line; only then is the new password tried.
        assertFalse(logsIn(phone, "oldpw1"));
        assertEquals(a.getString(R.string.toast_acc_o_pwd_wrong), toast());
        assertTrue(logsIn(phone, "newpw2"));
    }

    @Test
    public void inputChecksAndServerErrorsLeavePasswordAlone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = newAccount(login, "oldpw1");
        ResetPwdActivity a = open(login);
        // A ten-digit phone fails the 11-digit check from both buttons.
        setText(a, R.id.et_phone, "1380013800");
        assertEquals(a.getString(R.string.toast_phone_11_req), clickForToast(a, R.id.tv_get_vcode));
        assertEquals(a.getString(R.string.toast_phone_11_req), clickForToast(a, R.id.bt_next));
        setText(a, R.id.et_phone, phone);
        // With a valid phone, each later check is reached only once the ones before it pass: first
        // a three-digit code fails the code-length check, then a five-character password fails the
        // password-length check.
        setText(a, R.id.et_vcode, "123");
        assertEquals(a.getString(R.string.toast_vcode_4_req), clickForToast(a, R.id.bt_next));
        setText(a, R.id.et_vcode, "123456");
        setText(a, R.id.et_pwd, "12345");
        assertEquals(a.getString(R.string.toast_pwd_4_20_req), clickForToast(a, R.id.bt_next));

        // Every local check now passes, so the server answers: it rejects 123456 as a wrong code,
        // the screen stays open and the old password still logs in.
        setText(a, R.id.et_pwd, "newpw2");
        click(a, R.id.bt_next);
        waitForToast("验证码错误");
        assertFalse(a.isFinishing());
        assertTrue(logsIn(phone, "oldpw1"));

        // A freshly made phone has no account, so the server refuses to send it a code.
        setText(a, R.id.et_phone, RegisterActivityTest.newPhone());
        click(a, R.id.tv_get_vcode);
        waitForToast("该手机号未注册");
    }
}
