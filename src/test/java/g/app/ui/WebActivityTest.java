/*
 * Checks that every agreement link on the splash consent dialog, both login forms and the register
 * screen opens WebActivity with the right title and address, then fetches the three documents.
 * clickLink fires a ClickableSpan directly, assertWeb checks the Activity started next and backs
 * out of it, and read downloads a page as text. Link index 0 is the user agreement and index 1 the
 * privacy policy in every text tested here.
 */
package g.app.ui;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import g.app.AppTest;
import g.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppTest {
    private static final String YHXY = "https://docs.app.example/terms/yhxy.html";
    private static final String YSZC = "https://docs.app.example/terms/yszc.html";
    private static final String ABOUT = "https://docs.app.example/terms/about.html";

    // Settings' about and agreement rows: g.app.ui._mine.SettingActivityMenuTest.

    /** Taps the i-th link of the text, as LinkMovementMethod does. */
    static void clickLink(TextView tv, int i) {
        Spanned s = (Spanned) tv.getText();
        // Index i counts the ClickableSpans returned by getSpans; calling onClick with the
        // TextView does what a tap handled by LinkMovementMethod would.
        s.getSpans(0, s.length(), ClickableSpan.class)[i].onClick(tv);
    }

    /** The web screen that from opened shows the title and loads the url. */
    private static void assertWeb(Activity from, String title, String url) {
        WebActivity w = next(from);
        assertEquals(title, ((TextView) w.findViewById(R.id.tv_top_title)).getText().toString());
        // The WebView shadow records the last URL passed to loadUrl.
        assertEquals(url, shadowOf((WebView) w.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Backing out closes each document screen before the next link is tapped.
        click(w, R.id.iv_top_back);
        assertTrue(w.isFinishing());
    }

    @Test
    public void documentsOpenFromSplashLoginAndRegister() throws Exception {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        TextView consent = LogoActivityTest.consent(logo).findViewById(R.id.tv_content);
        clickLink(consent, 0);
        assertWeb(logo, "《用户协议》", YHXY);
        clickLink(consent, 1);
        assertWeb(logo, "《隐私政策》", YSZC);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickLink(login.findViewById(R.id.tv_agreement_pwd), 0);
        assertWeb(login, "《用户协议》", YHXY);
        clickLink(login.findViewById(R.id.tv_agreement_vcode), 1);
        assertWeb(login, "《隐私政策》", YSZC);
        // The register screen is reached from the login screen, so its links are tested from that
        // entry.
        click(login, R.id.tv_bt_pwd_reg);
        RegisterActivity reg = next(login);
        clickLink(reg.findViewById(R.id.tv_agreement), 0);
        assertWeb(reg, "《用户协议》", YHXY);
        clickLink(reg.findViewById(R.id.tv_agreement), 1);
        assertWeb(reg, "《隐私政策》", YSZC);

        // The pages are there to read at those addresses.
        assertTrue(read(YHXY).contains("用户协议") && read(YSZC).contains("隐私政策") && read(ABOUT).contains("关于我们"));
    }

    private static String read(String url) throws Exception {
        // try-with-resources closes the stream, and the body's bytes are decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
