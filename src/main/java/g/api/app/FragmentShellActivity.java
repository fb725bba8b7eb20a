package g.api.app;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Shows the fragment whose class name is the "fragname" extra, with the "fragargs" Bundle as its
 * arguments, in a frame built in code. The frame is the content view until a subclass sets its
 * own layout and places getFrameShell() in it.
 */
public class FragmentShellActivity extends AbsBaseActivity {
    /**
     * Fixed so that a restored fragment finds its container again.
     */
    private static final int FRAME_SHELL_ID = 0x00fa0001;
    private static final long WRONG_CLICK_MS = 500;
    private static String lastClickName;
    private static long lastClickTime;

    private FrameLayout frameShell;

    /**
     * True when the same name was accepted less than 500 ms ago (a double tap).
     */
    public static boolean isWrongClick(String name) {
        long now = SystemClock.elapsedRealtime();
        if (name.equals(lastClickName) && now - lastClickTime < WRONG_CLICK_MS) {
            return true;
        }
        lastClickName = name;
        lastClickTime = now;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameShell = new FrameLayout(this);
        frameShell.setId(FRAME_SHELL_ID);
        setContentView(frameShell);
        String fragName = getIntent().getStringExtra("fragname");
        // After a restore the fragment manager brings the fragment back itself.
        if (savedInstanceState == null && fragName != null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragName);
            fragment.setArguments(getIntent().getBundleExtra("fragargs"));
            getSupportFragmentManager().beginTransaction().add(FRAME_SHELL_ID, fragment).commit();
        }
    }

    public View getFrameShell() {
        return frameShell;
    }
}
