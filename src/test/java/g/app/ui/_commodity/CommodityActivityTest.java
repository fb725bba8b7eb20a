/*
 * Covers CommodityActivity, the library screen that Home's add button opens to choose commodities.
 * The first test follows picks from the library through to Home's list and checks the start
 * extras, the category and item lists, the image viewer and the fields Home then shows. The second
 * fills Home to its limit of ten and checks both refusals. Helpers from HomeFragmentTest open
 * Home, build and read rows, and hand results back.
 */
package g.app.ui._commodity;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

import g.app.AppConfig;
import g.app.AppTest;
import g.app.R;
import g.app.dr.bean.CommodityBean;
import g.app.ui._home.HomeFragment;
import g.support.photo.PhotoViewActivity;

import static g.app.ui._home.HomeFragmentTest.addFromLibrary;
import static g.app.ui._home.HomeFragmentTest.answer;
import static g.app.ui._home.HomeFragmentTest.list;
import static g.app.ui._home.HomeFragmentTest.openHome;
import static g.app.ui._home.HomeFragmentTest.row;
import static g.app.ui._home.HomeFragmentTest.shown;
import static g.app.ui._home.HomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommodityActivityTest extends AppTest {

    @Test
    public void libraryPicksReachHomeInFull() {
        HomeFragment home = openHome();
        home.getView().findViewById(R.id.bt_commodity_add).performClick();
        Intent asked = shadowOf(home.getActivity()).peekNextStartedActivity();
        // While its own list is empty, Home starts the library with ID 1 and NUMBER 10.
        assertEquals(1, asked.getIntExtra("ID", 0));
        assertEquals(10, asked.getIntExtra("NUMBER", 0));
        CommodityActivity c = next(home.getActivity());
        ListView left = c.findViewById(R.id.lv_select_l), right = c.findViewById(R.id.lv_select_r);
        // The item list on the right fills asynchronously, and the category list on the left has
        // three entries.
        waitFor(() -> shown(right).getCount() > 0);
        assertEquals(3, left.getAdapter().getCount());
        // Ticking the second category narrows the right list to two items.
        row(left, 1).findViewById(R.id.cb_item).performClick();
        assertEquals(2, shown(right).getCount());
        assertEquals("岩板餐桌 T6", text(row(right, 1), R.id.tv_detail));
        // One item is ticked here and another in the third category below; the total of two shows
        // that ticks survive a change of category.
        row(right, 1).findViewById(R.id.view_item_click).performClick();
        row(left, 2).findViewById(R.id.cb_item).performClick();
        row(right, 0).findViewById(R.id.view_item_click).performClick();
        assertEquals("已选2种商品", text(c.getWindow().getDecorView(), R.id.tv_total));
        // Tapping the icon opens PhotoViewActivity, with the item's image URL first in the URLS1
        // list, built as the CDN host plus a relative path; with one image the viewer shows 1/1.
        row(right, 0).findViewById(R.id.iv_icon).performClick();
        Intent big = shadowOf(c).peekNextStartedActivity();
        assertEquals(AppConfig.getCdnHost() + "stub/commodity/3.png", big.getStringArrayListExtra("URLS1").get(0));
        PhotoViewActivity photo = next(c);
        assertEquals("1/1", text(photo.getWindow().getDecorView(), R.id.tv_title));
        // bt_next finishes the library with a result that answer delivers to Home. Home then lists
        // both items, and the first is the one ticked first.
        click(c, R.id.bt_next);
        answer(home.getActivity(), c);
        ListView lv = list(home);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        CommodityBean.Commodity first = (CommodityBean.Commodity) lv.getAdapter().getItem(0);
        assertEquals("岩板餐桌 T6", first.product_model);
        assertEquals("桌椅(餐桌)", text(row(lv, 0), R.id.tv_goods_name));
        assertTrue(text(row(lv, 0), R.id.tv_goods_info_1).startsWith("桌椅组合："));
        assertTrue(text(row(lv, 0), R.id.tv_goods_info_1).contains("餐桌+椅子"));
    }

    @Test
    public void homeHoldsAtMostTenCommodities() {
        HomeFragment home = openHome();
        // Three adds of three leave nine on Home, so one slot is free.
        for (int i = 0; i < 3; i++) addFromLibrary(home, 3);
        home.getView().findViewById(R.id.bt_commodity_add).performClick();
        CommodityActivity c = next(home.getActivity());
        ListView right = c.findViewById(R.id.lv_select_r);
        waitFor(() -> shown(right).getCount() > 0);
        // The first tick fills the tenth slot. The second is refused with a toast and its item
        // stays unselected.
        row(right, 0).findViewById(R.id.view_item_click).performClick();
        row(right, 1).findViewById(R.id.view_item_click).performClick();
        assertEquals("首页最多仅能添加10组商品", toast());
        assertFalse(((CommodityBean.Commodity) shown(right).getItem(1)).isIs_select());
        click(c, R.id.bt_next);
        answer(home.getActivity(), c);
        waitFor(() -> list(home).getAdapter().getCount() == 10);
        // With ten listed, both add buttons only show a toast and start no Activity.
        home.getView().findViewById(R.id.bt_commodity_add).performClick();
        assertEquals("最多可以添加10组商品", toast());
        home.getView().findViewById(R.id.bt_commodity_add_local).performClick();
        assertEquals("最多可以添加10组商品", toast());
        assertTrue(shadowOf(home.getActivity()).getNextStartedActivity() == null);
    }
}
