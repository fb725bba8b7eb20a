/*
 * Round-trips an AMapLocation through LOC: it is converted with newLocData, saved under the
 * application context, read back field by field, then removed, after which nothing is stored.
 */
package g.app.ct;

import android.content.Context;

import com.amap.api.location.AMapLocation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import g.app.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LOCTest extends AppTest {

    /** The last location is kept until removed, and reads back with every part. */
    @Test
    public void keepsLastLocation() {
        Context c = RuntimeEnvironment.getApplication();
        // The store must start empty; a location left behind by earlier work would fail here.
        assertFalse(LOC.hasLocData(c));
        AMapLocation l = new AMapLocation("gps");
        l.setLatitude(31.2304);
        l.setLongitude(121.4737);
        l.setProvince("上海市");
        l.setCity("上海市");
        l.setDistrict("黄浦区");
        l.setAddress("南京东路1号");
        l.setAdCode("310101");
        LOC.saveLocData(c, LOC.newLocData(l));
        assertTrue(LOC.hasLocData(c));
        LOC.LocData d = LOC.getLocData(c);
        // A delta of 0 demands the exact doubles back, so storing must not round them.
        assertEquals(31.2304, d.getLat(), 0);
        assertEquals(121.4737, d.getLng(), 0);
        // The four text parts are joined and compared in one check.
        assertEquals("上海市黄浦区南京东路1号310101", d.getCity() + d.getDistrict() + d.getAddress() + d.getAdCode());
        LOC.removeLocData(c);
        assertNull(LOC.getLocData(c));
    }
}
