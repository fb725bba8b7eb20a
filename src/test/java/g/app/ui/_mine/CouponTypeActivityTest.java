/*
 * Registers a new account, claims a coupon type twice, and checks the claimed coupon on the coupon
 * list. registerFresh requests a code, reads it back from the stub server, registers, and stores
 * the returned login. The test therefore starts with an account that has claimed nothing, and the
 * claim limit shows only on the second tap.
 */
package g.app.ui._mine;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import g.app.AppTest;
import g.app.R;
import g.app.ct.L;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.dr.bean.CouponTypeBean;
import g.app.dr.bean.LoginBean;
import g.app.ui.LoginActivity;
import g.app.ui.MainActivity;
import g.app.util.GsonCallBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CouponTypeActivityTest extends AppTest {
    /**
     * Added to the time-derived suffix so that two registrations in the same 10 ms still get
     * different numbers.
     */
    private static int count;

    /** Registers a fresh account through UP and stores its login as RegisterActivity does. */
    static void registerFresh(Activity a) {
        // The number is 152 plus eight zero-padded digits: tens of milliseconds plus the counter,
        // modulo 10^8. For example, 123456789012 ms with count 0 gives 12345678901, then 45678901,
        // then 15245678901.
        String mobile = "152" + String.format("%08d", (System.currentTimeMillis() / 10 + count++) % 100000000L);
        final boolean[] sent = {false};
        UP.getInstance().register_vcode(mobile, new GsonCallBack<BaseBean>(a) {
            @Override
            protected void onDoSuccess(BaseBean b) {
                sent[0] = true;
            }
        });
        // The code must exist on the server before lastCode can read it back, hence the wait
        // between the two requests.
        waitFor(() -> sent[0]);
        UP.getInstance().register(mobile, stub.server.StubServer.start().lastCode(mobile), PWD, new GsonCallBack<LoginBean>(a) {
            @Override
            protected void onDoSuccess(LoginBean b) {
                // Storing the login in this callback is what ends the wait below.
                L.saveLoginData(context, b);
            }
        });
        waitFor(() -> L.hasLoginData(a));
    }

    static ListView list(Activity a) {
        return a.findViewById(R.id.lv_list);
    }

    static void tapRow(ListView lv, int position) {
        // Builds a row view without attaching it, since performItemClick needs a view. The
        // position doubles as the id.
        View row = lv.getAdapter().getView(position, null, lv);
        lv.performItemClick(row, position, position);
    }

    @Test
    public void claimAddsUnusedCouponAndLimitShowsServerMessage() {
        registerFresh(Robolectric.buildActivity(LoginActivity.class).get());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.setCurrent(3);
        MineFragmentTest.mine(a).findViewById(R.id.mmv_4).performClick();
        CouponTypeActivity t = next(a);
        ListView lv = list(t);
        // Three coupon types are expected once the list has loaded.
        waitFor(() -> lv.getAdapter().getCount() == 3);
        CouponTypeBean.CouponType first = (CouponTypeBean.CouponType) lv.getAdapter().getItem(0);
        assertEquals("新人专享券", first.name);
        assertEquals("新人专享券", MineFragmentTest.text(lv.getAdapter().getView(0, null, lv), R.id.tv_item_0));

        tapRow(lv, 0);
        waitForToast("领取成功");
        // A second claim of the same type is refused by the server with its per-person limit
        // message.
        tapRow(lv, 0);
        waitForToast("该优惠券每人限领1张");
        // No loading fragment may remain after the refused claim.
        assertNull(t.getSupportFragmentManager().findFragmentByTag("loading"));

        MineFragmentTest.mine(a).findViewById(R.id.mmv_3).performClick();
        CouponActivity c = next(a);
        ListView cl = list(c);
        // The new account's unused list is expected to hold only the one claimed coupon.
        waitFor(() -> cl.getAdapter().getCount() == 1);
        View row = cl.getAdapter().getView(0, null, cl);
        assertEquals("新人专享券", MineFragmentTest.text(row, R.id.tv_item_0));
        assertEquals("10.00", MineFragmentTest.text(row, R.id.tv_amount));
        assertEquals("满50元可用", MineFragmentTest.text(row, R.id.tv_min_amount));
        assertEquals("适用范围：全品类使用", MineFragmentTest.text(row, R.id.tv_item_1));
        assertEquals("2099-12-31 23:59:59", MineFragmentTest.text(row, R.id.tv_item_2));
    }
}
