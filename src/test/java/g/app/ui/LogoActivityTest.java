/*
 * Runs the splash screen LogoActivity in three cases: first use with the database emptied,
 * refusing the privacy dialog, and a stored login with consent already given. Time is advanced
 * with idleFor past the splash delay, and the outcome is read from the next started Activity and
 * the app_is_first_use flag in SCache.
 */
package g.app.ui;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import g.api.tools.cache.SCache;
import g.app.AppTest;
import g.app.R;
import g.app.dr.DaoUtil;
import g.app.dr.dao.DaoSession;
import g.app.ui.common.Simple2BtnDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogoActivityTest extends AppTest {

    private static LogoActivity open() {
        return Robolectric.buildActivity(LogoActivity.class).setup().get();
    }

    /** The privacy dialog the splash shows on first use, or null. */
    static Dialog consent(Activity a) {
        // The dialog is found by fragment class, then its Dialog is returned.
        for (Fragment f : ((LogoActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof Simple2BtnDialogFragment) return ((DialogFragment) f).getDialog();
        }
        return null;
    }

    @Test
    public void firstUseFillsDatabaseAndAgreeGoesToLoginAfterSplash() {
        // DaoUtil's one session outlives a test here, so empty what the splash must fill.
        DaoSession db = DaoUtil.getInstance(RuntimeEnvironment.getApplication()).getDaoSession();
        for (AbstractDao<?, ?> dao : db.getAllDaos()) dao.deleteAll();
        LogoActivity a = open();
        // The looper is run until categories and dictionary entries exist; the rows loaded below
        // show the other tables were filled too.
        waitFor(() -> db.getCategoryDao().count() > 0 && db.getDictDao().count() > 0);
        assertEquals("家具", db.getCategoryDao().load(1L).getType_name());
        assertTrue(db.getCategoryChildDao().count() > 0 && db.getCategoryFieldValueDao().count() > 0);
        assertEquals("广东省", db.getRegionDao().load("440000").getName());

        Dialog d = consent(a);
        assertTrue(d.isShowing());
        // bt_2 agrees; the first-use flag must be cleared at once.
        assertTrue(d.findViewById(R.id.bt_2).performClick());
        assertFalse(new SCache(a).getBoolean("app_is_first_use", true));
        // At 2000 ms nothing has started yet; by 2600 ms the login screen has, and the splash is
        // finishing.
        idleFor(2000);
        assertNull(shadowOf(a).getNextStartedActivity());
        idleFor(600);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void disagreeEndsAppWithoutSavingAndConsentReturns() {
        LogoActivity a = open();
        // bt_1 refuses: the splash finishes, starts nothing even after 3 s and keeps the first-use
        // flag, so a fresh splash asks again.
        assertTrue(consent(a).findViewById(R.id.bt_1).performClick());
        assertTrue(a.isFinishing());
        idleFor(3000);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(new SCache(a).getBoolean("app_is_first_use", true));
        assertTrue(consent(open()).isShowing());
    }

    @Test
    public void storedLoginGoesToMainWithoutConsent() {
        Activity ctx = Robolectric.buildActivity(Activity.class).setup().get();
        // First use is marked done and a login stored, so the splash shows no dialog and opens
        // MainActivity after the same 2600 ms.
        new SCache(ctx).putBoolean("app_is_first_use", false);
        login(ctx);
        LogoActivity a = open();
        assertNull(consent(a));
        idleFor(2600);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
