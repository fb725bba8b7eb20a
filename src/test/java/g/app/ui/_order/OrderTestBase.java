/*
 * Provides the shared setup for the order UI tests. Its server helpers register accounts, publish,
 * appoint, cancel, pay and read orders through UP; each blocks on a Got with await, so a step has
 * finished before the next one starts. Its UI helpers open the Orders tab, select a status page
 * and read rows, footers and dialogs. The list helpers assume each adapter ends with a load-more
 * footer and that every other item is an OrderBean.Order.
 */
package g.app.ui._order;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import g.app.AppTest;
import g.app.R;
import g.app.ct.L;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.dr.bean.CategoryBean;
import g.app.dr.bean.CommodityBean;
import g.app.dr.bean.LoginBean;
import g.app.dr.bean.OrderBean;
import g.app.dr.bean.OrderDetailBean;
import g.app.dr.bean.OrderPublishBean;
import g.app.dr.bean.OrderUploadBean;
import g.app.dr.bean.TransactionBean;
import g.app.ui.LoginActivity;
import g.app.ui.MainActivity;
import g.app.ui._order_list.OLFragment;
import g.app.util.GsonCallBack;

import static org.junit.Assert.assertNull;

/** Shared steps of the order tests: accounts and orders made through UP, the Orders tab opened from MainActivity. */
public abstract class OrderTestBase extends AppTest {
    /**
     * pay both sets this payment password and pays with it, so the two uses must match.
     */
    public static final String PAY_PWD = "135790";
    /**
     * A counter mixed into newUser's mobile, so two accounts made in the same millisecond still
     * differ.
     */
    private static int users;

    /** One UP request whose answer is read as the given bean (setup only; the screens use their own callbacks). */
    public static class Got<B extends BaseBean> extends GsonCallBack<BaseBean> {
        /**
         * The class Gson parses the reply into; the callback itself is typed to BaseBean.
         */
        private final Class<B> type;
        /**
         * bean is set only when handleSelf accepts the reply, and error only in onFailure; await
         * waits for either one.
         */
        private B bean;
        private String error;

        public Got(Class<B> type) {
            super(app());
            this.type = type;
        }

        @Override
        public void onSuccess(String result) {
            // The raw reply is parsed here, so a reply that handleSelf rejects leaves both fields
            // null and does not end await's wait.
            B b = new Gson().fromJson(result, type);
            if (b.handleSelf(context, this)) bean = b;
        }

        @Override
        protected void onDoSuccess(BaseBean b) {
        }

        @Override
        public void onFailure(String msg) {
            error = "failed: " + msg;
        }

