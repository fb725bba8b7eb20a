/*
 * Holds the helpers the screen tests share to reach MainActivity's Home tab and drive its flow,
 * plus tests of Home itself. openHome waits for the splash to fill the local database, then logs
 * in. enterAddress, addFromLibrary and toNext build the order form step by step, pickPerson and
 * publish finish it in HomeNextActivity, and serverOrder reads an order back from the server.
 * Results from started screens reach Home only through answer, called once the started screen has
 * finished.
 */
package g.app.ui._home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import g.app.AppTest;
import g.app.R;
import g.app.dr.DaoUtil;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.dr.bean.CommodityBean;
import g.app.dr.bean.OrderBean;
import g.app.dr.bean.OrderDetailBean;
import g.app.dr.bean.OrderPublishBean;
import g.app.dr.dao.DaoSession;
import g.app.ui.LogoActivity;
import g.app.ui.MainActivity;
import g.app.ui._commodity.CommodityActivity;
import g.app.ui._order.OrderFragment;
import g.app.ui._order_detail.ODActivity;
import g.app.ui._order_list.OLFragment;
import g.app.ui.common.PersonSelectDialogFragment;
import g.app.ui.views.MineMenuView;
import g.app.util.GsonCallBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {
    /**
     * A pasted address: name, phone, then province, city and district followed by the street,
     * which AddressActivity splits into four rows.
     */
    public static final String ADDRESS = "张三 13812345678 浙江省杭州市西湖区文三路1号";

    /** Fills the local database as the splash does, logs in and returns MainActivity's Home tab. */
    public static HomeFragment openHome() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        DaoSession db = DaoUtil.getInstance(logo).getDaoSession();
        // Home's tabs are built from the category and dict tables, so both must have rows before
        // MainActivity is created.
        waitFor(() -> db.getCategoryDao().count() > 0 && db.getDictDao().count() > 0);
        login(logo);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns the first HomeFragment among MainActivity's fragments, or fails the test if
        // there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no Home tab");
    }

    /** The row at pos as the list's own adapter makes it. */
    public static View row(ListView lv, int pos) {
        // With a null convertView the adapter builds a fresh row that is not attached to the list,
        // while its listeners still act on the adapter's items.
        return shown(lv).getView(pos, null, lv);
    }

    /** The adapter that the list shows (DataSelectListView.getAdapter names only its first one). */
    public static ListAdapter shown(ListView lv) {
        return ReflectionHelpers.getField(lv, "mAdapter");
    }

    /** Hands a finished Activity's result back to the Activity that started it. */
    public static void answer(Activity from, Activity started) {
        assertTrue("not finished", started.isFinishing());
        // receiveResult pairs the started screen's Intent with the request the shadow recorded,
        // and idling the main looper runs the work posted when Home handles the result.
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String info(Activity a, int id) {
        return ((MineMenuView) a.findViewById(id)).getInfo();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static ListView list(HomeFragment home) {
        return home.getView().findViewById(R.id.lv_commodity);
    }

    /** Enters the visit address by pasting it into AddressActivity and letting the server parse it. */
    public static void enterAddress(HomeFragment home, String text) {
        home.getView().findViewById(R.id.cl_address).performClick();
        AddressActivity a = next(home.getActivity());
        setText(a, R.id.et_smart_address, text);
        click(a, R.id.bt_parse);
        waitFor(() -> !info(a, R.id.mmv_1).isEmpty());
        click(a, R.id.bt_next);
        answer(home.getActivity(), a);
    }

    /** Ticks the first n items of the commodity library and waits until Home lists them. */
    public static void addFromLibrary(HomeFragment home, int n) {
        // The wait compares against the count taken here, so the library's first category must
        // show at least n items.
        int before = list(home).getAdapter().getCount();
        home.getView().findViewById(R.id.bt_commodity_add).performClick();
        CommodityActivity c = next(home.getActivity());
        ListView right = c.findViewById(R.id.lv_select_r);
        waitFor(() -> shown(right).getCount() > 0);
        for (int i = 0; i < n; i++) row(right, i).findViewById(R.id.view_item_click).performClick();
        click(c, R.id.bt_next);
        answer(home.getActivity(), c);
        waitFor(() -> list(home).getAdapter().getCount() == before + n);
    }

    /** Address and one library item entered, "next" pressed: the HomeNextActivity that opens. */
    public static HomeNextActivity toNext(HomeFragment home) {
        return toNext(home, ADDRESS);
    }

    public static HomeNextActivity toNext(HomeFragment home, String address) {
        enterAddress(home, address);
        addFromLibrary(home, 1);
        home.getView().findViewById(R.id.bt_next).performClick();
        return next(home.getActivity());
    }

    /** Picks the first contact person of the server's list in HomeNextActivity. */
    public static void pickPerson(HomeNextActivity n) {
        click(n, R.id.mmv_other_0);
        PersonSelectDialogFragment p = dialog(n, PersonSelectDialogFragment.class);
        // The contact list loads asynchronously, and a filled number field marks that it has
        // arrived.
        waitFor(() -> text(p.getView(), R.id.et_number).length() > 0);
        p.getView().findViewById(R.id.tv_top_next).performClick();
    }

    /** Picks the contact person and publishes: the new order's id, once HomeNextActivity has finished. */
    public static int publish(HomeNextActivity n) {
        pickPerson(n);
        click(n, R.id.bt_next);
        waitFor(n::isFinishing);
        // The success screen gets an OrderPublishBean under DATA, and its order_id is returned.
        // getNextStartedActivity consumes that Intent, so a later next(n) would not find it.
        return ((OrderPublishBean) shadowOf(n).getNextStartedActivity().getSerializableExtra("DATA")).order_id;
    }

    /** The order as the server now holds it. */
    public static OrderDetailBean.Order serverOrder(Activity a, int id) {
        // The one-element array lets the anonymous callback hand back its result, which waitFor
        // polls.
        OrderDetailBean[] got = {null};
        UP.getInstance().order(id, null, new GsonCallBack<OrderDetailBean>(a) {
            @Override
            protected void onDoSuccess(OrderDetailBean t) {
                got[0] = t;
            }
        });
        waitFor(() -> got[0] != null);
        return got[0].orders;
    }

    static String tabs(HomeFragment home, int id) {
        TabLayout t = home.getView().findViewById(id);
        StringBuilder b = new StringBuilder();
        // Joins the tab texts with commas, e.g. 家具,灯具,卫浴 for three tabs.
        for (int i = 0; i < t.getTabCount(); i++) b.append(i == 0 ? "" : ",").append(t.getTabAt(i).getText());
        return b.toString();
    }

    static void selectTab(HomeFragment home, int id, int index) {
        ((TabLayout) home.getView().findViewById(id)).getTabAt(index).select();
    }

    static String selected(HomeFragment home, int id) {
        TabLayout t = home.getView().findViewById(id);
        return t.getTabAt(t.getSelectedTabPosition()).getText().toString();
    }

    @Test
    public void tabRowsFillFromLocalDatabase() {
        HomeFragment home = openHome();
        View add = home.getView().findViewById(R.id.bt_commodity_add);
        assertEquals("家具,灯具,卫浴", tabs(home, R.id.tab_0));
        assertEquals("送装一体,仅安装,维修", tabs(home, R.id.tab_1));
        assertEquals("招标报价,一口价", tabs(home, R.id.tab_2));
        // Service tab 1 leaves only 招标报价 in tab_2; service tab 2 hides the add button; category
        // tab 1 rebuilds the service row as 安装,维修.
        selectTab(home, R.id.tab_1, 1);
        assertEquals("招标报价", tabs(home, R.id.tab_2));
        assertEquals(View.VISIBLE, add.getVisibility());
        selectTab(home, R.id.tab_1, 2);
        assertEquals(View.GONE, add.getVisibility());
        selectTab(home, R.id.tab_0, 1);
        assertEquals("安装,维修", tabs(home, R.id.tab_1));
        assertEquals("招标报价,一口价", tabs(home, R.id.tab_2));
        assertEquals(View.VISIBLE, add.getVisibility());
    }

    @Test
    public void quantityChangesAndDeleteInList() {
        HomeFragment home = openHome();
        addFromLibrary(home, 2);
        ListView lv = list(home);
        // Plus raises the item's quantity from 1 to 2, and the rebuilt row shows 2. Deleting row 0
        // moves the second item to the front.
        row(lv, 0).findViewById(R.id.iv_plus).performClick();
        assertEquals(Integer.valueOf(2), ((CommodityBean.Commodity) lv.getAdapter().getItem(0)).quantity);
        assertEquals("2", ((TextView) row(lv, 0).findViewById(R.id.et_input)).getText().toString());
        String second = ((CommodityBean.Commodity) lv.getAdapter().getItem(1)).product_model;
        row(lv, 0).findViewById(R.id.iv_del).performClick();
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals(second, ((CommodityBean.Commodity) lv.getAdapter().getItem(0)).product_model);
    }

    @Test
    public void nextNeedsAddressAndCommodities() {
        HomeFragment home = openHome();
        View next = home.getView().findViewById(R.id.bt_next);
        // With nothing filled, the address hint comes first. After the address, the commodity hint
        // comes, and no Activity is started.
        next.performClick();
        assertEquals("请填写上门信息", toast());
        enterAddress(home, ADDRESS);
        next.performClick();
        assertEquals("请添加商品", toast());
        assertEquals(null, shadowOf(home.getActivity()).getNextStartedActivity());
    }

    @Test
    public void publishShowsNumberOpensDetailAndClearsForm() {
        HomeFragment home = openHome();
        HomeNextActivity n = toNext(home);
        pickPerson(n);
        click(n, R.id.bt_next);
        waitFor(n::isFinishing);
        assertEquals("订单发布成功", toast());
        PublishSuccActivity s = next(n);
        // answer hands HomeNextActivity's result to Home, which clears the form: no commodities,
        // the address tip visible and an empty name.
        answer(home.getActivity(), n);
        assertEquals(0, list(home).getAdapter().getCount());
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.tv_address_tip).getVisibility());
        assertEquals("", text(home.getView(), R.id.tv_address_item_1));
        // Stripping the label leaves the order number, which must equal the order_id that the
        // detail screen loads.
        String number = text(s.getWindow().getDecorView(), R.id.tv_order_id).replace("订单编号：", "");
        click(s, R.id.bt_next);
        ODActivity od = next(s);
        waitFor(() -> text(od.getWindow().getDecorView(), R.id.tv_order_status).length() > 0);
        OrderDetailBean.Order o = od.getOrder_data();
        assertEquals(number, o.order_id);
        assertEquals("家具 送装一体 1", o.category_type_name + " " + o.service_mode_type_name + " " + o.publish_type);
        assertEquals("张三 13812345678 330106", o.client_name + " " + o.client_mobile + " " + o.county_code);
        assertEquals("人体工学椅 A1", o.commoditys.get(0).product_model);
        assertEquals("待报价", text(od.getWindow().getDecorView(), R.id.tv_order_status));
    }

    @Test
    public void closedOrderIsRepublishedFromListRowAndDetail() {
        HomeFragment home = openHome();
        // Category 灯具 and price type 一口价 are chosen so that assertRefilled can check that
        // republishing restores them. The service tab stays at index 0, which after the switch is
        // 安装.
        selectTab(home, R.id.tab_0, 1);
        selectTab(home, R.id.tab_2, 1);
        // republishing sends area, mobile and name as one text: here the mobile follows the house number's digits
        HomeNextActivity n = toNext(home, "王小明 13612345678 浙江省杭州市拱墅区科技南十二路2号3栋501");
        int id = publish(n);
        answer(home.getActivity(), n);
        boolean[] cancelled = {false};
        // The order is cancelled through UP directly, so the list and the detail offer it as
        // closed.
        UP.getInstance().order_cancel(id, "不需要了", new GsonCallBack<BaseBean>(n) {
            @Override
            protected void onDoSuccess(BaseBean t) {
                cancelled[0] = true;
            }
        });
        waitFor(() -> cancelled[0]);
        // from the row of the order list
        selectTab(home, R.id.tab_0, 0);
        OLFragment ol = null;
        // The order list is the first child fragment of the OrderFragment; doRefresh reloads it.
        for (Fragment f : home.getActivity().getSupportFragmentManager().getFragments())
            if (f instanceof OrderFragment) ol = (OLFragment) f.getChildFragmentManager().getFragments().get(0);
        ol.doRefresh();
        ListView orders = ol.getView().findViewById(R.id.lv_list);
        // Waits until the list shows more than one order and its first row is the new one.
        waitFor(() -> shown(orders).getCount() > 1 && ((OrderBean.Order) shown(orders).getItem(0)).id == id);
        row(orders, 0).findViewById(R.id.bt_1).performClick();
        assertRefilled(home);
        // from the order's detail
        selectTab(home, R.id.tab_0, 0);
        // Switching the category back to 家具 empties Home's list, so the refill from the detail
        // screen is seen afresh.
        assertEquals(0, list(home).getAdapter().getCount());
        ODActivity od = Robolectric.buildActivity(ODActivity.class, new Intent().putExtra("ID", id)).setup().get();
        waitFor(() -> od.getOrder_data() != null);
        // bt_1 in the detail republishes and finishes the screen, and idleFor lets Home's refill
        // run.
        click(od, R.id.bt_1);
        assertTrue(od.isFinishing());
        idleFor(1000);
        assertRefilled(home);
    }

    static void assertRefilled(HomeFragment home) {
        // Idles first, then waits until one commodity and a contact name are shown before checking
        // every refilled field.
        idleFor(400);
        waitFor(() -> list(home).getAdapter().getCount() == 1 && text(home.getView(), R.id.tv_address_item_1).length() > 0);
        assertEquals("灯具", selected(home, R.id.tab_0));
        assertEquals("安装", selected(home, R.id.tab_1));
        assertEquals("一口价", selected(home, R.id.tab_2));
        assertEquals("王小明", text(home.getView(), R.id.tv_address_item_1));
        assertEquals("13612345678", text(home.getView(), R.id.tv_address_item_2));
        assertEquals("浙江省杭州市拱墅区科技南十二路2号3栋501", text(home.getView(), R.id.tv_address_item_3));
        assertEquals("水晶吊灯 L8", ((CommodityBean.Commodity) list(home).getAdapter().getItem(0)).product_model);
    }
}
