/*
 * Checks TopBarActivity, which hosts the fragment class and argument Bundle carried in its Intent
 * under a top bar. createIntent builds that Intent and the test adds a title extra, then checks
 * the title, the bar, the fragment's text and the back button. A second Intent, made with the
 * bar-hiding flag, checks that the bar is gone. TextFragment is the minimal hosted fragment and
 * shows its "text" argument.
 */
package g.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import g.app.AppTest;
import g.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TopBarActivityTest extends AppTest {

    /** Shows the named fragment with its arguments under the bar; "TITLE" titles it; the flag hides the bar; a double tap makes no second intent. */
    @Test
    public void showsNamedFragment() {
        Bundle args = new Bundle();
        args.putString("text", "内容");
        Intent i = TopBarActivity.createIntent(RuntimeEnvironment.getApplication(), TextFragment.class, args);
        // Called at once after the first call, createIntent returns null; the idleFor(600) further
        // down lets that guard lapse before the next call.
        assertNull(TopBarActivity.createIntent(RuntimeEnvironment.getApplication(), TextFragment.class, args));
        i.putExtra("TITLE", "标题");
        TopBarActivity a = Robolectric.buildActivity(TopBarActivity.class, i).setup().get();
        assertEquals("标题", ((TextView) a.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_top_bar).getVisibility());
        // ll_content's first child wraps the fragment's view, and that view's first child is the
        // TextView that TextFragment built.
        TextView shown = (TextView) ((ViewGroup) ((LinearLayout) a.findViewById(R.id.ll_content)).getChildAt(0)).getChildAt(0);
        assertEquals("内容", shown.getText().toString());
        click(a, R.id.iv_top_back);
        assertTrue(a.isFinishing());

        idleFor(600);
        // The extra false argument is the flag that hides the top bar.
        i = TopBarActivity.createIntent(RuntimeEnvironment.getApplication(), TextFragment.class, args, false);
        a = Robolectric.buildActivity(TopBarActivity.class, i).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.ll_top_bar).getVisibility());
    }

    public static class TextFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView tv = new TextView(inflater.getContext());
            // Reads the "text" entry of the Bundle that was given to createIntent.
            tv.setText(getArguments().getString("text"));
            return tv;
        }
    }
}
