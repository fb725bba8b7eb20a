/*
 * Checks the Mine tab of MainActivity. The profile and wallet rows are filled from the server, and
 * their values are shown again on a later start when the server refuses the login. A second test
 * opens and closes the customer-service dialog. Wallet values are fetched through UP inside the
 * test itself, so the expected numbers come from the same server and are not fixed.
 */
package g.app.ui._mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import g.app.AppTest;
import g.app.R;
import g.app.ct.L;
import g.app.dr.UP;
import g.app.dr.bean.WalletBalanceBean;
import g.app.ui.MainActivity;
import g.app.ui.MainActivityTest;
import g.app.ui.common.Simple1BtnDialogFragment;
import g.app.util.GsonCallBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MineFragmentTest extends AppTest {

    /**
     * Returns the view of the MineFragment hosted by the activity; callers expect the view to
     * exist already.
     */
    static View mine(MainActivity a) {
        return MainActivityTest.fragment(a, MineFragment.class).getView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProfileAndWalletAndKeepsThemForNextStart() {
        MainActivity a = MainActivityTest.start(3);
        View v = mine(a);
        // Slot 0 holds the balance and slot 1 the security amount from the test's own request.
        final String[] wallet = new String[2];
        UP.getInstance().wallet_balance(new GsonCallBack<WalletBalanceBean>(a) {
            @Override
            protected void onDoSuccess(WalletBalanceBean b) {
                wallet[0] = b.wallet.balance;
                wallet[1] = b.wallet.security_amount;
            }
        });
        // Waits for three things together: the test's own request, the mobile row and the balance
        // row, since these requests can answer in any order.
        waitFor(() -> wallet[0] != null && PHONE.equals(text(v, R.id.tv_mobile)) && !text(v, R.id.tv_balance).isEmpty());
        assertEquals("测试用户", text(v, R.id.tv_name));
        assertEquals(wallet[0], text(v, R.id.tv_balance));
        assertEquals(wallet[1], text(v, R.id.tv_diposit));
        ImageView avatar = v.findViewById(R.id.iv_avatar);
        // The avatar loads asynchronously. A rounded drawable shows that the image loader has
        // displayed it.
        waitFor(() -> avatar.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);

        // Next start with the login gone: the server refuses both requests (each failure toasts),
        // and the cached values still show.
        L.removeLoginData(a);
        int shown = ShadowToast.shownToastCount();
        // A second activity started with 3 as its tab extra opens the Mine tab again.
        MainActivity b = Robolectric.buildActivity(MainActivity.class, new Intent(a, MainActivity.class).putExtra("tab", 3)).setup().get();
        View w = mine(b);
        // Two more toasts show that both refused requests have answered; only then are the rows
        // checked for their kept values.
        waitFor(() -> ShadowToast.shownToastCount() == shown + 2);
        assertEquals("测试用户", text(w, R.id.tv_name));
        assertEquals(PHONE, text(w, R.id.tv_mobile));
        assertEquals(wallet[0], text(w, R.id.tv_balance));
        assertEquals(wallet[1], text(w, R.id.tv_diposit));
    }

    @Test
    public void customerServiceDialogOpensAndCloses() {
        MainActivity a = MainActivityTest.start(3);
        MineFragment f = MainActivityTest.fragment(a, MineFragment.class);
        assertTrue(f.getView().findViewById(R.id.mmv_7).performClick());
        // The dialog is looked up in the fragment's child manager, not the activity's.
        Simple1BtnDialogFragment d = dialog(f.getChildFragmentManager(), Simple1BtnDialogFragment.class);
        View dv = d.getView();
        assertEquals("我的客服", text(dv, R.id.tv_title));
        assertTrue(text(dv, R.id.tv_content).contains("客服电话：000-00000000"));
        assertEquals("我知道了", text(dv, R.id.bt_next_dialog));
        dv.findViewById(R.id.bt_next_dialog).performClick();
        // Dismissal completes asynchronously, so the test waits until the fragment is no longer
        // added.
        waitFor(() -> !d.isAdded());
    }
}