        /**
         * Waits until either field is set, fails the test with the failure message if error is
         * set, and otherwise returns the parsed bean.
         */
        public B await() {
            waitFor(() -> bean != null || error != null);
            assertNull(error, error);
            return bean;
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers a new account (code read from the server) and stores its login, as RegisterActivity does; returns its mobile. */
    public String newUser() {
        // Builds "15" plus nine zero-padded digits: 1234567890123 ms with users 1 gives
        // 123456789012301, and mod 10^9 leaves 789012301, so the mobile is 15789012301.
        String mobile = String.format("15%09d", (System.currentTimeMillis() * 100 + ++users) % 1000000000L);
        Got<BaseBean> code = new Got<>(BaseBean.class);
        UP.getInstance().register_vcode(mobile, code);
        code.await();
        Got<LoginBean> reg = new Got<>(LoginBean.class);
        // The code is read back from the test server for this mobile, so register_vcode must have
        // completed first.
        UP.getInstance().register(mobile, server.lastCode(mobile), "123456", reg);
        // Later UP requests and screens then run as this account.
        L.saveLoginData(app(), reg.await());
        return mobile;
    }

    public static void seedUser() {
        // Hands a built but not set-up LoginActivity to login; tests that call pay use this,
        // because pay reads the code sent to PHONE.
        login(Robolectric.buildActivity(LoginActivity.class).get());
    }

    /** Publishes an order as HomeNextActivity sends it (家具 / 仅安装, one office chair, logistics) and returns its id. */
    public static int publish(String client, String tracking) {
        // The detail tests read several of these values back: contact name and mobile, full
        // address, and the logistics company, pickup address and quantity "3".
        OrderUploadBean.Order o = new OrderUploadBean.Order();
        o.category_id = 1;
        o.service_mode_id = 2;
        o.publish_type = o.quote_type = 1;
        o.address_detail = "文三路100号";
        o.full_address = "浙江省杭州市西湖区" + o.address_detail;
        o.client_name = client;
        o.client_mobile = "13911112222";
        o.province_code = 330000;
        o.city_code = 330100;
        o.county_code = 330106;
        o.contact_name = "李四";
        o.contact_mobile = "13900139000";
        o.floor = 1;
        CommodityBean.Commodity c = new CommodityBean.Commodity();
        c.product_model = "人体工学椅 A1";
        c.quantity = 2;
        c.goods_unit = "把";
        c.product_images = "stub/commodity/1.png";
        c.l2_category = new CategoryBean.Category();
        c.l2_category.type_name = "桌椅";
        c.l3_category = new CategoryBean.Category();
        c.l3_category.type_name = "办公椅";
        c.l2_category_id = c.l2_category.id = 11;
        c.l3_category_id = c.l3_category.id = 111;
        // additionals and additional_json are the same map, so the material entry appears in both.
        c.additionals = c.additional_json = new TreeMap<>();
        c.additional_json.put("material", new JsonPrimitive("网布"));
        o.commoditys = Collections.singletonList(c);
        o.logistics = new OrderUploadBean.Logistics();
        o.logistics.status = 1;
        o.logistics.number = tracking;
        o.logistics.company = "顺丰速运";
        o.logistics.pick_up_address = "杭州市余杭区物流园8号";
        o.logistics.pick_up_mobile = "13812345678";
        o.logistics.quanlity = "3";
        Got<OrderPublishBean> got = new Got<>(OrderPublishBean.class);
        UP.getInstance().order(o, got);
        return got.await().order_id;
    }

    /**
     * Waits until the server has answered the appointment of quoteId's worker.
     */
    public static void appoint(int orderId, int quoteId) {
        Got<BaseBean> got = new Got<>(BaseBean.class);
        UP.getInstance().order_appoint(orderId, quoteId, got);
        got.await();
    }

    /**
     * Cancels with a fixed reason; ODQuotesActivityTest expects order_status -1 afterwards.
     */
    public static void cancel(int orderId) {
        Got<BaseBean> got = new Got<>(BaseBean.class);
        UP.getInstance().order_cancel(orderId, "不需要了", got);
        got.await();
    }

    /** Pays an appointed order from the wallet: sets the payment password (SMS code from the server), then pays. */
    public void pay(int orderId) {
        // The order of steps matters: the password code must be requested before it is read from
        // the server, and the password must be set before the wallet payment uses it.
        Got<BaseBean> code = new Got<>(BaseBean.class);
        UP.getInstance().secret_password_vcode(code);
        code.await();
        Got<BaseBean> set = new Got<>(BaseBean.class);
        UP.getInstance().secret_password(server.lastCode(PHONE), PAY_PWD, PAY_PWD, set);
        set.await();
        Got<TransactionBean> t = new Got<>(TransactionBean.class);
        // t.await runs as an argument of pay_by_wallet, so the transaction's out_trade_no exists
        // before the payment is sent.
        UP.getInstance().transaction(orderId, null, t);
        Got<BaseBean> paid = new Got<>(BaseBean.class);
        UP.getInstance().pay_by_wallet(t.await().out_trade_no, PAY_PWD, paid);
        paid.await();
    }

    public static OrderDetailBean.Order detail(int orderId) {
        Got<OrderDetailBean> got = new Got<>(OrderDetailBean.class);
        // The order's details are taken from the reply's orders field.
        UP.getInstance().order(orderId, null, got);
        return got.await().orders;
    }

    /** Starts MainActivity and taps its Orders tab; returns the OrderFragment shown. */
    public static OrderFragment openOrders() {
        // setup runs the activity through its start lifecycle; child 1 of the tab container is the
        // Orders tab.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.ll_tab_container)).getChildAt(1).performClick();
        OrderFragment[] shown = {null};
        // Each poll scans every fragment and keeps an OrderFragment once it has a view; the
        // one-element array lets the lambda write the result.
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof OrderFragment && f.getView() != null) shown[0] = (OrderFragment) f;
            return shown[0] != null;
        });
        return shown[0];
    }

    /** Taps status tab i of the Orders tab and waits for its first page. */
    public static OLFragment tab(OrderFragment orders, int i) {
        ((TabLayout) orders.getView().findViewById(R.id.tb_title)).getTabAt(i).select();
        // The ViewPager moves after the tab is selected, so wait until it shows page i before
        // searching for that page.
        waitFor(() -> ((ViewPager) orders.getView().findViewById(R.id.vp_order)).getCurrentItem() == i);
        // Pages are matched by the index in their DATA argument, not by their order in the
        // fragment manager; waiting for a footer text means the first load has finished.
        for (Fragment f : orders.getChildFragmentManager().getFragments())
            if (f instanceof OLFragment && Integer.valueOf(i).equals(f.getArguments().getSerializable("DATA"))) {
                waitFor(() -> footer(list(f)) != null);
                return (OLFragment) f;
            }
        // No child page carries index i.
        throw new AssertionError("no page " + i);
    }

    public static ListView list(Fragment f) {
        return f.getView().findViewById(R.id.lv_list);
    }

    /** The load-more footer's text once a load has finished, else null. */
    public static String footer(ListView lv) {
        ListAdapter a = lv.getAdapter();
        // The footer is the adapter's last item; the text sits in the second child of its first
        // child group, and it is read only while that group is VISIBLE.
        ViewGroup footer = (ViewGroup) a.getView(a.getCount() - 1, null, lv);
        ViewGroup loading = (ViewGroup) footer.getChildAt(0);
        return loading.getVisibility() == View.VISIBLE ? ((TextView) loading.getChildAt(1)).getText().toString() : null;
    }

    /** The ids of the orders a list holds, in order. */
    public static List<Integer> ids(ListView lv) {
        List<Integer> ids = new ArrayList<>();
        // Footer views are left out of the count, so an empty list gives an empty result; any
        // other item that is not an OrderBean.Order fails the cast.
        for (int k = 0; k < lv.getAdapter().getCount() - lv.getFooterViewsCount(); k++)
            ids.add(((OrderBean.Order) lv.getAdapter().getItem(k)).id);
        return ids;
    }

    /** Row k of a list, built by its adapter. */
    public static View row(ListView lv, int k) {
        // A fresh row with no convertView is not attached or laid out, so tests that need measured
        // text use the ListView's own child instead.
        return lv.getAdapter().getView(k, null, lv);
    }

    /** Waits until an AlertDialog shows and returns the last one shown (other dialogs may have come later). */
    public static AlertDialog alert() {
        AlertDialog[] alert = {null};
        waitFor(() -> {
            // Later matches overwrite earlier ones, so the last showing AlertDialog in shown order
            // is returned.
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof AlertDialog && d.isShowing()) alert[0] = (AlertDialog) d;
            return alert[0] != null;
        });
        return alert[0];
    }

    public static String text(View v, int id) {
        // A missing id or a view that is not a TextView fails the test.
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
