/*
 * Tests the quotes screen, reached from the first button of the only row on page 2 of the Orders
 * tab. The tests cover listing a quote and refreshing after a new one, appointing after the
 * confirm dialog, and an appointment that fails because the order was cancelled meanwhile.
 * WorkerHomeActivityTest reuses openQuotes and quotes.
 */
package g.app.ui._order_detail;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import g.app.R;
import g.app.ui._order.OrderTestBase;
import g.app.ui._order_operate.OOQuotesConfirmActivity;
import g.app.ui.views.MineMenuView;
import g.api.views.pull2refreshview.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ODQuotesActivityTest extends OrderTestBase {

    /** Taps the only row's "查看报价" in the Orders tab's 待指派 page; returns the quotes screen with its list loaded. */
    static ODQuotesActivity openQuotes(int quotes) {
        // Row 0 is used, so the page must hold a single order; each test uses a fresh account to
        // ensure that.
        ListView lv = list(tab(openOrders(), 2));
        row(lv, 0).findViewById(R.id.bt_1).performClick();
        ODQuotesActivity q = next((android.app.Activity) lv.getContext());
        // Waits for the expected count, so a list that is still empty is not taken as loaded.
        waitFor(() -> quotes(q).getAdapter().getCount() == quotes);
        return q;
    }

    static ListView quotes(ODQuotesActivity q) {
        return ODActivityTest.page(q, ODQuotesFragment.class).findViewById(R.id.lv_list);
    }

    @Test
    public void quotesAreListedAndRefreshedFromServer() {
        newUser();
        int id = publish("客户辛", "");
        server.quote(id, "王师傅", "120");
        ODQuotesActivity q = openQuotes(1);
        // The screen opens on its second tab, the quotes page.
        assertEquals(1, ((ViewPager) q.findViewById(R.id.vp_order)).getCurrentItem());
        assertEquals(2, ((TabLayout) q.findViewById(R.id.tb_title)).getTabCount());
        View row = row(quotes(q), 0);
        assertEquals("王师傅", text(row, R.id.tv_name));
        assertEquals("报价：￥120.00", text(row, R.id.tv_quotes_price));
        assertEquals("已报价师傅", text(row, R.id.tv_title));
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_next).getVisibility());

        // The second quote shows only after autoRefresh runs the page's pull-to-refresh, and it
        // becomes row 1.
        server.quote(id, "张师傅", "99");
        ((PtrFrameLayout) ODActivityTest.page(q, ODQuotesFragment.class)).autoRefresh();
        waitFor(() -> quotes(q).getAdapter().getCount() == 2);
        assertEquals("报价：￥99.00", text(row(quotes(q), 1), R.id.tv_quotes_price));
    }

    @Test
    public void appointingAfterConfirmOpensConfirmScreen() {
        newUser();
        int id = publish("客户壬", "");
        server.quote(id, "张师傅", "88");
        ODQuotesActivity q = openQuotes(1);
        row(quotes(q), 0).findViewById(R.id.bt_next).performClick();
        AlertDialog dialog = alert();
        assertTrue(dialog.isShowing());
        // Confirming appoints the worker, and the quotes screen then starts
        // OOQuotesConfirmActivity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("师傅指派成功");

        OOQuotesConfirmActivity c = next(q);
        waitFor(() -> "张师傅".equals(((MineMenuView) c.findViewById(R.id.mmv_order_4)).getInfo()));
        assertEquals("￥88.00", text(c.getWindow().getDecorView(), R.id.tv_total));
        // The server then reports status 2, and the quotes screen's own status text updates to
        // match.
        assertEquals(2, detail(id).order_status);
        waitFor(() -> "待托管费用".equals(text(q.getWindow().getDecorView(), R.id.tv_order_status)));
    }

    @Test
    public void failedAppointShowsServerMessageAndOpensNothing() {
        newUser();
        int id = publish("客户癸", "");
        server.quote(id, "张师傅", "88");
        ODQuotesActivity q = openQuotes(1);
        // The order is cancelled behind the screen, so the list still shows the quote but the
        // server rejects the appointment.
        cancel(id);
        row(quotes(q), 0).findViewById(R.id.bt_next).performClick();
        AlertDialog dialog = alert();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("订单当前不能指派师傅");
        // On failure the dialog stays open and nothing is started; its negative button then closes
        // it.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(q).getNextStartedActivity());
        assertEquals(-1, detail(id).order_status);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(!dialog.isShowing());
    }
}
