/*
 * Tests cancelling an order through OOCancelActivity, reached from the order's row in the Orders
 * list or from the detail screen. Afterwards the test reads the order's status and cancel reason
 * back from the server. Each test starts from an order made by OrderFlow's publish or appoint
 * helpers.
 */
package g.app.ui._order_operate;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import g.app.R;
import g.app.ui._order.OrderFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OOCancelActivityTest extends OrderFlow {

    /** The row on screen that shows the order, on the Orders tab's "全部" page. */
    static View listRow(OrderFragment orders, String number) {
        ListView lv = list(tab(orders, 0));
        // A one-element array lets the waitFor lambda hand out the row it finds, because captured
        // locals must be effectively final.
        View[] row = {null};
        // waitFor polls until the row turns up among the list's current children.
        waitFor(() -> {
            for (int i = 0; i < lv.getChildCount(); i++) {
                TextView code = lv.getChildAt(i).findViewById(R.id.tv_order_code);
                // Rows are matched by their shown text, so the "订单号：" prefix must match the list's
                // label format. If several rows match, the last one wins.
                if (code != null && code.getText().toString().equals("订单号：" + number)) row[0] = lv.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void cancelFromListRowWithPresetReason() {
        int id = publish("赵六", "");
        OrderFragment orders = openOrders();
        View bt = listRow(orders, detail(id).order_id).findViewById(R.id.bt_1);
        assertEquals("取消订单", ((TextView) bt).getText().toString());
        assertTrue(bt.performClick());
        OOCancelActivity a = next(orders.getActivity());
        pick(a.findViewById(R.id.lv_select), 0);
        click(a, R.id.bt_next);
        waitForToast("订单已取消");
        assertTrue(a.isFinishing());
        // -1 is the status the server gives a cancelled order here.
        assertEquals(-1, status(id));
        assertEquals("订单下错了", detail(id).cancel_reason);
    }

    @Test
    public void typedReasonWinsAndNoReasonIsRefused() {
        int id = appointed("1.00");
        OOCancelActivity a = operate(openDetail(id), R.id.bt_2, "取消订单");
        click(a, R.id.bt_next);
        assertEquals("请选择或输入取消原因", toast());
        // A refused request leaves the appointed order at status 2.
        assertEquals(2, status(id));
        pick(a.findViewById(R.id.lv_select), 1);
        setText(a, R.id.et_msg, "师傅来不了了");
        click(a, R.id.bt_next);
        waitForToast("订单已取消");
        // The typed text is saved as the reason even though preset reason 1 was also picked.
        assertEquals("师傅来不了了", detail(id).cancel_reason);
    }
}
