/*
 * Checks AddressActivity, where Home's visit address is entered either by pasting text that the
 * server splits into name, phone, region and street, or by typing each field and choosing the
 * region in RegionSelectDialogFragment. A saved address reaches Home through answer, and it is
 * shown again when the screen next opens without an entry. The hints for empty fields come in a
 * fixed order: name, phone, region, street.
 */
package g.app.ui._home;

import android.view.View;

import org.junit.Test;

import g.app.AppTest;
import g.app.R;
import g.app.ui.common.RegionSelectDialogFragment;
import g.app.ui.views.MineMenuView;

import static g.app.ui._home.HomeFragmentTest.ADDRESS;
import static g.app.ui._home.HomeFragmentTest.answer;
import static g.app.ui._home.HomeFragmentTest.info;
import static g.app.ui._home.HomeFragmentTest.openHome;
import static g.app.ui._home.HomeFragmentTest.row;
import static g.app.ui._home.HomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AddressActivityTest extends AppTest {

    @Test
    public void pastedAddressIsParsedReturnsHomeAndIsRemembered() {
        HomeFragment home = openHome();
        home.getView().findViewById(R.id.cl_address).performClick();
        AddressActivity a = next(home.getActivity());
        setText(a, R.id.et_smart_address, ADDRESS);
        click(a, R.id.bt_parse);
        // Parsing is asynchronous, so a filled phone row marks that the answer has arrived.
        waitFor(() -> !info(a, R.id.mmv_1).isEmpty());
        assertEquals("张三", info(a, R.id.mmv_0));
        assertEquals("13812345678", info(a, R.id.mmv_1));
        assertEquals("浙江省杭州市西湖区", info(a, R.id.mmv_2));
        assertEquals("文三路1号", info(a, R.id.mmv_3));
        click(a, R.id.bt_next);
        answer(home.getActivity(), a);
        View v = home.getView();
        // Once an address is set, the hint hides and the third line joins region and street.
        assertEquals(View.GONE, v.findViewById(R.id.tv_address_tip).getVisibility());
        assertEquals("张三", text(v, R.id.tv_address_item_1));
        assertEquals("13812345678", text(v, R.id.tv_address_item_2));
        assertEquals("浙江省杭州市西湖区文三路1号", text(v, R.id.tv_address_item_3));
        // opened again without an entry, the screen shows the remembered one
        AddressActivity again = org.robolectric.Robolectric.buildActivity(AddressActivity.class).setup().get();
        assertEquals(ADDRESS, text(again.getWindow().getDecorView(), R.id.et_smart_address));
        assertEquals("张三", info(again, R.id.mmv_0));
        assertEquals("浙江省杭州市西湖区", info(again, R.id.mmv_2));
        // a district the regions do not hold leaves the county to be picked
        setText(again, R.id.et_smart_address, "王五 13700137000 广东省广州市番禺区市桥街1号");
        click(again, R.id.bt_parse);
        waitFor(() -> info(again, R.id.mmv_1).equals("13700137000"));
        // The region row stops at the city, and saving is refused with the same hint as an empty
        // region.
        assertEquals("广东省广州市", info(again, R.id.mmv_2));
        click(again, R.id.bt_next);
        assertEquals("请选择所在地区", toast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void typedAddressWithRegionFromDialogAndHintsOfEmptyFields() {
        HomeFragment home = openHome();
        home.getView().findViewById(R.id.cl_address).performClick();
        AddressActivity a = next(home.getActivity());
        // Parsing with no text is refused with a toast.
        click(a, R.id.bt_parse);
        assertEquals("请输入或粘贴地址信息", toast());
        click(a, R.id.bt_next);
        assertEquals("请输入联系人姓名", toast());
        type(a, R.id.mmv_0, "李雷");
        click(a, R.id.bt_next);
        assertEquals("请输入联系电话", toast());
        type(a, R.id.mmv_1, "13911112222");
        click(a, R.id.bt_next);
        assertEquals("请选择所在地区", toast());
        click(a, R.id.mmv_2);
        View d = dialog(a, RegionSelectDialogFragment.class).getView();
        // After picking province row 1 and city row 0, confirming without a county is refused;
        // county row 2 then gives 浙江省杭州市西湖区.
        row(d.findViewById(R.id.lv_province), 1).findViewById(R.id.cb_item).performClick();
        row(d.findViewById(R.id.lv_city), 0).findViewById(R.id.cb_item).performClick();
        d.findViewById(R.id.tv_top_next).performClick();
        assertEquals("请选择区县", toast());
        row(d.findViewById(R.id.lv_county), 2).findViewById(R.id.cb_item).performClick();
        d.findViewById(R.id.tv_top_next).performClick();
        assertEquals("浙江省杭州市西湖区", info(a, R.id.mmv_2));
        click(a, R.id.bt_next);
        assertEquals("请输入详细地址", toast());
        type(a, R.id.mmv_3, "文三路2号");
        click(a, R.id.bt_next);
        answer(home.getActivity(), a);
        assertEquals("李雷", text(home.getView(), R.id.tv_address_item_1));
        assertEquals("浙江省杭州市西湖区文三路2号", text(home.getView(), R.id.tv_address_item_3));
    }

    /**
     * Sets the text of the MineMenuView's edit field, as typing into that row would.
     */
    static void type(AddressActivity a, int id, String s) {
        ((MineMenuView) a.findViewById(id)).getInfoEditText().setText(s);
    }
}
