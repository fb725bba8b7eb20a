package g.app.ui;

import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;

import g.app.AppTest;
import g.app.R;
import g.app.ct.L;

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
        setText(a, R.id.et_pwd_phone, PHONE);
        setText(a, R.id.et_pwd_pwd, PWD);
        click(a, R.id.bt_pwd_login);
        waitFor(() -> L.hasLoginData(a));
        assertEquals(a.getString(R.string.toast_succ_login), toast());
        assertEquals(MainActivity.class.getName(), shadowOfNext(a));
    }

    @Test
    public void wrongPasswordShowsMessage() {
        LoginActivity a = open();
        ((CheckBox) a.findViewById(R.id.cb_agreement_pwd)).setChecked(true);
        setText(a, R.id.et_pwd_phone, PHONE);
        setText(a, R.id.et_pwd_pwd, "999999");
        click(a, R.id.bt_pwd_login);
        waitForToast(a.getString(R.string.toast_acc_o_pwd_wrong));
        assertFalse(L.hasLoginData(a));
    }

    private static String shadowOfNext(LoginActivity a) {
        return org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }
}
