/*
 * Tests deleting an order through OODeleteActivity, which shows only a confirmation dialog. One
 * test deletes a refunded in-service order and the other a cancelled one. Deletion is checked by
 * reloading the order, which comes back null once the server refuses it.
 */
package g.app.ui._order_operate;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OODeleteActivityTest extends OrderFlow {

    @Test
    public void deleteRefundedOrder() {
        int id = inService("1.00");
        // The full refund is requested straight through the API rather than the refund screen. The
        // fake server then completes it, which puts 删除订单 on bt_1 of the detail screen.
        _OOPackage.RefundUploadBean refund = new _OOPackage.RefundUploadBean();
        refund.refund_form_type = "2";
        refund.refund_fee = "1.00";
        refund.remark = "不需要搬楼/搬楼费贵";
        Got<BaseBean> got = new Got<>(BaseBean.class);
        UP.getInstance().order_refund(id, refund, got);
        got.await();
        server.refundDone(id);
        OODeleteActivity a = operate(openDetail(id), R.id.bt_1, "删除订单");
        answer(AlertDialog.BUTTON_POSITIVE);
        waitForToast("订单已删除");
        assertTrue(a.isFinishing());
        assertNull(order(id));
    }

    @Test
    public void deleteClosedOrderAfterThinkingAgain() {
        int id = publish("赵六", "");
        cancel(id);
        OODeleteActivity a = operate(openDetail(id), R.id.bt_2, "删除订单");
        // The negative button closes the screen without deleting, so the order still loads and the
        // dialog can be opened again.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        assertNotNull(order(id));
        operate(openDetail(id), R.id.bt_2, "删除订单");
        answer(AlertDialog.BUTTON_POSITIVE);
        waitForToast("订单已删除");
        assertNull(order(id));
    }
}
