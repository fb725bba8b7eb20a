/*
 * Tests the order list pages of the Orders tab. It checks which orders each status page holds and
 * what a row shows, pull-to-refresh and load-more paging, and how the list behaves when requests
 * fail after logout. It also checks the confirm-code dialog of a paid order. Orders are created on
 * the server first; pages are then chosen with tab, which waits for each page's first load.
 */
package g.app.ui._order_list;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import g.api.views.pull2refreshview.PtrFrameLayout;
import g.app.R;
import g.app.ct.L;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.dr.bean.LoginBean;
import g.app.dr.bean.OrderBean;
import g.app.ui._order.OrderFragment;
import g.app.ui._order.OrderTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OLFragmentTest extends OrderTestBase {

    /**
     * A fixed screen size and native graphics let the text really be laid out, so its line count
     * can be checked.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-hdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabsListTheirStatusWithRowTextAndButtons() {
        newUser();
        int waiting = publish("客户甲", "SF0001");
        int quoted = publish("客户乙", "SF0002");
        server.quote(quoted, "王师傅", "120");
        int appointed = publish("客户丙", "SF0003");
        appoint(appointed, server.quote(appointed, "张师傅", "88"));
        int closed = publish("客户丁", "SF0004");
        cancel(closed);

        OrderFragment orders = openOrders();
        // Index i holds the ids expected on status page i, with page 0 newest first; null means an
        // empty page. Each order is left in one state: published, quoted, appointed or cancelled.
        List<List<Integer>> expected = Arrays.asList(Arrays.asList(closed, appointed, quoted, waiting),
                Collections.singletonList(waiting), Collections.singletonList(quoted), Collections.singletonList(appointed),
                null, null, null, null, Collections.singletonList(closed), null, null);
        // Visits all eleven pages from the highest down; each one is selected and loaded before
        // its ids are read.
        for (int i = 10; i >= 0; i--) {
            ListView lv = list(tab(orders, i));
            assertEquals("tab " + i, expected.get(i) == null ? Collections.emptyList() : expected.get(i), ids(lv));
        }

        View row = row(list(tab(orders, 2)), 0);
        assertEquals("待指派", text(row, R.id.tv_order_status));
        // A single quote makes the count text read 1.
        assertEquals("...1人报价", text(row, R.id.tv_worker_count));
        assertEquals("查看报价", text(row, R.id.bt_1));
        assertEquals("取消订单", text(row, R.id.bt_2));
        assertEquals(View.GONE, row.findViewById(R.id.bt_3).getVisibility());
        // the row as laid out on screen: the whole order number fits the code's one line beside the longer status
        ListView appointedList = list(tab(orders, 3));
        // Rows from row are never laid out, so the line check needs the ListView to have laid out
        // children.
        waitFor(() -> appointedList.getChildCount() > 0);
        TextView code = appointedList.getChildAt(0).findViewById(R.id.tv_order_code);
        assertEquals("订单号：" + ((OrderBean.Order) appointedList.getAdapter().getItem(0)).order_id, code.getText().toString());
        assertEquals(1, code.getLayout().getLineCount());
        row = row(appointedList, 0);
        assertEquals("待托管费用", text(row, R.id.tv_order_status));
        assertEquals("张师傅", text(row, R.id.tv_worker_count));
        // On the appointed page these fields show the worker's name and the quote of 88 with two
        // decimals.
        assertEquals("￥88.00", text(row, R.id.tv_close_at));
        assertEquals("确认报价", text(row, R.id.bt_1));
    }

    @Test
    public void pullRefreshesAndListEndLoadsNextPage() {
        newUser();
        // 21 orders is one more than the first page of 20, leaving one for load-more.
        for (int k = 0; k < 21; k++) publish("客户" + k, "");
        OLFragment f = tab(openOrders(), 1);
        ListView lv = list(f);
        assertEquals(20, ids(lv).size());
        assertEquals("", footer(lv));

        int newest = publish("新客户", "");
        PtrFrameLayout ptr = (PtrFrameLayout) f.getView();
        // Drags 600 px down from y 40; after the refresh the newest order is first and the page
        // again holds 20 rows.
        drag(ptr, 40, 40 + 600);
        assertTrue(ptr.isRefreshing());
        waitFor(() -> ids(lv).get(0) == newest);
        assertEquals(20, ids(lv).size());

        // Scrolling to row 19 reaches the list end and loads the next page: 22 orders in all (21
        // plus the newest) give 20 plus 2 rows, and then the end text.
        lv.setSelection(19);
        waitFor(() -> ids(lv).size() == 22);
        assertEquals("没有更多订单了", footer(lv));
    }

    /** A finger's drag from y0 to y1 down the middle of the view. */
    static void drag(View v, int y0, int y1) {
        // All events share downTime t; event times grow with y, so they stay in order and the UP
        // comes last.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        // Moves in 30 px steps: from 40 to 640 that is 20 moves, at 70, 100 and so on up to 640.
        for (int y = y0 + 30; y <= y1; y += 30)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + y1 + 1, MotionEvent.ACTION_UP, x, y1, 0));
    }

    @Test
    public void failedRefreshEmptiesListButFailedLoadMoreKeepsRows() {
        String mobile = newUser();
        for (int k = 0; k < 21; k++) publish("客户" + k, "");
        OLFragment f = tab(openOrders(), 1);
        ListView lv = list(f);
        Got<BaseBean> out = new Got<>(BaseBean.class);
        // After logout on the server, later list requests fail with Unauthenticated.
        UP.getInstance().logout(out);
        out.await();

        lv.setSelection(19);
        // A failed load-more puts the error in the footer and a toast, and keeps the 20 rows
        // already loaded.
        waitFor(() -> "Unauthenticated".equals(footer(lv)));
        assertEquals(20, ids(lv).size());
        assertEquals("Unauthenticated", toast());

        // signed in again, a tap on the footer asks for the page that failed
        Got<LoginBean> in = new Got<>(LoginBean.class);
        UP.getInstance().login_by_pwd(mobile, "123456", in);
        L.saveLoginData(app(), in.await());
        ListAdapter a = lv.getAdapter();
        a.getView(a.getCount() - 1, null, lv).performClick();
        // The retry brings the 21st order and the end-of-list text.
        waitFor(() -> "没有更多订单了".equals(footer(lv)));
        assertEquals(21, ids(lv).size());
        out = new Got<>(BaseBean.class);
        UP.getInstance().logout(out);
        out.await();

        // Clears earlier toasts so waitForToast cannot match the load-more failure's toast.
        ShadowToast.reset();
        ((PtrFrameLayout) f.getView()).autoRefresh();
        waitForToast("Unauthenticated");
        // Unlike a failed load-more, a failed refresh leaves no rows.
        assertEquals(0, ids(lv).size());
    }

    @Test
    public void paidOrderShowsAndCopiesConfirmCode() {
        // The seed user is needed because pay reads the code sent to PHONE.
        seedUser();
        int id = publish("客户戊", "");
        appoint(id, server.quote(id, "张师傅", "1"));
        pay(id);
        String code = detail(id).confirm_code;

        ListView lv = list(tab(openOrders(), 4));
        // The row is found by id instead of taken at 0, since the seed account is shared between
        // tests.
        View row = row(lv, ids(lv).indexOf(id));
        assertEquals("服务中", text(row, R.id.tv_order_status));
        assertEquals("查看验证码", text(row, R.id.bt_3));
        row.findViewById(R.id.bt_3).performClick();
        AlertDialog dialog = alert();
        // The message begins with the order's confirm code, and the positive button copies that
        // code to the clipboard.
        assertTrue(text(dialog.getWindow().getDecorView(), android.R.id.message).startsWith(code));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ClipboardManager cm = (ClipboardManager) row.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", toast());
    }
}
