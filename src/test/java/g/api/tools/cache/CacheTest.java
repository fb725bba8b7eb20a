/*
 * Checks that values written through one ACache instance are read back by a new one, for a string
 * and a serializable list. It also checks that a store with another name does not see them and
 * that remove reports whether the key was present. It then does the same round trip with SCache
 * strings and booleans, including the default returned for a missing key.
 */
package g.api.tools.cache;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import g.app.AppTest;

public class CacheTest extends AppTest {

    /** What one instance writes, a new instance reads back; each ACache name is its own store. */
    @Test
    public void valuesOutliveTheInstance() {
        Context c = RuntimeEnvironment.getApplication();
        // The key contains a slash and a space, and the value is still read back under that exact
        // key.
        ACache.get(c).put("a/b key", "文本");
        ACache.get(c).put("list", new ArrayList<>(Arrays.asList("x", "y")));
        assertEquals("文本", ACache.get(c).getAsString("a/b key"));
        // An ArrayList of strings comes back equal to the list that was stored.
        assertEquals(Arrays.asList("x", "y"), ACache.get(c).getAsObject("list"));
        // The store named "other" does not see keys written to the default store.
        assertNull(ACache.get(c, "other").getAsString("a/b key"));
        assertTrue(ACache.get(c).remove("a/b key"));
        assertNull(ACache.get(c).getAsString("a/b key"));
        // The second remove returns false because the key is already gone.
        assertFalse(ACache.get(c).remove("a/b key"));

        // Each call builds a new SCache, so every read depends on what was stored, not on an
        // object kept in memory.
        new SCache(c).putString("et_pwd_phone", PHONE);
        new SCache(c).putBoolean("app_is_first_use", false);
        assertEquals(PHONE, new SCache(c).getString("et_pwd_phone", ""));
        assertFalse(new SCache(c).getBoolean("app_is_first_use", true));
        // A key that was never written returns the given default.
        assertEquals("", new SCache(c).getString("missing", ""));
    }
}
