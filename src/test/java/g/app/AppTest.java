package g.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import g.app.ct.L;
import g.app.dr.UP;
import g.app.dr.bean.LoginBean;
import g.app.util.GsonCallBack;
import stub.server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the replacement server of stubs/ runs, and the main looper is driven by hand. */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {
    public static final String PHONE = "13800138000";
    public static final String PWD = "123456";
    protected StubServer server;

    /** Robolectric's runner, with one replacement server for all sandboxes (e.g. a test in native graphics mode). */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("stub.server").build();
        }
    }

    @Before
    public void startServer() {
        server = StubServer.start();
    }

    /** Runs the main looper (and lets the server's answers arrive) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the looper's clock run on, e.g. past a splash or a countdown. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with the given text shows. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Logs the seed user in through UP and stores the login as LoginActivity does. */
    public static void login(Activity activity) {
        final boolean[] done = {false};
        UP.getInstance().login_by_pwd(PHONE, PWD, new GsonCallBack<LoginBean>(activity) {
            @Override
            protected void onDoSuccess(LoginBean data) {
                L.saveLoginData(context, data);
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /** Builds the Activity that the given one started last, the way Android would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no Activity started", intent != null);
        try {
            return (A) Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until a dialog fragment of the class shows in the activity and returns it. */
    public static <F extends Fragment> F dialog(FragmentActivity a, Class<F> c) {
        return dialog(a.getSupportFragmentManager(), c);
    }

    /** Waits until a dialog fragment of the class shows in the fragment manager and returns it. */
    public static <F extends Fragment> F dialog(FragmentManager fm, Class<F> c) {
        List<F> shown = new ArrayList<>();
        waitFor(() -> {
            for (Fragment f : fm.getFragments()) if (c.isInstance(f) && f.getView() != null) shown.add(c.cast(f));
            return !shown.isEmpty();
        });
        return shown.get(0);
    }

    public static void setText(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("not clickable: " + a.getResources().getResourceEntryName(id), v.performClick());
    }
}
