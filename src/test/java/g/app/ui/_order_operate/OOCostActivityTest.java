/*
 * Tests the extra-fee flow from an in-service order. The user gives a reason and an amount in
 * OOCostActivity, confirms in OOCostConfirmActivity and pays by wallet in OOPayActivity. The
 * payment step reuses OOPayActivityTest's helpers, and the test then checks the wallet balance,
 * the new order price and the status.
 */
package g.app.ui._order_operate;

import org.junit.Test;

import g.app.R;
import g.app.ui.views.MineMenuView;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class OOCostActivityTest extends OrderFlow {

    /**
     * The amount is the edit text inside the mmv_amount row, not a view with its own id, so tests
     * set it through this helper.
     */
    static void amount(OOCostActivity cost, String amount) {
        ((MineMenuView) cost.findViewById(R.id.mmv_amount)).getInfoEditText().setText(amount);
    }

    @Test
    public void extraFeeIsAddedAndPaidByWallet() {
        int id = inService("1.00");
        BigDecimal before = balance();
        OOCostActivity cost = operate(openDetail(id), R.id.bt_1, "增加费用");
        pick(cost.findViewById(R.id.lv_select), 3);
        amount(cost, "2");
        click(cost, R.id.bt_next);
        waitForToast("费用已提交，请完成支付");
        OOCostConfirmActivity confirm = next(cost);
        waitFor(() -> text(confirm, R.id.tv_total).equals("￥2.00"));
        // Preset reason 3 appears on the confirm screen as this label.
        assertEquals("二次上门/再次上门服务费", ((MineMenuView) confirm.findViewById(R.id.mmv_order_2)).getInfo());
        click(confirm, R.id.bt_next);
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        OOPayActivity pay = next(confirm);
        waitFor(() -> text(pay, R.id.tv_amount).equals("￥2.00") && OOPayActivityTest.pwdChecked(pay));
        OOPayActivityTest.payWith(pay, PAY_PWD);
        waitForToast("支付成功");
        // A 1.00 order plus a 2.00 fee gives an order price of 3.00, while the wallet loses only
        // the 2.00 fee.
        assertEquals(before.subtract(new BigDecimal("2.00")), balance());
        assertEquals("3.00", detail(id).order_price);
        assertEquals(3, status(id));
    }

    @Test
    public void feeNeedsReasonAndAmountAndServerMessageShows() {
        int id = inService("1.00");
        OOCostActivity cost = operate(openDetail(id), R.id.bt_1, "增加费用");
        click(cost, R.id.bt_next);
        assertEquals("请选择或输入增加费用的原因", toast());
        setText(cost, R.id.et_msg, "楼梯搬运费");
        click(cost, R.id.bt_next);
        assertEquals("请输入费用金额", toast());
        amount(cost, "0");
        click(cost, R.id.bt_next);
        // A zero amount gets past the screen's own checks and is refused by the server, so its
        // message has to be awaited as a toast rather than read at once.
        waitForToast("费用金额不正确");
        // getNextStartedActivity takes the queued intent off the queue; null means no confirm
        // screen was opened.
        assertNull(shadowOf(cost).getNextStartedActivity());
    }
}
