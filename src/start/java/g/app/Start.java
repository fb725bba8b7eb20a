package g.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import g.app.ui.LoginActivity;
import g.app.ui.LogoActivity;
import g.app.ui.MainActivity;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app on Robolectric (Android's stand-in here) the way Android would, against the
 * replacement server of stubs/. The Application comes from the manifest, the launcher LogoActivity is built and
 * resumed, the privacy dialog's agree button is pressed on first use, the looper runs past the splash, and each
 * Activity that the app starts is built in turn: the login screen signs the server's seed user in, and the main
 * screen shows each of its tabs. Each screen is printed and saved to target/screens/.
 * Run: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-hdpi")
public class Start {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Activity activity = Robolectric.buildActivity(LogoActivity.class).setup().get();
        for (int n = 0; activity != null && n < 5; n++) {
            idle(3000);
            show(activity, null, "");
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    Dialog dialog = ((DialogFragment) f).getDialog();
                    show(activity, dialog, "-dialog");
                    View agree = dialog.findViewById(R.id.bt_2);
                    if (agree != null) agree.performClick();
                }
            }
            if (activity instanceof LoginActivity) {
                // The seed user of the replacement server (README) signs in by password.
                ((TextView) activity.findViewById(R.id.et_pwd_phone)).setText("13800138000");
                ((TextView) activity.findViewById(R.id.et_pwd_pwd)).setText("123456");
                ((CheckBox) activity.findViewById(R.id.cb_agreement_pwd)).setChecked(true);
                activity.findViewById(R.id.bt_pwd_login).performClick();
            } else if (activity instanceof MainActivity) {
                ViewPager pager = activity.findViewById(R.id.tab_pager);
                for (int tab = 1; tab < pager.getAdapter().getCount(); tab++) {
                    pager.setCurrentItem(tab, false);
                    idle(2000);
                    show(activity, null, "-tab" + tab);
                }
            }
            idle(3000);
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Runs the main looper for the given time, letting the server's answers come back in between. */
    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void show(Activity activity, Dialog dialog, String suffix) throws Exception {
        View root = dialog == null ? activity.getWindow().getDecorView() : dialog.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName() + suffix;
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("SCREEN " + name + ": " + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View v, List<String> texts) {
        // Only what is on screen: a ViewPager keeps the pages beside the current one laid out off screen.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
