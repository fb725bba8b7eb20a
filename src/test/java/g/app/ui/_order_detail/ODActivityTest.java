/*
 * Tests the order detail screen, opened either by tapping a row on a status page of the Orders tab
 * or by building ODActivity directly with an ID extra. The tests read the info, goods and photo
 * pages and capture the intents that taps start. They also check that a recreated screen reloads
 * its order and that another account's order closes the screen. ODQuotesActivityTest reuses page.
 */
package g.app.ui._order_detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import g.app.AppConfig;
import g.app.R;
import g.app.ui._order.OrderTestBase;
import g.app.ui._order_operate.OOFinishActivity;
import g.support.photo.PhotoViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ODActivityTest extends OrderTestBase {

    /** Taps the order's row in status tab i of the Orders tab and returns the detail screen it opens, loaded. */
    public static <A extends ODActivity> A openFromList(int tab, int orderId) {
        ListView lv = list(tab(openOrders(), tab));
        // indexOf returns the row of this order on the page.
        int k = ids(lv).indexOf(orderId);
        lv.performItemClick(row(lv, k), k, k);
        // The detail screen is the activity started from the list's own activity.
        A d = next((Activity) lv.getContext());
        waitFor(() -> d.getOrder_data() != null);
        return d;
    }

    static View page(ODActivity d, Class<? extends Fragment> type) {
        // Returns the root view of the fragment of this type that dialog finds in the screen.
        return dialog(d, type).getView();
    }

    /** The target of the Activity that a tap on view id started. */
    static Intent tap(ODActivity d, View root, int id) {
        root.findViewById(id).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the shadow; the result is null if the tap started nothing.
        return shadowOf(d).getNextStartedActivity();
    }

    /** The seed user's order (SF0009), quoted, appointed, paid and finished by the worker. */
    private int finishedOrder() {
        seedUser();
        // Follows the order's lifecycle: quote and appoint, pay (which needs the seed user for its
        // code), then the server marks the work finished.
        int id = publish("客户己", "SF0009");
        appoint(id, server.quote(id, "张师傅", "1"));
        pay(id);
        server.finish(id);
        return id;
    }

    static List<String> photoNames(ODActivity d) {
        ((TabLayout) d.findViewById(R.id.tb_title)).getTabAt(2).select();
        ListView photos = page(d, ODFinishedFragment.class).findViewById(R.id.lv_list);
        List<String> names = new ArrayList<>();
        for (int k = 0; k < photos.getAdapter().getCount(); k++) names.add(text(row(photos, k), R.id.tv_name));
        return names;
    }

    @Test
    public void finishedOrderShowsInfoPhotosAndItsButtons() {
        int id = finishedOrder();
        // The finished order is looked up on status page 5.
        ODActivity d = openFromList(5, id);

        assertEquals("待确认验收", text(d.getWindow().getDecorView(), R.id.tv_order_status));
        assertEquals("确认完成", text(d.getWindow().getDecorView(), R.id.bt_1));
        assertEquals(View.GONE, d.findViewById(R.id.bt_2).getVisibility());
        assertEquals(3, ((TabLayout) d.findViewById(R.id.tb_title)).getTabCount());

        View info = page(d, ODFragment.class);
        // The expected values come from publish and the quote: the contact, the price 1 shown as
        // 1.00, the full address and the logistics fields.
        assertEquals(detail(id).order_id, text(info, R.id.tv_detail_r2));
        assertEquals("李四 13900139000", text(info, R.id.tv_detail_r3));
        // The call and map icons start intents whose data carry the contact mobile and the
        // URI-encoded address.
        assertEquals("tel:13900139000", tap(d, info, R.id.iv_detail_call).getDataString());
        assertEquals("1.00 元", text(info, R.id.tv_detail_r5));
        assertEquals("浙江省杭州市西湖区文三路100号", text(info, R.id.tv_address_r2));
        assertEquals("geo:0,0?q=" + Uri.encode("浙江省杭州市西湖区文三路100号"), tap(d, info, R.id.iv_address_map).getDataString());
        assertEquals("未到货", text(info, R.id.tv_transport_r1));
        assertEquals("顺丰速运", text(info, R.id.tv_transport_r2));
        assertEquals("杭州市余杭区物流园8号", text(info, R.id.tv_transport_r3));
        assertEquals("3件", text(info, R.id.tv_transport_r5));
        assertEquals("总数 1", text(info, R.id.tv_goods_num));
        View goods = ((ViewGroup) info.findViewById(R.id.lv_commodity)).getChildAt(0);
        assertEquals("商品类别：桌椅(办公椅)", text(goods, R.id.tv_goods_name));
        assertEquals("商品型号：人体工学椅 A1", text(goods, R.id.tv_goods_model));
        ((RecyclerView) goods.findViewById(R.id.rv_0)).getChildAt(0).findViewById(R.id.iv_img).performClick();
        Intent big = shadowOf(d).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(Arrays.asList(AppConfig.getCdnHost() + "stub/commodity/1.png"), big.getStringArrayListExtra("URLS1"));

        assertEquals(Arrays.asList("完工照片1：", "完工照片2：", "师傅工装照片1：", "签收单照片："), photoNames(d));

        // The default -1 makes a missing ID extra fail the assertion.
        Intent finish = tap(d, d.getWindow().getDecorView(), R.id.bt_1);
        assertEquals(OOFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(id, finish.getIntExtra("ID", -1));
    }

    @Test
    public void recreatedDetailShowsTheReloadedOrdersTabs() {
        int id = finishedOrder();
        ActivityController<ODActivity> c = Robolectric.buildActivity(ODActivity.class, new Intent(app(), ODActivity.class).putExtra("ID", id)).setup();
        waitFor(() -> c.get().getOrder_data() != null);
        assertEquals(4, photoNames(c.get()).size());
        // recreate destroys and rebuilds the activity, and c.get() then returns the new instance,
        // which must load the order again before its pages are read.
        c.recreate();
        waitFor(() -> c.get().getOrder_data() != null);
        assertEquals(detail(id).order_id, text(page(c.get(), ODFragment.class), R.id.tv_detail_r2));
        assertEquals(4, photoNames(c.get()).size());
    }

    @Test
    public void orderOfAnotherUserToastsAndCloses() {
        seedUser();
        // The seed user publishes the order, then a new account opens it, so the detail request
        // runs as another user.
        int id = publish("客户庚", "");
        newUser();
        ODActivity d = Robolectric.buildActivity(ODActivity.class, new Intent(app(), ODActivity.class).putExtra("ID", id)).setup().get();
        waitForToast("订单不存在");
        assertTrue(d.isFinishing());
    }
}
