/*
 * Tests accepting finished work: declining the OOFinishActivity dialog leaves status 5, while
 * accepting shows the order as 待评价.
 */
package g.app.ui._order_operate;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

import g.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OOFinishActivityTest extends OrderFlow {

    @Test
    public void acceptFinishedServiceOrThinkAgain() {
        int id = inService("1.00");
        // The fake server marks the work as finished, which puts 确认完成 on the detail screen.
        server.finish(id);
        OOFinishActivity a = operate(openDetail(id), R.id.bt_1, "确认完成");
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        assertEquals(5, status(id));
        OOFinishActivity b = operate(openDetail(id), R.id.bt_1, "确认完成");
        answer(AlertDialog.BUTTON_POSITIVE);
        waitForToast("已确认验收");
        assertTrue(b.isFinishing());
        assertEquals("待评价", text(openDetail(id), R.id.tv_order_status));
    }
}
