package g.app.ui._order_operate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;

import g.app.R;
import g.app.ct.L;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.dr.bean.LoginBean;
import g.app.dr.bean.OrderDetailBean;
import g.app.dr.bean.WalletBalanceBean;
import g.app.ui._order.OrderTestBase;
import g.app.ui._order_detail.ODActivity;
import g.app.ui.views.DataSelectListView;
import g.app.util.GsonCallBack;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Steps of the order-operation tests: orders made by the app's own publish and appoint requests, moved on by the server's workers. */
public abstract class OrderFlow extends OrderTestBase {

    @Before
    public void signIn() {
        seedUser();
    }

    /** A published order that 张师傅 quoted at the price and that the app appointed (status 2). */
    int appointed(String price) {
        int id = publish("赵六", "");
        appoint(id, server.quote(id, "张师傅", price));
        return id;
    }

    /** An appointed order paid by wallet with PAY_PWD (status 3). */
    int inService(String price) {
        int id = appointed(price);
        pay(id);
        return id;
    }

    /** Sets the seed user's payment password to PAY_PWD with an SMS code. */
    void setPayPwd() {
        Got<BaseBean> code = new Got<>(BaseBean.class);
        UP.getInstance().secret_password_vcode(code);
        code.await();
        Got<BaseBean> set = new Got<>(BaseBean.class);
        UP.getInstance().secret_password(server.lastCode(PHONE), PAY_PWD, PAY_PWD, set);
        set.await();
    }

    /** The order as the app loads it, or null when the server refuses it. */
    static OrderDetailBean.Order order(int id) {
        Object[] box = {null};
        UP.getInstance().order(id, null, new GsonCallBack<OrderDetailBean>(app()) {
            protected void onDoSuccess(OrderDetailBean b) {
                box[0] = b.orders;
            }

            public void onFailure(String msg) {
                box[0] = msg;
            }
        });
        waitFor(() -> box[0] != null);
        return box[0] instanceof OrderDetailBean.Order ? (OrderDetailBean.Order) box[0] : null;
    }

    static int status(int id) {
        return detail(id).order_status;
    }

    static BigDecimal balance() {
        Got<WalletBalanceBean> got = new Got<>(WalletBalanceBean.class);
        UP.getInstance().wallet_balance(got);
        return new BigDecimal(got.await().wallet.balance);
    }

    /** Opens the order's detail screen and waits for the order. */
    static ODActivity openDetail(int id) {
        ODActivity od = Robolectric.buildActivity(ODActivity.class, new Intent(app(), ODActivity.class).putExtra("ID", id)).setup().get();
        waitFor(() -> od.getOrder_data() != null);
        return od;
    }

    /** Clicks a button of the detail screen (its label checked) and builds the screen it opens. */
    static <A extends Activity> A operate(ODActivity od, int bt, String label) {
        assertEquals(label, text(od, bt));
        click(od, bt);
        return next(od);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps row `position` of a reason list. */
    static void pick(DataSelectListView lv, int position) {
        View row = lv.getAdapter().getView(position, null, lv);
        assertTrue(row.findViewById(R.id.view_item_click).performClick());
    }

    /** Presses a button of the confirmation dialog that a layout-less screen shows. */
    static void answer(int which) {
        assertTrue(alert().getButton(which).performClick());
    }
}
