/*
 * Checks three adapters of the gadapter package inside the app's Robolectric setup: the order
 * screen's pager titles, GSimpleAdapter creating and reusing row holders, and GListGridAdapter
 * packing items two per row. The pager test logs in through AppTest and runs the main looper until
 * the tabs exist. The adapter tests need only a FrameLayout parent on the application context.
 * InnerHolder reads the test's own mark field, so its output proves the adapter gave it the outer
 * instance, while StaticHolder has no outer instance.
 */
package g.api.tools.gadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.AppTest;
import g.app.R;
import g.app.ui.LoginActivity;
import g.app.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

public class GAdaptersTest extends AppTest {
    /**
     * Prefix read by InnerHolder; a row showing "#b" can only come from a holder built with this
     * test instance as its outer object.
     */
    private String mark = "#";

    /** The order tab's TabLayout takes its titles from the GFragmentPagerAdapter's page infos. */
    @Test
    public void pagerTitlesNameTheOrderTabs() {
        // The seed user is logged in and stored first; the set-up LoginActivity only serves as the
        // callback's context.
        login(Robolectric.buildActivity(LoginActivity.class).setup().get());
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The TabLayout may not exist right after setup, so the looper is driven until it is
        // found.
        waitFor(() -> m.findViewById(R.id.tb_title) != null);
        TabLayout tabs = m.findViewById(R.id.tb_title);
        // Eleven titles: index 0, a middle one at 3 and the last at 10 are checked, covering both
        // ends of the list.
        assertEquals(11, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("待托管费用", tabs.getTabAt(3).getText().toString());
        assertEquals("退款完成", tabs.getTabAt(10).getText().toString());
    }

    /** GSimpleAdapter builds a non-static inner holder with its outer instance, a static one, or none, and reuses a row's holder. */
    @Test
    public void simpleAdapterBuildsEachHolderKind() {
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        GSimpleAdapter<String> inner = new GSimpleAdapter<>(this, InnerHolder.class);
        inner.setDatas(Arrays.asList("a", "b"));
        // A null convertView makes the adapter create a new row and holder for position 1.
        View row = inner.getView(1, null, parent);
        assertEquals("#b", text(row));
        // Handing the same row back as convertView for position 0 must return that very view,
        // rebound to item "a".
        assertSame(row, inner.getView(0, row, parent));
        assertEquals("#a", text(row));
        GSimpleAdapter<String> st = new GSimpleAdapter<>(this, StaticHolder.class);
        st.setDatas(Arrays.asList("a", "b"));
        assertEquals("sb", text(st.getView(1, null, parent)));
        // Built with no holder class, the adapter still shows each item's text unchanged, here "b"
        // with no prefix.
        GSimpleAdapter<String> plain = new GSimpleAdapter<>();
        plain.setDatas(Arrays.asList("a", "b"));
        assertEquals("b", text(plain.getView(1, null, parent)));
    }

    /** GListGridAdapter lays items out two per row, hides the empty card, appends, and reports card clicks with their item. */
    @Test
    public void gridAdapterFillsRows() {
        Context c = RuntimeEnvironment.getApplication();
        final String[] clicked = {null};
        // simple_list_item_1 inflates a plain TextView, so each card is its own holder and binding
        // just sets the item as its text.
        GListGridAdapter<String, TextView> grid = new GListGridAdapter<String, TextView>(c, android.R.layout.simple_list_item_1) {
            @Override
            protected TextView createCardViewHolder(View card) {
                return (TextView) card;
            }

            @Override
            protected void bindCardViewHolder(TextView holder, String item, int position) {
                holder.setText(item);
            }

            @Override
            protected void onCardClicked(String item) {
                clicked[0] = item;
            }
        };
        grid.setDatas(Arrays.asList("a", "b", "c"));
        // Three items at two per row give ceil(3/2) = 2 rows.
        assertEquals(2, grid.getCount());
        ViewGroup row = (ViewGroup) grid.getView(1, null, new FrameLayout(c));
        // Row 1 holds item index 2 ("c") in its first card; its second slot has no item, so that
        // card is INVISIBLE and still keeps its space.
        assertEquals("c", text(row.getChildAt(0)));
        assertEquals(View.INVISIBLE, row.getChildAt(1).getVisibility());
        grid.addDatas(Collections.singletonList("d"));
        // After "d" is appended the old row is reused, and its second card now shows "d" and is
        // visible again.
        assertSame(row, grid.getView(1, row, new FrameLayout(c)));
        assertEquals("d", text(row.getChildAt(1)));
        assertEquals(View.VISIBLE, row.getChildAt(1).getVisibility());
        // Clicking the card reports the item bound to it, "d", through onCardClicked.
        row.getChildAt(1).performClick();
        assertEquals("d", clicked[0]);
        // Null data is accepted and leaves the adapter reporting no data.
        grid.setDatas(null);
        assertFalse(grid.hasDatas());
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    class InnerHolder extends GSimpleViewHolder<String> {
        private TextView tv;

        @Override
        public View createView(LayoutInflater inflater) {
            return tv = new TextView(inflater.getContext());
        }

        @Override
        public void showData(int position, GSimpleAdapter<String> adapter) {
            tv.setText(mark + adapter.getItem(position));
        }
    }

    static class StaticHolder extends GSimpleViewHolder<String> {
        private TextView tv;

        @Override
        public View createView(LayoutInflater inflater) {
            return tv = new TextView(inflater.getContext());
        }

        @Override
        public void showData(int position, GSimpleAdapter<String> adapter) {
            tv.setText("s" + adapter.getItem(position));
        }
    }
}
