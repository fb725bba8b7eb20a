/*
 * Tests paying for a quoted order. toPay walks from the detail screen through the quote
 * confirmation to OOPayActivity, and payWith chooses the wallet and enters a password in the
 * OOPayPwdInputFragment dialog. The tests cover a good wallet payment, refusals that leave balance
 * and status unchanged, and setting a payment password from the pay screen before paying.
 * pwdChecked reads a private field by reflection, because the screen shows nothing when its
 * password check returns and payments wait for it.
 */
package g.app.ui._order_operate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import g.app.R;
import g.app.dr.bean.SecretPasswordCheckBean;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OOPayActivityTest extends OrderFlow {

    /** Detail → 确认报价 → OOQuotesConfirmActivity (total shown) → next → OOPayActivity with its transaction loaded. */
    static OOPayActivity toPay(int id, String total) {
        OOQuotesConfirmActivity confirm = operate(openDetail(id), R.id.bt_1, "确认报价");
        waitFor(() -> text(confirm, R.id.tv_total).equals("￥" + total));
        click(confirm, R.id.bt_next);
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        OOPayActivity pay = next(confirm);
        // Waits for both the loaded amount and the answered password check, so callers can press
        // pay at once.
        waitFor(() -> !text(pay, R.id.tv_amount).isEmpty() && pwdChecked(pay));
        return pay;
    }

    /** Whether the pay screen's payment-password check has answered (it shows nothing of it). */
    static boolean pwdChecked(OOPayActivity pay) {
        try {
            // The field is looked up by name as a string, so renaming it in OOPayActivity breaks
            // this helper with an AssertionError, not a compile error.
            Field f = OOPayActivity.class.getDeclaredField("secretPasswordCheckBean");
            f.setAccessible(true);
            return f.get(pay) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Chooses the wallet, presses pay and enters the password in OOPayPwdInputFragment. */
    static void payWith(OOPayActivity pay, String pwd) {
        ((RadioButton) pay.findViewById(R.id.rb_qiaobao)).setChecked(true);
        // With a method chosen, bt_next opens the password dialog fragment that is looked up on
        // the next line.
        click(pay, R.id.bt_next);
        View v = dialog(pay, OOPayPwdInputFragment.class).getView();
        ((TextView) v.findViewById(R.id.et_pwd_pwd)).setText(pwd);
        assertTrue(v.findViewById(R.id.bt_next).performClick());
    }

    @Test
    public void confirmAndPayByWalletPutsOrderInService() {
        setPayPwd();
        int id = appointed("1.00");
        BigDecimal before = balance();
        OOPayActivity pay = toPay(id, "1.00");
        String no = text(pay, R.id.tv_out_trade_no);
        // Transaction numbers start with "T". The same number must appear again on the success
        // screen.
        assertTrue(no.startsWith("T"));
        assertEquals("￥1.00", text(pay, R.id.tv_amount));
        waitFor(() -> text(pay, R.id.rb_qiaobao).startsWith("钱包支付("));
        // setScale(2) turns a balance of, for example, 5 into "5.00", matching the label's two
        // decimals.
        assertEquals("钱包支付(" + before.setScale(2) + ")", text(pay, R.id.rb_qiaobao));
        payWith(pay, PAY_PWD);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        OOPaySuccActivity succ = next(pay);
        assertEquals("订单交易号：" + no, text(succ, R.id.tv_order_id));
        assertEquals(before.subtract(new BigDecimal("1.00")), balance());
        assertEquals("服务中", text(openDetail(id), R.id.tv_order_status));
    }

    @Test
    public void wrongPasswordOrShortBalanceShowsServerMessageAndChangesNothing() {
        setPayPwd();
        // The test expects 100000.00 to be more than the seed wallet holds, so the correct
        // password gets the short-balance error.
        int id = appointed("100000.00");
        BigDecimal before = balance();
        OOPayActivity pay = toPay(id, "100000.00");
        click(pay, R.id.bt_next);
        // With no pay method chosen the screen refuses by itself, so the toast is read at once
        // without waiting.
        assertEquals("请选择支付方式", toast());
        payWith(pay, "000000");
        waitForToast("支付密码错误");
        payWith(pay, PAY_PWD);
        waitForToast("钱包余额不足");
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(before, balance());
        assertEquals(2, status(id));
    }

    @Test
    public void payPasswordIsSetFromThePayScreenAndThenSeen() {
        String mobile = newUser();
        int id = appointed("1.00");
        OOPayActivity pay = toPay(id, "1.00");
        // a new account's wallet is empty, so the wallet option is turned off
        waitFor(() -> !pay.findViewById(R.id.rb_qiaobao).isEnabled());
        ((RadioButton) pay.findViewById(R.id.rb_qiaobao)).setChecked(true);
        click(pay, R.id.bt_next);
        assertEquals("请先设置支付密码", toast());
        // peekNextStartedActivity leaves the intent queued, so next(pay) can still build the
        // set-password screen, and the intent is fed back later as the result.
        Intent toSet = shadowOf(pay).peekNextStartedActivity();
        OOPayPwdActivity set = next(pay);
        // The phone shows its first three digits, then "****", then the digits from index 7 on.
        // For example, 13812345678 reads 138****5678.
        waitFor(() -> text(set, R.id.et_phone).equals(mobile.substring(0, 3) + "****" + mobile.substring(7)));
        click(set, R.id.tv_get_vcode);
        waitForToast("验证码已发送");
        // The fake server keeps the last SMS code per mobile, so the test reads the code from
        // there.
        setText(set, R.id.et_vcode, server.lastCode(mobile));
        setText(set, R.id.et_pwd, "112233");
        setText(set, R.id.et_pwd_confirm, "332211");
        click(set, R.id.bt_next);
        waitForToast("两次输入的支付密码不一致");
        assertFalse(set.isFinishing());
        setText(set, R.id.et_pwd_confirm, "112233");
        click(set, R.id.bt_next);
        waitForToast("支付密码设置成功");
        assertTrue(set.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // The result is handed to the pay screen by hand. The test then waits for the screen's
        // recheck to report a password.
        shadowOf(pay).receiveResult(toSet, Activity.RESULT_OK, null);
        // result is true once the server reports that the account has a payment password.
        waitFor(() -> ReflectionHelpers.<SecretPasswordCheckBean>getField(pay, "secretPasswordCheckBean").result);
        payWith(pay, "112233");
        // The new account's empty wallet refuses the payment, which shows the new password itself
        // was accepted.
        waitForToast("钱包余额不足");
    }
}
