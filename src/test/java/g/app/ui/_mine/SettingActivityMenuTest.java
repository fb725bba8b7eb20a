/*
 * Opens the settings page from the Mine tab and checks its rows: the version label, the push
 * toggle and its kept state, the account-deletion dialog, and the rows that open web pages.
 * assertWeb clicks a row, then checks the opened WebActivity's title and the URL its WebView last
 * loaded against the one UP supplies.
 */
package g.app.ui._mine;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import g.app.AppTest;
import g.app.R;
import g.app.dr.UP;
import g.app.ui.MainActivity;
import g.app.ui.MainActivityTest;
import g.app.ui.WebActivity;
import g.app.ui.common.Simple1BtnDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings menu: push switch, agreements, account-deletion notice, about, version label. */
public class SettingActivityMenuTest extends AppTest {

    private static SettingActivity open() {
        MainActivity a = MainActivityTest.start(3);
        MineFragmentTest.mine(a).findViewById(R.id.mmv_set).performClick();
        return next(a);
    }

    /**
     * Takes any activity, so it serves both the settings page and the agreement page opened from
     * it.
     */
    private static void assertWeb(Activity from, int row, String title, String url) {
        click(from, row);
        WebActivity w = next(from);
        assertEquals(title, MineFragmentTest.text(w.getWindow().getDecorView(), R.id.tv_top_title));
        assertEquals(url, shadowOf((WebView) w.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void pushSwitchIsKeptAcrossStarts() {
        SettingActivity s = open();
        // The label is the version-name string resource followed by V1.0.
        assertEquals(s.getString(R.string.txt_login_version_name) + "V1.0",
                MineFragmentTest.text(s.getWindow().getDecorView(), R.id.tv_version));
        // Clicking the push row from its starting state turns push off.
        click(s, R.id.mmv_1);
        assertEquals("推送功能已关闭", toast());

        // Counted before the new start, so the next assertion shows that starting the page toasts
        // nothing.
        int shown = ShadowToast.shownToastCount();
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(shown, ShadowToast.shownToastCount());
        // This time the toggle itself is clicked. Getting the push-on toast shows the off state
        // survived the new start.
        again.findViewById(R.id.tb_control).performClick();
        assertEquals("推送功能已开启", toast());
    }

    @Test
    public void agreementsDeletionNoticeAndAbout() {
        SettingActivity s = open();
        click(s, R.id.mmv_3);
        Simple1BtnDialogFragment d = dialog(s, Simple1BtnDialogFragment.class);
        assertEquals("注销账户", MineFragmentTest.text(d.getView(), R.id.tv_title));
        assertTrue(MineFragmentTest.text(d.getView(), R.id.tv_content).contains("联系客服进行账号注销操作"));

        assertWeb(s, R.id.mmv_4, "关于我们", UP.getInstance().getUrl_ABOUT());
        // The agreements row opens a second page whose rows open the two agreement URLs.
        click(s, R.id.mmv_2);
        SettingAgreementActivity g = next(s);
        assertWeb(g, R.id.mmv_1, "用户协议", UP.getInstance().getUrl_YHXY());
        assertWeb(g, R.id.mmv_2, "隐私政策", UP.getInstance().getUrl_YSZC());
    }
}
