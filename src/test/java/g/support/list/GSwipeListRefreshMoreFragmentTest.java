/*
 * Tests the pull-to-refresh list fragments by adding them to a bare activity and driving their
 * pull view and load-more footer by hand. After each simulated reply the test ends the refresh and
 * calls loadMoreFinish to report whether the answer was empty and whether more pages exist, as a
 * real caller would. Text is checked two ways: shownTexts for visible TextViews in the tree, and
 * drawnTexts for text painted onto a canvas.
 */
package g.support.list;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import g.app.AppTest;
import g.api.tools.gadapter.simple.GSimpleAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GSwipeListRefreshMoreFragmentTest extends AppTest {

    /** A list screen as a caller writes it: onRefresh loads page mPageNum. */
    public static class Page extends GSwipeListRefreshMoreFragment {
        /**
         * Entries read like "false,true,page 1"; the list's toString joins them with ", ".
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {
            super.onRefresh(isLoadMore, isPullDown, values);
            // mPageNum is read after super.onRefresh, so it holds the page the base class chose
            // for this call.
            calls.add(isLoadMore + "," + isPullDown + ",page " + mPageNum);
        }
    }

    /**
     * Fragment without load-more; it only counts its refreshes.
     */
    public static class PlainPage extends GSwipeListRefreshFragment {
        int refreshes;

        @Override
        public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {
            super.onRefresh(isLoadMore, isPullDown, values);
            refreshes++;
        }
    }

    /**
     * Collects text from visible TextViews depth-first. A hidden subtree adds nothing, so a text
     * counts only while it is shown.
     */
    private static String shownTexts(View v) {
        if (!v.isShown()) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + ";";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(shownTexts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /**
     * Reads text painted on a canvas, which shownTexts cannot see. The view must already be laid
     * out, because its size sets the bitmap's size.
     */
    private static String drawnTexts(View v) {
        Canvas c = new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
        v.draw(c);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < shadowOf(c).getTextHistoryCount(); i++) s.append(shadowOf(c).getDrawnTextEvent(i).text).append(';');
        return s.toString();
    }

    @Test
    public void refreshAndLoadMoreCallOnRefreshWithPages() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Page f = new Page();
        // commitNow attaches the fragment at once, so views such as lv_list exist on the next
        // lines.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        GSimpleAdapter<String> adapter = new GSimpleAdapter<>();
        f.lv_list.setAdapter(adapter);
        idleFor(100);

        // first refresh: a reload of page 1; an empty answer shows the empty text
        f.ptr_refresh.doRefreshFirst();
        idleFor(100);
        assertEquals("[false,true,page 1]", f.calls.toString());
        assertTrue(f.ptr_refresh.isRefreshing());
        adapter.setDatas(new ArrayList<>());
        adapter.notifyDataSetChanged();
        f.ptr_refresh.refreshComplete();
        // loadMoreFinish(true, false) reports an empty answer with no further page, which brings
        // up the empty text.
        f.load_more_container.loadMoreFinish(true, false);
        idleFor(300);
        assertTrue(drawnTexts(f.ptr_refresh).contains("暂无数据"));

        // a second pull gives a full page with more to come; scrolling to its end loads page 2
        f.ptr_refresh.autoRefresh();
        List<String> rows = new ArrayList<>(Collections.nCopies(30, "row"));
        adapter.setDatas(rows);
        adapter.notifyDataSetChanged();
        f.ptr_refresh.refreshComplete();
        // (false, true) means data came back and more pages follow, so reaching the end starts
        // load-more.
        f.load_more_container.loadMoreFinish(false, true);
        idleFor(300);
        assertFalse(drawnTexts(f.ptr_refresh).contains("暂无数据"));
        // Selecting the last of the 30 rows reaches the end, which loads page 2.
        f.lv_list.setSelection(29);
        idleFor(100);
        assertEquals("[false,true,page 1, false,true,page 1, true,false,page 2]", f.calls.toString());
        // The footer shows its loading text while page 2 is pending.
        assertTrue(shownTexts(f.lv_list), shownTexts(f.lv_list).contains("正在加载..."));

        // the last page says so; a later pull starts again at page 1
        rows.addAll(Collections.nCopies(5, "row"));
        adapter.notifyDataSetChanged();
        // (false, false) means data came back but no further page exists, so the footer switches
        // to its no-more text.
        f.load_more_container.loadMoreFinish(false, false);
        f.lv_list.setSelection(34);
        idleFor(100);
        assertTrue(shownTexts(f.lv_list).contains("没有更多了"));
        f.ptr_refresh.autoRefresh();
        // autoRefresh calls onRefresh with page 1 again, already recorded without any idle time.
        assertEquals("[false,true,page 1, false,true,page 1, true,false,page 2, false,true,page 1]", f.calls.toString());
    }

    @Test
    public void plainListRefreshes() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlainPage f = new PlainPage();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.ptr_refresh.doRefreshFirst();
        idleFor(100);
        assertEquals(1, f.refreshes);
        // The header's refreshing text is a TextView, so shownTexts finds it while the refresh
        // runs.
        assertTrue(shownTexts(f.ptr_refresh).contains("正在刷新..."));
        f.ptr_refresh.refreshComplete();
        idleFor(300);
        // refreshComplete followed by 300 ms of idle time ends the refreshing state.
        assertFalse(f.ptr_refresh.isRefreshing());
    }
}
