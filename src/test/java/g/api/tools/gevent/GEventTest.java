/*
 * Checks GEvent.checkTag: a tag matches only when spelled exactly, also from a different Context
 * of the same app, and never for an event created under another package name.
 */
package g.api.tools.gevent;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import g.app.AppTest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GEventTest extends AppTest {

    /** A tag matches from any context of the same app, exactly as spelled; another app's event never matches. */
    @Test
    public void tagMatchesOnlyWithinTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        GEvent e = new GEvent(new ContextWrapper(app), "TO_ORDER");
        assertTrue(e.checkTag(app, "TO_ORDER"));
        assertFalse(e.checkTag(app, "to_order"));
        assertFalse(e.checkTag(app, "TO_HOME"));
        // Overriding getPackageName alone makes an event built from this context count as another
        // app's.
        Context otherApp = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "other.app";
            }
        };
        assertFalse(new GEvent(otherApp, "TO_ORDER").checkTag(app, "TO_ORDER"));
    }
}
