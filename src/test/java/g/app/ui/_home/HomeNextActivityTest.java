/*
 * Drives the second page of the home order flow under Robolectric. One test fills the logistics
 * rows and the other-detail rows, submits, and checks that every entered value reaches the order
 * the server stored. The other test checks that each missing or unknown value stops the flow with
 * its toast. Rows are MineMenuView widgets, so typed text goes into their inner edit text and is
 * read back through the info helper shared with HomeFragmentTest. Date, courier and person rows
 * open dialog fragments, and a row changes only after its dialog is confirmed with the top-right
 * button.
 */
package g.app.ui._home;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import org.junit.Test;

import g.app.AppTest;
import g.app.R;
import g.app.dr.bean.OrderDetailBean;
import g.app.dr.bean.OrderPublishBean;
import g.app.ui.common.DateSelectFragment;
import g.app.ui.common.ExpressSelectDialogFragment;
import g.app.ui.common.LogisticsInfoDialogFragment;
import g.app.ui.common.PersonSelectDialogFragment;
import g.app.ui.views.MineMenuView;

import static g.app.ui._home.HomeFragmentTest.info;
import static g.app.ui._home.HomeFragmentTest.openHome;
import static g.app.ui._home.HomeFragmentTest.pickPerson;
import static g.app.ui._home.HomeFragmentTest.row;
import static g.app.ui._home.HomeFragmentTest.serverOrder;
import static g.app.ui._home.HomeFragmentTest.text;
import static g.app.ui._home.HomeFragmentTest.toNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class HomeNextActivityTest extends AppTest {

    /**
     * Writes straight into the row's edit text, so no dialog or click handler runs. The row found
     * by id must be a MineMenuView, or the cast throws.
     */
    static void type(HomeNextActivity n, int id, String s) {
        ((MineMenuView) n.findViewById(id)).getInfoEditText().setText(s);
    }

    /**
     * Opens the date dialog by clicking the row, sets the picker, then confirms it. Month is
     * zero-based as in DatePicker, so 2030, 0, 15 shows as 2030-01-15 in the row.
     */
    static void pickDate(HomeNextActivity n, int id, int year, int month, int day) {
        click(n, id);
        DateSelectFragment d = dialog(n, DateSelectFragment.class);
        ((DatePicker) d.getView().findViewById(R.id.date_picker)).updateDate(year, month, day);
        d.getView().findViewById(R.id.tv_top_next).performClick();
    }

    @Test
    public void logisticsAndOtherDetailsReachTheOrder() {
        HomeNextActivity n = toNext(openHome());
        // The order reached from the home page is expected to show the logistics block.
        assertEquals(View.VISIBLE, n.findViewById(R.id.ll_logistic).getVisibility());
        type(n, R.id.mmv_logistic_0, "SF1234567890");
        click(n, R.id.tv_logistic_query);
        // The query answers asynchronously. The company row being filled is the sign that the
        // answer has come, and only then is the tracking dialog there to look up.
        waitFor(() -> !info(n, R.id.mmv_logistic_1).isEmpty());
        View track = dialog(n, LogisticsInfoDialogFragment.class).getView();
        assertEquals("物流单号：SF1234567890", text(track, R.id.tv_logistic_number));
        // Three tracking records are expected for this number from the server the tests run
        // against.
        assertEquals(3, ((ListView) track.findViewById(R.id.lv_list)).getAdapter().getCount());
        assertEquals("顺丰速运", info(n, R.id.mmv_logistic_1));
        click(n, R.id.mmv_logistic_1);
        View couriers = dialog(n, ExpressSelectDialogFragment.class).getView();
        // Row 2 of the courier list is ticked through its checkbox and then confirmed, which
        // replaces the company the query filled in.
        row(couriers.findViewById(R.id.lv_select), 2).findViewById(R.id.cb_item).performClick();
        couriers.findViewById(R.id.tv_top_next).performClick();
        assertEquals("德邦快递", info(n, R.id.mmv_logistic_1));
        pickDate(n, R.id.mmv_logistic_2, 2030, 0, 15);
        assertEquals("2030-01-15", info(n, R.id.mmv_logistic_2));
        pickDate(n, R.id.mmv_other_1, 2030, 0, 16);
        pickPerson(n);
        // The chosen person is read back in the row's own format, so it can be compared with the
        // stored contact name and mobile joined by a space.
        String person = info(n, R.id.mmv_other_0);
        type(n, R.id.mmv_logistic_5, "3");
        type(n, R.id.mmv_other_2, "旗舰店");
        type(n, R.id.mmv_other_4, "请提前电话联系");
        click(n, R.id.bt_next);
        // Submitting finishes the activity and starts the next one with the published order as the
        // serializable DATA extra. Its id is used to fetch the stored order from the server.
        waitFor(n::isFinishing);
        OrderPublishBean published = (OrderPublishBean) shadowOf(n).getNextStartedActivity().getSerializableExtra("DATA");
        OrderDetailBean.Order o = serverOrder(n, published.order_id);
        assertEquals("SF1234567890", o.logistics.number);
        assertEquals("德邦快递", o.logistics.company);
        // Only the first ten characters of the stored time, the date part, are compared.
        assertEquals("2030-01-15", o.logistics.arrival_time.substring(0, 10));
        assertEquals("2030-01-16", o.expected_service_time.substring(0, 10));
        assertEquals(person, o.contact_name + " " + o.contact_mobile);
        assertEquals("旗舰店", o.source_shop);
        assertEquals("请提前电话联系", o.service_remark);
    }

    @Test
    public void missingOrUnknownDetailsShowTheirHints() {
        HomeNextActivity n = toNext(openHome());
        click(n, R.id.tv_logistic_query);
        // An empty number is refused at once, so the toast is read without waiting.
        assertEquals("请填写物流单号", toast());
        type(n, R.id.mmv_logistic_0, "XX000");
        click(n, R.id.tv_logistic_query);
        // An unknown number is refused only after the query answers, so the test waits for this
        // toast, and the company row stays empty.
        waitForToast("没有查到该单号的物流信息");
        assertEquals("", info(n, R.id.mmv_logistic_1));
        click(n, R.id.mmv_logistic_1);
        // Confirming the courier dialog with nothing ticked is refused with a toast.
        dialog(n, ExpressSelectDialogFragment.class).getView().findViewById(R.id.tv_top_next).performClick();
        assertEquals("请选择物流公司", toast());
        click(n, R.id.mmv_other_0);
        View p = dialog(n, PersonSelectDialogFragment.class).getView();
        // The person dialog fills its fields asynchronously. The test waits for the number field
        // so that its own clearing of the name is not overwritten by that fill.
        waitFor(() -> text(p, R.id.et_number).length() > 0);
        setTextIn(p, R.id.et_name, "");
        p.findViewById(R.id.tv_top_next).performClick();
        assertEquals("请输入联系人姓名", toast());
        // The dialog is closed with its back button, leaving the contact row unset, so submitting
        // is refused and the activity stays open.
        p.findViewById(R.id.iv_top_back).performClick();
        click(n, R.id.bt_next);
        assertEquals("请选择现场联系人", toast());
        assertFalse(n.isFinishing());
    }

    /**
     * Sets text on any TextView found by id under root; here it clears the dialog's name field.
     */
    static void setTextIn(View root, int id, String s) {
        ((android.widget.TextView) root.findViewById(id)).setText(s);
    }
}
