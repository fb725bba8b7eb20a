/*
 * Drives the order search screen. Each test creates orders through the shared setup helpers and
 * opens the search screen from the Orders tab's search icon. It then runs one search per criterion
 * on the same screen instance, checking which order ids the result list holds. Because that
 * instance keeps the previous results, each expected list must differ from the last one.
 */
package g.app.ui._order;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import g.app.R;
import g.app.ui._order_detail.ODActivity;
import g.app.ui.views.MineMenuView;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

public class OrderSearchActivityTest extends OrderTestBase {

    /**
     * The search screen is read as the activity started by the Orders fragment's host activity.
     */
    private static OrderSearchActivity open() {
        OrderFragment orders = openOrders();
        orders.getView().findViewById(R.id.iv_top_search).performClick();
        return next(orders.getActivity());
    }

    /** Types the text, taps the option row's text with a finger and waits until the list holds the expected orders (not those it held). */
    private static void search(OrderSearchActivity s, String text, int option, List<Integer> expected) {
        setText(s, R.id.et_search, text);
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_search_option).getVisibility());
        View info = ((MineMenuView) s.findViewById(option)).getInfoEditText();
        // A touch needs real coordinates, so the info text must be shown and laid out with a
        // nonzero width before its location is read.
        waitFor(() -> info.isShown() && info.getWidth() > 0);
        int[] at = new int[2];
        info.getLocationInWindow(at);
        // Centre of the info text in window coordinates: a view at (100, 400) sized 200x40 gives
        // (200, 420).
        float x = at[0] + info.getWidth() / 2f, y = at[1] + info.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same point go to the decor view, so the tap
        // travels the normal dispatch path instead of calling performClick.
        s.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        s.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> ids(s.findViewById(R.id.lv_list)).equals(expected));
    }

    @Test
    public void searchesByClientWorkerNumberAndTrackingThenOpensResult() {
        newUser();
        // Up to five clock digits make the client, worker and tracking terms distinct per run, so
        // other orders on the server are unlikely to match.
        String n = "" + System.nanoTime() % 100000;
        int a = publish("客户" + n, "SF" + n);
        int b = publish("顾客" + n, "DB" + n);
        // Only b is quoted by a worker named with n and appointed to that worker, so the worker
        // search can find b alone.
        appoint(b, server.quote(b, "测师傅" + n, "50"));

        OrderSearchActivity s = open();
        search(s, "客户" + n, R.id.mmv_0, singletonList(a));
        search(s, "测师傅" + n, R.id.mmv_1, singletonList(b));
        search(s, "SF" + n, R.id.mmv_3, singletonList(a));
        // Searching by b's server-side order number leaves b as row 0, which the tap below opens.
        search(s, detail(b).order_id, R.id.mmv_2, singletonList(b));

        ListView lv = s.findViewById(R.id.lv_list);
        lv.performItemClick(row(lv, 0), 0, 0);
        ODActivity d = next(s);
        waitFor(() -> d.getOrder_data() != null);
        assertEquals(b, d.getOrder_data().id);
    }

    @Test
    public void longTextIsShortenedOnlyOnScreenAndNoMatchClearsList() {
        newUser();
        // Long enough to be shortened: the option text keeps the first 15 characters plus an
        // ellipsis.
        String tracking = "SF" + (System.nanoTime() % 1000000000L) + "123456789";
        int a = publish("客户", tracking);
        OrderSearchActivity s = open();

        search(s, tracking, R.id.mmv_3, singletonList(a));
        String shown = ((MineMenuView) s.findViewById(R.id.mmv_3)).getInfo();
        assertEquals("搜索物流信息(物流单号)含有" + tracking.substring(0, 15) + "...的订单", shown);

        // Uses click rather than search, because search would wait for a list equal to the
        // expected one; the toast and the empty ids show the old result was cleared.
        setText(s, R.id.et_search, "无此单号" + tracking);
        click(s, R.id.mmv_3);
        waitForToast("未搜索到相关订单哦");
        assertEquals(Collections.emptyList(), ids(s.findViewById(R.id.lv_list)));
    }
}
