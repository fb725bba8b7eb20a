/*
 * Tests AbsListView as a popup list. It wraps a ListView and builds rows from the Row holder
 * class. It stays hidden while it has no data and hides itself again after an item is chosen.
 */
package g.support.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import g.app.AppTest;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AbsListViewTest extends AppTest {

    /**
     * Row holder passed to AbsListView by its class. Each row is a bare TextView showing the item
     * string.
     */
    public static class Row extends GSimpleViewHolder<String> {
        private TextView tv;

        @Override
        public View createView(LayoutInflater inflater) {
            // The created view is kept in tv so that showData can fill it later.
            return tv = new TextView(inflater.getContext());
        }

        @Override
        public void showData(int position, GSimpleAdapter<String> adapter) {
            tv.setText(adapter.getItem(position));
        }
    }

    @Test
    public void popupListShowsItsItemsAndHidesAfterClick() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AbsListView<String> popup = new AbsListView<>(a, new ListView(a), Row.class);
        a.setContentView(popup);
        // Hidden first, so that the next call is a real request to become visible.
        popup.setVisibility(View.GONE);
        // nothing to show yet: it stays hidden
        popup.setVisibility(View.VISIBLE);
        assertEquals(View.GONE, popup.getVisibility());

        popup.setDatas(Arrays.asList("北京", "上海"));
        popup.setVisibility(View.VISIBLE);
        // idleFor(100) lets the list lay out its rows; two items give two children.
        idleFor(100);
        ListView list = (ListView) popup.getAbsListView();
        assertTrue(list.isShown());
        assertEquals(2, list.getChildCount());
        assertEquals("上海", ((TextView) list.getChildAt(1)).getText().toString());

        int[] clicked = {-1};
        popup.setOnItemClickListener((parent, view, position, id) -> clicked[0] = position);
        // A click on row 1 reports position 1 to the caller's listener and also hides the popup
        // along with its list.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(1, clicked[0]);
        assertEquals("上海", popup.getItem(1));
        assertEquals(View.GONE, popup.getVisibility());
        assertFalse(list.isShown());
    }
}
