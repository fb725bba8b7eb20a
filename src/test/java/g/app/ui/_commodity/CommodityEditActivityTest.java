/*
 * Exercises CommodityEditActivity, the form for a commodity that is added by hand from Home or
 * edited from a Home row. Helpers open it from the Intent Home last started, feed an image through
 * the picker's result listener, and pick values in the category and field dialogs. The tests
 * follow a commodity into Home's list, back into the edit screen, into a published order, through
 * recreation with open dialogs, and through the form's validation toasts. The titles and kinds of
 * the mmv_1 and mmv_2 rows change with the chosen category, so the category is picked before them.
 */
package g.app.ui._commodity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import g.app.AppTest;
import g.app.R;
import g.app.dr.bean.CommodityBean;
import g.app.dr.bean.OrderDetailBean;
import g.app.ui._home.HomeFragment;
import g.app.ui._home.HomeNextActivity;
import g.app.ui.common.CategoryFieldSelectDialogFragment;
import g.app.ui.common.CategorySelectDialogFragment;
import g.app.ui.views.MineMenuView;

import static g.app.ui._home.HomeFragmentTest.ADDRESS;
import static g.app.ui._home.HomeFragmentTest.answer;
import static g.app.ui._home.HomeFragmentTest.enterAddress;
import static g.app.ui._home.HomeFragmentTest.info;
import static g.app.ui._home.HomeFragmentTest.list;
import static g.app.ui._home.HomeFragmentTest.openHome;
import static g.app.ui._home.HomeFragmentTest.publish;
import static g.app.ui._home.HomeFragmentTest.row;
import static g.app.ui._home.HomeFragmentTest.serverOrder;
import static g.app.ui._home.HomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommodityEditActivityTest extends AppTest {

    /**
     * Builds the form from the Intent that Home last started, so it must be called right after the
     * tap that opens the form; getNextStartedActivity also consumes that Intent.
     */
    static ActivityController<CommodityEditActivity> open(HomeFragment home) {
        return Robolectric.buildActivity(CommodityEditActivity.class, shadowOf(home.getActivity()).getNextStartedActivity()).setup();
    }

    /** Taps the grid's add cell and hands the picker's result, an image file made here, to the app's listener. */
    static void pickImage(ActivityController<CommodityEditActivity> ctl, int grid, String name) throws IOException {
        CommodityEditActivity e = ctl.get();
        // An 8x8 PNG is written into the cache directory so the upload has a real file to send.
        File f = new File(e.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Setting the picker library's last click time far back keeps its repeat-click check from
        // ignoring this tap, since one test may call pickImage several times in a row.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -10000L);
        RecyclerView rv = e.findViewById(grid);
        int before = rv.getAdapter().getItemCount();
        // The grid's last child is the add cell.
        rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.iv_img).performClick();
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        // Pausing before the result and resuming after it mimics the form returning to the front
        // after the picker screen.
        ctl.pause();
        // The picked file goes straight to the onResultCallListener left in the picker's config,
        // so no picker UI runs.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        ctl.resume();
        // The grid gains one cell once the upload finishes, and the upload toast confirms it.
        waitFor(() -> rv.getAdapter().getItemCount() == before + 1);
        assertEquals("上传成功", toast());
    }

    /** Home → 新增商品: the edit screen, with a product image picked. */
    static ActivityController<CommodityEditActivity> newCommodity(HomeFragment home) throws IOException {
        home.getView().findViewById(R.id.bt_commodity_add_local).performClick();
        ActivityController<CommodityEditActivity> ctl = open(home);
        pickImage(ctl, R.id.rv_0, "product.png");
        return ctl;
    }

    /**
     * Opens the field dialog for the menu row and taps the option at the given index. It returns
     * the dialog's view so the caller can change a count or confirm with tv_top_next.
     */
    static View pickField(CommodityEditActivity e, int menu, int value) {
        click(e, menu);
        View d = dialog(e, CategoryFieldSelectDialogFragment.class).getView();
        row(d.findViewById(R.id.lv_select), value).findViewById(R.id.view_item_click).performClick();
        return d;
    }

    @Test
    public void newCommodityReturnsToHomeAndCanBeEdited() throws IOException {
        HomeFragment home = openHome();
        ActivityController<CommodityEditActivity> ctl = newCommodity(home);
        CommodityEditActivity e = ctl.get();
        pickImage(ctl, R.id.rv_1, "install.png");
        // Row 1 on the right, under the first category shown on the left, gives 桌椅(餐桌) and
        // retitles mmv_1 as 桌椅组合.
        click(e, R.id.mmv_0);
        View cat = dialog(e, CategorySelectDialogFragment.class).getView();
        row(cat.findViewById(R.id.lv_select_r), 1).findViewById(R.id.view_item_click).performClick();
        cat.findViewById(R.id.tv_top_next).performClick();
        assertEquals("桌椅(餐桌)", info(e, R.id.mmv_0));
        assertEquals("桌椅组合", ((MineMenuView) e.findViewById(R.id.mmv_1)).getTitle());
        View d = pickField(e, R.id.mmv_1, 1);
        d.findViewById(R.id.tv_top_next).performClick();
        // Confirming the table-and-chairs option before iv_plus is tapped is refused. After one
        // tap the summary shows x2, and the saved chairNumber below is 2.
        assertEquals("数量至少选择1个", toast());
        row(d.findViewById(R.id.lv_select), 1).findViewById(R.id.iv_plus).performClick();
        d.findViewById(R.id.tv_top_next).performClick();
        assertTrue(info(e, R.id.mmv_1).contains("餐桌+椅子"));
        assertTrue(info(e, R.id.mmv_1).contains("x2"));
        // the count belongs to the chair field alone: the material is still asked for
        assertEquals("", info(e, R.id.mmv_2));
        click(e, R.id.bt_next);
        // The material is still missing, so saving is refused.
        assertEquals("请选择材质", toast());
        pickField(e, R.id.mmv_2, 1).findViewById(R.id.tv_top_next).performClick();
        assertTrue(info(e, R.id.mmv_2).contains("岩板"));
        ((MineMenuView) e.findViewById(R.id.mmv_5)).getInfoEditText().setText("餐桌 X1");
        setText(e, R.id.et_msg, "小心轻放");
        click(e, R.id.bt_next);
        // Saving finishes the form and answer hands the commodity to Home. Its image fields hold
        // server paths starting with uploads/, and the material and chair count travel in
        // additional_json.
        answer(home.getActivity(), e);
        ListView lv = list(home);
        assertEquals(1, lv.getAdapter().getCount());
        CommodityBean.Commodity c = (CommodityBean.Commodity) lv.getAdapter().getItem(0);
        assertTrue(c.product_images.startsWith("uploads/"));
        assertTrue(c.install_images.startsWith("uploads/"));
        assertEquals("岩板", c.additional_json.get("material").getAsString());
        assertEquals(2, c.additional_json.get("chairNumber").getAsInt());
        assertEquals("小心轻放", c.special_requirement);
        assertEquals("桌椅(餐桌)", text(row(lv, 0), R.id.tv_goods_name));
        assertEquals("材质：岩板", text(row(lv, 0), R.id.tv_goods_info_2));
        // editing: the row opens the screen with the commodity, "save" replaces it in the list
        row(lv, 0).findViewById(R.id.cl_outside).performClick();
        // The row opens the form titled 编辑商品 with the saved category and material filled in.
        CommodityEditActivity edit = open(home).get();
        assertEquals("编辑商品", text(edit.getWindow().getDecorView(), R.id.tv_top_title));
        assertEquals("桌椅(餐桌)", info(edit, R.id.mmv_0));
        assertTrue(info(edit, R.id.mmv_2).contains("岩板"));
        ((MineMenuView) edit.findViewById(R.id.mmv_5)).getInfoEditText().setText("餐桌 X2");
        // table only: the chair count goes with the chairs
        pickField(edit, R.id.mmv_1, 0).findViewById(R.id.tv_top_next).performClick();
        click(edit, R.id.bt_next);
        answer(home.getActivity(), edit);
        // Saving replaces the item instead of adding one: the count stays 1, the model changes,
        // and chairNumber is removed.
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("餐桌 X2", ((CommodityBean.Commodity) lv.getAdapter().getItem(0)).product_model);
        assertNull(((CommodityBean.Commodity) lv.getAdapter().getItem(0)).additional_json.get("chairNumber"));
    }

    @Test
    public void typedTextFieldReachesHomeRowEditScreenAndOrder() throws IOException {
        HomeFragment home = openHome();
        ActivityController<CommodityEditActivity> ctl = newCommodity(home);
        CommodityEditActivity e = ctl.get();
        click(e, R.id.mmv_0);
        View cat = dialog(e, CategorySelectDialogFragment.class).getView();
        // The second category on the left and its first item give 柜类(衣柜), whose mmv_2 row is a
        // typed field titled 尺寸.
        row(cat.findViewById(R.id.lv_select_l), 1).findViewById(R.id.cb_item).performClick();
        row(cat.findViewById(R.id.lv_select_r), 0).findViewById(R.id.view_item_click).performClick();
        cat.findViewById(R.id.tv_top_next).performClick();
        assertEquals("柜类(衣柜)", info(e, R.id.mmv_0));
        assertEquals("尺寸", ((MineMenuView) e.findViewById(R.id.mmv_2)).getTitle());
        ((MineMenuView) e.findViewById(R.id.mmv_2)).getInfoEditText().setText(" 1.8米 ");
        // picking another field afterwards keeps the typed text
        pickField(e, R.id.mmv_1, 0).findViewById(R.id.tv_top_next).performClick();
        click(e, R.id.bt_next);
        answer(home.getActivity(), e);
        ListView lv = list(home);
        // The typed text " 1.8米 " is trimmed to 1.8米, both on Home's row and when the edit screen
        // reopens.
        assertEquals("尺寸：1.8米", text(row(lv, 0), R.id.tv_goods_info_2));
        row(lv, 0).findViewById(R.id.cl_outside).performClick();
        CommodityEditActivity edit = open(home).get();
        assertEquals("1.8米", info(edit, R.id.mmv_2));
        click(edit, R.id.bt_next);
        answer(home.getActivity(), edit);

        // With an address entered, the order is published and read back from the server.
        // transAdditionals maps the commodity's extras, so door_type comes from option 0 of mmv_1
        // and size from the typed text.
        enterAddress(home, ADDRESS);
        home.getView().findViewById(R.id.bt_next).performClick();
        HomeNextActivity n = next(home.getActivity());
        Map<String, JsonElement> published = OrderDetailBean.transAdditionals(serverOrder(n, publish(n)).commoditys.get(0));
        assertEquals("推拉门", published.get("door_type").getAsString());
        assertEquals("1.8米", published.get("size").getAsString());
    }

    @Test
    public void openPickersComeBackWhenTheScreenIsRecreated() throws IOException {
        ActivityController<CommodityEditActivity> ctl = newCommodity(openHome());
        click(ctl.get(), R.id.mmv_0);
        View cat = dialog(ctl.get(), CategorySelectDialogFragment.class).getView();
        row(cat.findViewById(R.id.lv_select_r), 1).findViewById(R.id.view_item_click).performClick();
        cat.findViewById(R.id.tv_top_next).performClick();
        click(ctl.get(), R.id.mmv_1);
        // The field dialog is opened and then the category dialog, and the screen is recreated
        // with both open. Both come back with their content: the category lists, and the field
        // dialog for 桌椅组合 with its options.
        click(ctl.get(), R.id.mmv_0);
        ctl.recreate();
        cat = dialog(ctl.get(), CategorySelectDialogFragment.class).getView();
        assertEquals("桌椅", text(row(cat.findViewById(R.id.lv_select_l), 0), R.id.cb_item));
        View field = dialog(ctl.get(), CategoryFieldSelectDialogFragment.class).getView();
        assertEquals("请选择桌椅组合", text(field, R.id.tv_top_title));
        assertEquals("餐桌+椅子", text(row(field.findViewById(R.id.lv_select), 1), R.id.tv_detail));
    }

    @Test
    public void missingImageCategoryOrRequiredFieldShowHints() throws IOException {
        HomeFragment home = openHome();
        // The hints follow a fixed order, and each is cleared before the next appears: product
        // image, category, second-level category, then material.
        home.getView().findViewById(R.id.bt_commodity_add_local).performClick();
        ActivityController<CommodityEditActivity> ctl = open(home);
        CommodityEditActivity e = ctl.get();
        click(e, R.id.bt_next);
        assertEquals("请至少上传一张商品图片", toast());
        pickImage(ctl, R.id.rv_0, "product.png");
        click(e, R.id.bt_next);
        assertEquals("请选择商品类目", toast());
        click(e, R.id.mmv_0);
        // Confirming with no item picked on the right is refused and the dialog stays, so it is
        // looked up again below.
        dialog(e, CategorySelectDialogFragment.class).getView().findViewById(R.id.tv_top_next).performClick();
        assertEquals("请选择二级商品类别", toast());
        View cat = dialog(e, CategorySelectDialogFragment.class).getView();
        row(cat.findViewById(R.id.lv_select_r), 0).findViewById(R.id.view_item_click).performClick();
        cat.findViewById(R.id.tv_top_next).performClick();
        click(e, R.id.bt_next);
        assertEquals("请选择材质", toast());
        // After every refusal the form is still open.
        assertTrue(!e.isFinishing());
    }
}
