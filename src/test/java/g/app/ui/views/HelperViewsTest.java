/*
 * Tests three small custom views built in a bare TopBarActivity host: DropDownButton's checked
 * toggle, ListHeaderTipView's text and MineMenuSelectView's option dropdown. Icons are identified
 * by the resource id that Robolectric's shadow records for each drawable.
 */
package g.app.ui.views;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import g.app.AppTest;
import g.app.R;
import g.app.ui.TopBarActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelperViewsTest extends AppTest {

    /**
     * Each call builds and sets up a new activity, so each view gets its own host.
     */
    private static Activity host() {
        return Robolectric.buildActivity(TopBarActivity.class).setup().get();
    }

    private static int icon(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A click toggles DropDownButton: the listener hears each real change, and the arrow and colour follow. */
    @Test
    public void dropDownButtonToggles() {
        Activity a = host();
        DropDownButton b = new DropDownButton(a);
        b.setText("区域");
        List<Boolean> heard = new ArrayList<>();
        b.setOnCheckedChangeListener((button, checked) -> heard.add(checked));
        assertTrue(b.performClick());
        assertTrue(b.isChecked());
        TextView title = b.findViewById(R.id.tv_title);
        assertEquals(a.getResources().getColor(R.color.c_theme), title.getCurrentTextColor());
        assertEquals(R.mipmap.g_ic_up_dark, icon(b, R.id.iv_icon));
        // Setting the state the button already has adds no listener call, so heard ends as [true,
        // false] after the second click.
        b.setChecked(true);
        b.performClick();
        assertEquals(Arrays.asList(true, false), heard);
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        assertEquals(R.mipmap.g_ic_down_dark, icon(b, R.id.iv_icon));
    }

    @Test
    public void listHeaderTipViewShowsText() {
        ListHeaderTipView v = new ListHeaderTipView(host());
        v.setText("共 3 条");
        assertEquals("共 3 条", ((TextView) v.findViewById(R.id.tv_header_tip)).getText().toString());
    }

    /** The row opens its option list; choosing an option writes its label to the row and its code to the tag. */
    @Test
    public void mineMenuSelectViewChoosesOption() {
        Activity a = host();
        MineMenuSelectView v = new MineMenuSelectView(a);
        // Each option is a code and label pair: code 1 for 男, code 2 for 女.
        v.getAdapter().setDatas(Arrays.asList(new String[]{"1", "男"}, new String[]{"2", "女"}));
        // The view is put into the window so that isShown and the list's row layout work.
        a.setContentView(v);
        ListView list = v.getLv_list();
        assertFalse(list.isShown());
        assertTrue(v.findViewById(R.id.ll_mine_view).performClick());
        idleFor(0);
        assertEquals(2, list.getChildCount());
        // The down arrow is the icon while the list is open.
        assertEquals(R.mipmap.g_ic_down_dark, icon(v, R.id.iv_direction));
        assertTrue(list.getChildAt(1).findViewById(R.id.rb_item).performClick());
        idleFor(0);
        assertEquals("女", v.getInfo());
        // Choosing row 1 puts label 女 in the row and code 2 in the tag, and marks only that row as
        // selected.
        assertEquals("2", v.getTag());
        assertTrue(v.getAdapter().isSelected(1));
        assertFalse(v.getAdapter().isSelected(0));
    }
}
