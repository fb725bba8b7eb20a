/*
 * Checks, under Robolectric, that a loading dialog put up from a GsonCallBack's onStart is showing
 * while the login request's callback runs, and is gone once the callback has finished. Two logins
 * go through UP: one with the test password, whose onDoSuccess calls dismissLoading itself, and
 * one with a wrong password, whose onFailure records the dialog and then hands over to the default
 * onFailure. Each callback saves the dialog and whether it was showing into arrays and then sets a
 * done flag. The test blocks on waitFor until that flag is set before it asserts anything.
 */
package g.support.loading;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import g.app.AppTest;
import g.app.dr.UP;
import g.app.dr.bean.LoginBean;
import g.app.util.GsonCallBack;
import g.support.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoadingDialogFragmentTest extends AppTest {

    /** The loading dialog that GsonCallBack.showLoading put up (its show is a fragment transaction). */
    private static Dialog shown(FragmentManager fm) {
        // A fragment transaction that has been committed only runs later, so pending transactions
        // are executed first; otherwise findFragmentByTag could miss a dialog that was just shown
        // or still find one that was just dismissed.
        fm.executePendingTransactions();
        LoadingDialogFragment f = (LoadingDialogFragment) fm.findFragmentByTag("loading");
        // This is null when no fragment is tagged "loading", and the assertNull checks after each
        // dismissal rely on that.
        return f == null ? null : f.getDialog();
    }

    @Test
    public void loadingShowsDuringRequestAndHidesAfterAnswer() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fm = a.getSupportFragmentManager();
        // Arrays are used instead of locals because the anonymous callbacks can only write through
        // effectively final references; index 0 holds the success case and index 1 the failure
        // case.
        Dialog[] during = new Dialog[2];
        boolean[] done = new boolean[2], showing = new boolean[2];
        // success: the screen's onDoSuccess dismisses it
        UP.getInstance().login_by_pwd(PHONE, PWD, new GsonCallBack<LoginBean>(a) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog("登录中"), fm);
            }

            @Override
            protected void onDoSuccess(LoginBean data) {
                during[0] = shown(fm);
                // The showing state is read inside the callback, before dismissLoading, because by
                // the time waitFor returns the dialog has already been dismissed.
                showing[0] = during[0].isShowing();
                dismissLoading();
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        assertTrue(showing[0]);
        assertEquals("登录中", ((TextView) during[0].findViewById(R.id.tv_msg)).getText().toString());
        assertFalse(shadowOf(during[0]).isCancelableOnTouchOutside());
        assertNull(shown(fm));
        assertFalse(during[0].isShowing());

        // failure: the default onFailure dismisses it and shows the server's message; "" shows the spinner alone
        UP.getInstance().login_by_pwd(PHONE, "000000", new GsonCallBack<LoginBean>(a) {
            @Override
            public void onStart() {
                super.onStart();
                // With an empty message, the assertions below expect the tv_msg view to be GONE,
                // leaving only the spinner.
                showLoading(LoadingDialogFragment.createDialog(""), fm);
            }

            @Override
            public void onFailure(String msg) {
                during[1] = shown(fm);
                showing[1] = during[1].isShowing();
                // The default onFailure is expected to dismiss the dialog and show a toast, and
                // the checks after waitFor confirm both.
                super.onFailure(msg);
                done[1] = true;
            }

            @Override
            protected void onDoSuccess(LoginBean data) {
            }
        });
        waitFor(() -> done[1]);
        assertTrue(showing[1]);
        assertEquals(View.GONE, during[1].findViewById(R.id.tv_msg).getVisibility());
        assertNull(shown(fm));
        assertFalse(during[1].isShowing());
        // toast() is inherited rather than declared here; it must be non-null once the default
        // onFailure has run.
        assertNotNull(toast());
    }
}
