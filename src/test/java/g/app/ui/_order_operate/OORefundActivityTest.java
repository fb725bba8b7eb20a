/*
 * Tests refund requests from an in-service order in OORefundActivity, whose rows are MineMenuView
 * items. mmv_refund_0 shows the refundable total, mmv_refund_2 opens the reason dialog, and
 * mmv_refund_1 takes a partial amount. A full refund moves the order to 退款/仲裁中. A partial refund
 * is first tried with a missing reason, a missing amount and an amount above the total, and once
 * accepted the server pays it back into the wallet.
 */
package g.app.ui._order_operate;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import g.app.R;
import g.app.ui.views.DataSelectListView;
import g.app.ui.views.MineMenuView;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OORefundActivityTest extends OrderFlow {

    static MineMenuView row(OORefundActivity a, int id) {
        return a.findViewById(id);
    }

    /** Opens the reason dialog from its row, picks reason `position` and confirms. */
    static void reason(OORefundActivity a, int position) {
        // Clicking the reason row opens OORefundReasonSelectDialogFragment, and tv_top_next
        // confirms the picked row.
        row(a, R.id.mmv_refund_2).performClick();
        View v = dialog(a, OORefundReasonSelectDialogFragment.class).getView();
        pick(v.findViewById(R.id.lv_select), position);
        assertTrue(v.findViewById(R.id.tv_top_next).performClick());
    }

    static OORefundActivity open(int id, String total) {
        OORefundActivity a = operate(openDetail(id), R.id.bt_2, "申请退款");
        // The screen is ready once the total row shows the order price. This row uses the "¥"
        // sign, unlike the "￥" on the pay screens.
        waitFor(() -> row(a, R.id.mmv_refund_0).getInfo().equals("¥" + total));
        return a;
    }

    @Test
    public void fullRefundMovesOrderToRefund() {
        int id = inService("3.00");
        OORefundActivity a = open(id, "3.00");
        reason(a, 1);
        assertEquals("客户已经自行解决/退款退货/更换地址，不需要服务了，下次有机会再合作", row(a, R.id.mmv_refund_2).getInfo());
        click(a, R.id.bt_next);
        waitForToast("退款申请已提交");
        assertTrue(a.isFinishing());
        assertEquals("退款/仲裁中", text(openDetail(id), R.id.tv_order_status));
    }

    @Test
    public void partialRefundChecksReasonAndAmount() {
        int id = inService("3.00");
        OORefundActivity a = open(id, "3.00");
        click(a, R.id.bt_next);
        assertEquals("请选择退款原因", toast());
        row(a, R.id.mmv_refund_2).performClick();
        View v = dialog(a, OORefundReasonSelectDialogFragment.class).getView();
        // Confirming the dialog with nothing picked is refused with the same toast as the screen's
        // own check.
        assertTrue(v.findViewById(R.id.tv_top_next).performClick());
        assertEquals("请选择退款原因", toast());
        pick((DataSelectListView) v.findViewById(R.id.lv_select), 0);
        assertTrue(v.findViewById(R.id.tv_top_next).performClick());
        ((TabLayout) a.findViewById(R.id.tab_title)).getTabAt(1).select();
        assertEquals(View.VISIBLE, row(a, R.id.mmv_refund_1).getVisibility());
        click(a, R.id.bt_next);
        assertEquals("请输入退款金额", toast());
        row(a, R.id.mmv_refund_1).getInfoEditText().setText("4");
        click(a, R.id.bt_next);
        // An amount of 4 against a refundable 3.00 is refused on the screen itself, and the order
        // stays at status 3.
        assertEquals("输入金额超过可退金额", toast());
        assertFalse(a.isFinishing());
        assertEquals(3, status(id));
        row(a, R.id.mmv_refund_1).getInfoEditText().setText("2");
        click(a, R.id.bt_next);
        waitForToast("退款申请已提交");
        // Status 10 is the status a submitted refund request gets here.
        assertEquals(10, status(id));
        BigDecimal before = balance();
        server.refundDone(id);
        // refundDone pays back the 2.00, so the balance rises by exactly that amount.
        assertEquals(before.add(new BigDecimal("2.00")), balance());
    }
}
