/*
 * Tests IKnowDialogFragment in a bare TopBarActivity. Only the content and icon are set before
 * show, and the title is left unset so that its hidden state can be checked.
 */
package g.app.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import g.app.AppTest;
import g.app.R;
import g.app.ui.TopBarActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IKnowDialogFragmentTest extends AppTest {

    /** Shows only the parts that were set; its button runs the caller's listener and closes the dialog. */
    @Test
    public void showsSetPartsAndClosesOnButton() {
        FragmentActivity a = Robolectric.buildActivity(TopBarActivity.class).setup().get();
        final boolean[] clicked = {false};
        IKnowDialogFragment d = new IKnowDialogFragment();
        d.setContent("订单已提交");
        d.setIcon(R.mipmap.g_ic_up_dark);
        d.setOnClickListener(v -> clicked[0] = true);
        d.show(a.getSupportFragmentManager());
        // idleFor(0) runs the main looper, so the show transaction commits and the view exists
        // before requireView.
        idleFor(0);
        View root = d.requireView();
        assertEquals(View.GONE, root.findViewById(R.id.tv_title).getVisibility());
        assertEquals("订单已提交", ((TextView) root.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_icon).getVisibility());
        // Robolectric's shadow drawable records the resource it was made from, which identifies
        // the icon.
        assertEquals(R.mipmap.g_ic_up_dark, shadowOf(((android.widget.ImageView) root.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        assertTrue(root.findViewById(R.id.bt_next_dialog).performClick());
        idleFor(0);
        assertTrue(clicked[0]);
        // isAdded turns false once the dialog has dismissed itself after the click.
        assertFalse(d.isAdded());
    }
}
