/*
 * Opens the full-screen image viewer through both PhotoUtils.toBig overloads, then checks the
 * PhotoViewActivity that next(a) returns: the page its ViewPager starts on and the text of its
 * title. The two-group call puts both lists into one pager and titles each page with its group's
 * name and its position within that group. The one-group call titles each page with its position
 * alone.
 */
package g.support.photo;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import g.app.AppTest;
import g.support.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PhotoUtilsTest extends AppTest {

    private static ArrayList<String> urls(String... urls) {
        return new ArrayList<>(Arrays.asList(urls));
    }

    @Test
    public void toBigOpensViewerOnGivenImageWithTitles() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // as the commodity list opens it: product images, then install images, each group titled
        PhotoUtils.toBig(a, urls("p1.jpg", "p2.jpg"), urls("i1.jpg"), "商品图片", "安装环境图", 0, 1);
        PhotoViewActivity p = next(a);
        TextView title = p.findViewById(R.id.tv_title);
        ViewPager pager = p.findViewById(R.id.vp_photo);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("安装环境图 1/1", title.getText().toString());
        // Going back to item 1 lands on the second product image, so the title switches to the
        // first group's name and reads 2/2.
        pager.setCurrentItem(1);
        assertEquals("商品图片 2/2", title.getText().toString());

        // one untitled group, opened on the tapped image; a tap on the image closes the viewer
        PhotoUtils.toBig(a, urls("a.jpg", "b.jpg", "c.jpg"), 1);
        PhotoViewActivity p2 = next(a);
        ViewPager pager2 = p2.findViewById(R.id.vp_photo);
        assertEquals(1, pager2.getCurrentItem());
        assertEquals("2/3", ((TextView) p2.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(pager2.getChildCount() > 0);
        // performClick returns true only when the view has a click listener; after that click the
        // viewer is expected to be finishing.
        assertTrue(pager2.getChildAt(0).performClick());
        assertTrue(p2.isFinishing());
    }
}
