/*
 * Opens the messages tab from the home page icon and pull-refreshes its list with synthetic
 * touches. After the first load and after the refresh, the list must hold the same seven messages,
 * and each load must end within the idle time.
 */
package g.app.ui._msg;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import g.app.AppTest;
import g.app.R;
import g.app.dr.bean.MsgBean;
import g.app.ui.MainActivity;
import g.app.ui.MainActivityTest;
import g.app.ui._home.HomeFragment;
import g.support.list.MyPTRRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MsgFragmentTest extends AppTest {

    /**
     * Builds a single-pointer event at x 100 and the given y, dispatches it to the view and
     * recycles it.
     */
    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 100, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void homeIconOpensMessagesAndPullRefreshes() {
        MainActivity a = MainActivityTest.start(null);
        MainActivityTest.fragment(a, HomeFragment.class).getView().findViewById(R.id.iv_top_next).performClick();
        // The tab switch completes asynchronously; index 2 is the messages tab.
        waitFor(() -> MainActivityTest.current(a) == 2);

        View v = MainActivityTest.fragment(a, MsgFragment.class).getView();
        ListView lv = v.findViewById(R.id.lv_list);
        MyPTRRefreshLayout ptr = v.findViewById(R.id.ptr_refresh);
        // Idles long enough for the first load to finish.
        idleFor(1000);
        assertFalse(ptr.isRefreshing());
        assertEquals(7, lv.getAdapter().getCount());
        assertEquals("平台通知", ((MsgBean.Msg) lv.getAdapter().getItem(0)).title);

        // A press at y 50, moves to 150 and 500, and a release at 500 pull the list down by 450
        // pixels, which starts the refresh.
        touch(ptr, MotionEvent.ACTION_DOWN, 50);
        touch(ptr, MotionEvent.ACTION_MOVE, 150);
        touch(ptr, MotionEvent.ACTION_MOVE, 500);
        touch(ptr, MotionEvent.ACTION_UP, 500);
        // The refresh must already be running right after the release, before any idling.
        assertTrue(ptr.isRefreshing());
        idleFor(1000);
        assertFalse(ptr.isRefreshing());
        assertEquals(7, lv.getAdapter().getCount());
    }
}
