/*
 * Checks the coupon list page reached from the Mine tab. Each of its three tabs loads its own list
 * from the server, and a load refused for a missing login empties the list and toasts the server
 * message. The tab helper selects a tab and waits until the list adapter reports a change, so each
 * assertion sees that tab's answer and not the previous one.
 */
package g.app.ui._mine;

import android.database.DataSetObserver;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import g.app.AppTest;
import g.app.R;
import g.app.ct.L;
import g.app.dr.bean.CouponBean;
import g.app.ui.MainActivity;
import g.app.ui.MainActivityTest;
import g.support.list.MyPTRRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CouponActivityTest extends AppTest {

    /** Selects the tab and returns the coupon names listed once the server has answered. */
    private static List<String> tab(CouponActivity c, int index) {
        MyPTRRefreshLayout ptr = c.findViewById(R.id.ptr_refresh);
        TabLayout tabs = c.findViewById(R.id.tab_title);
        ListView lv = c.findViewById(R.id.lv_list);
        // a tab selected while a load runs loads nothing of its own: the load in progress ends first
        waitFor(() -> !ptr.isRefreshing());
        // The tab already shown is not reselected; its rows are read as they stand.
        if (tabs.getSelectedTabPosition() != index) {
            // A one-element array lets the anonymous observer set a flag that the waiting lambda
            // can read.
            boolean[] listed = {false};
            DataSetObserver answer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    listed[0] = true;
                }
            };
            lv.getAdapter().registerDataSetObserver(answer);
            tabs.getTabAt(index).select();
            waitFor(() -> listed[0]);
            // Unregistered so the observer does not mark changes from later calls.
            lv.getAdapter().unregisterDataSetObserver(answer);
        }
        List<String> names = new ArrayList<>();
        // Each adapter item is cast to CouponBean.Coupon, so an item of another type would throw.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) names.add(((CouponBean.Coupon) lv.getAdapter().getItem(i)).name);
        return names;
    }

    @Test
    public void tabsListUnusedUsedAndExpired() {
        MainActivity a = MainActivityTest.start(3);
        MineFragmentTest.mine(a).findViewById(R.id.mmv_3).performClick();
        CouponActivity c = next(a);
        assertEquals("未使用", ((TabLayout) c.findViewById(R.id.tab_title)).getTabAt(0).getText());
        // Tabs are visited in the order 0, 2, 1, so every call switches tab and waits for a fresh
        // load. The named coupon is expected only in tab 2.
        assertFalse(tab(c, 0).contains("春节限时券"));
        assertTrue(tab(c, 2).contains("春节限时券"));
        assertFalse(tab(c, 1).contains("春节限时券"));
    }

    @Test
    public void refusedListShowsServerMessageAndEmptiesList() {
        MainActivity a = MainActivityTest.start(3);
        MineFragmentTest.mine(a).findViewById(R.id.mmv_3).performClick();
        CouponActivity c = next(a);
        assertEquals(List.of("春节限时券"), tab(c, 2));
        // The login is dropped after the first load, so switching to tab 0 sends an
        // unauthenticated request. The list must come back empty and not keep tab 2's row.
        L.removeLoginData(c);
        assertEquals(List.of(), tab(c, 0));
        assertEquals("Unauthenticated", toast());
    }
}
