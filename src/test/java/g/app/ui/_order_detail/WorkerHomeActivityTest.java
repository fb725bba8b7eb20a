/*
 * Opens a worker's profile by tapping the only quote on an order's quotes screen. It then checks
 * the profile text and the call intent, and that the second tab hides the service info. Last it
 * checks the promise dialog, whose rows toggle their description.
 */
package g.app.ui._order_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import g.app.R;
import g.app.ui._order.OrderTestBase;
import g.app.ui.views.MineMenuView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkerHomeActivityTest extends OrderTestBase {

    @Test
    public void profileShowsWorkerCallsAndListsPromises() {
        newUser();
        int id = publish("客户子", "");
        // One quote, so openQuotes(1) can take row 0.
        server.quote(id, "张师傅", "150");
        ODQuotesActivity q = ODQuotesActivityTest.openQuotes(1);
        ListView lv = ODQuotesActivityTest.quotes(q);
        lv.performItemClick(row(lv, 0), 0, 0);
        WorkerHomeActivity w = next(q);
        View root = w.getWindow().getDecorView();

        assertEquals("张师傅", text(root, R.id.tv_name));
        assertEquals(View.VISIBLE, w.findViewById(R.id.tv_lab_t1).getVisibility());
        assertEquals("综合评分4.9分", text(root, R.id.tv_score_0));
        assertEquals("家具，灯具，卫浴，晾衣架，窗帘，智能锁，门，净水器", ((MineMenuView) w.findViewById(R.id.mmv_service_0)).getInfo());
        // The avatar loads later, so wait for a drawable before going on.
        waitFor(() -> ((ImageView) w.findViewById(R.id.iv_img)).getDrawable() != null);
        click(w, R.id.bt_next);
        assertEquals("tel:13600136001", shadowOf(w).getNextStartedActivity().getDataString());
        ((TabLayout) w.findViewById(R.id.tab_title)).getTabAt(1).select();
        assertEquals(View.INVISIBLE, w.findViewById(R.id.ll_service_info).getVisibility());

        click(w, R.id.tv_service_promise);
        // The dialog fragment is added after the tap, so poll the fragment manager until it
        // appears and then take it.
        waitFor(() -> w.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WorkerPromiseDialogFragment));
        WorkerPromiseDialogFragment d = (WorkerPromiseDialogFragment) w.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkerPromiseDialogFragment).findFirst().get();
        ListView promises = d.getView().findViewById(R.id.lv_list);
        waitFor(() -> promises.getAdapter().getCount() == 3);
        View row = row(promises, 0);
        assertEquals("准时上门", text(row, R.id.tv_title));
        // Records the current state so the check holds whether the description starts shown or
        // hidden: a tap on the title flips it between VISIBLE and GONE.
        int shown = row.findViewById(R.id.tv_disc).getVisibility();
        row.findViewById(R.id.ll_title).performClick();
        assertEquals(shown == View.VISIBLE ? View.GONE : View.VISIBLE, row.findViewById(R.id.tv_disc).getVisibility());
    }
}
