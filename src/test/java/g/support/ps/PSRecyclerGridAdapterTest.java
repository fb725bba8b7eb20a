/*
 * Drives PSRecyclerGridAdapter inside a RecyclerView and checks the image grid: an add cell that
 * calls the add callback, a delete button on each image, a cap set by setSelectMax, and a change
 * listener that reports the urls still present. After each change to the data the test calls
 * notifyDataSetChanged and runs layout again, so the child counts reflect the new items.
 */
package g.support.ps;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import g.app.AppTest;
import g.support.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PSRecyclerGridAdapterTest extends AppTest {

    /**
     * Forces a measure and layout pass, 1000 px wide exactly and at most 2000 px tall, so the
     * RecyclerView creates its child views before the test counts them.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
    }

    @Test
    public void gridAddsCellUntilMaxAndDeletesImages() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] addClicks = {0};
        List<String> reported = new ArrayList<>();
        // set up as the commodity editor does: a full-height grid, 3 images at most
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new FullyGridLayoutManager(a, 3, RecyclerView.VERTICAL, false));
        // The lambda counts taps on the add cell.
        PSRecyclerGridAdapter adapter = new PSRecyclerGridAdapter(a, () -> addClicks[0]++);
        adapter.setSelectMax(3);
        adapter.setOnDatasChangeListener(sources -> {
            reported.clear();
            // Only each item's url field is reported; the assertions expect the second constructor
            // argument there (a.jpg rather than the https address).
            for (MyLocalMedia m : sources) reported.add(m.url);
        });
        rv.setAdapter(adapter);
        a.setContentView(rv);
        layout(rv);
        // empty: only the add cell, without a delete button; a tap asks for pictures
        assertEquals(1, rv.getChildCount());
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.iv_del).getVisibility());
        assertTrue(rv.getChildAt(0).findViewById(R.id.iv_img).performClick());
        assertEquals(1, addClicks[0]);

        // The list returned by getDatas is changed and then handed back through setDatas; the
        // listener's report is checked after these calls.
        List<MyLocalMedia> datas = adapter.getDatas();
        datas.add(new MyLocalMedia("https://cdn/a.jpg", "a.jpg"));
        datas.add(new MyLocalMedia("https://cdn/b.jpg", "b.jpg"));
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
        layout(rv);
        // Two images plus the add cell make three children.
        assertEquals(3, rv.getChildCount());
        assertEquals("[a.jpg, b.jpg]", reported.toString());

        // at the maximum the add cell goes away
        datas.add(new MyLocalMedia("https://cdn/c.jpg", "c.jpg"));
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
        layout(rv);
        // With three images and a maximum of 3 there are still three children but no add cell, so
        // the last child is an image with a visible delete button.
        assertEquals(3, rv.getChildCount());
        assertEquals(View.VISIBLE, rv.getChildAt(2).findViewById(R.id.iv_del).getVisibility());

        // deleting the first image reports the rest and brings the add cell back
        assertTrue(rv.getChildAt(0).findViewById(R.id.iv_del).performClick());
        layout(rv);
        assertEquals("[b.jpg, c.jpg]", reported.toString());
        assertEquals(3, rv.getChildCount());
        // Two images plus the add cell again; the add cell at index 2 keeps its delete button
        // hidden.
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.iv_del).getVisibility());
        assertEquals(2, adapter.getDatas().size());
    }
}
