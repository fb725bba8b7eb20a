/*
 * Tests MainActivity after a stored login: which page its ViewPager shows for the "tab" extra, for
 * GEvents and for taps on the tab bar, the two-press back exit, the update dialog, and that the
 * Activity and its fragments leave the EventBus on destroy. start, current and fragment are shared
 * helpers. CountingHttp wraps the app's HTTP client so a test can wait until every request has
 * been answered.
 */
package g.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import g.api.tools.gevent.GEvent;
import g.api.tools.gevent.GEventStatus;
import g.api.tools.ghttp.GHttpUtils;
import g.api.tools.ghttp.GRequestCallBack;
import g.api.tools.ghttp.GRequestData;
import g.app.App;
import g.app.AppTest;
import g.app.R;
import g.app.dr.bean.OrderBean;
import g.app.ui._app_update.AppUpdateDialogFragment;
import g.app.ui._home.HomeFragment;
import g.app.ui._order.OrderFragment;
import g.app.ui.views.TabContainerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    /**
     * Expected text of the toast shown on the first back press.
     */
    private static final String PRESS_AGAIN = "\u518d\u6309\u4e00\u6b21\u9000\u51fa";

    /** Logs in and starts MainActivity with the given "tab" extra (null: none). */
    public static MainActivity start(Integer tab) {
        // The LoginActivity is only built, not set up; login uses it just to construct its
        // callback.
        login(Robolectric.buildActivity(LoginActivity.class).get());
        Intent it = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        // With no extra, the test below shows MainActivity opening on tab 0.
        if (tab != null) it.putExtra("tab", tab);
        return Robolectric.buildActivity(MainActivity.class, it).setup().get();
    }

    public static int current(MainActivity a) {
        return ((ViewPager) a.findViewById(R.id.tab_pager)).getCurrentItem();
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(MainActivity a, Class<F> c) {
        // Only top-level fragments are searched; the first of the class wins.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (c.isInstance(f)) return (F) f;
        return null;
    }

    /** Posts the event and waits until it has brought the given tab up. */
    private static void post(MainActivity a, String tag, Object obj, int tab) {
        GEvent e = new GEvent(a, tag);
        // The object travels on the event; the REPUBLISH case passes an order.
        e.setObj(obj);
        e.postWithType(GEventStatus.SUCC);
        // The looper is run until the pager shows the expected tab.
        waitFor(() -> current(a) == tab);
    }

    @Test
    public void tabsFollowExtraEventsAndTaps() {
        MainActivity a = start(2);
        assertEquals(2, current(a));
        TabContainerView bar = a.findViewById(R.id.ll_tab_container);
        // Four tab items; the icon view's text comes from MAIN_MENU_ICON and uses its own
        // typeface, different from the label's.
        assertEquals(4, bar.getChildCount());
        TextView icon = bar.getChildAt(2).findViewById(R.id.tv_tab_icon);
        assertEquals(MainActivity.MAIN_MENU_ICON[2], icon.getText().toString());
        assertNotNull(icon.getTypeface());
        assertNotSame(((TextView) bar.getChildAt(2).findViewById(R.id.tv_tab_text)).getTypeface(), icon.getTypeface());
        int theme = a.getResources().getColor(R.color.c_theme), gray = a.getResources().getColor(R.color.c_gray_2);
        // The selected tab's icon takes the theme color; once another tab is chosen it turns gray.
        assertEquals(theme, icon.getCurrentTextColor());

        post(a, "TO_ORDER", null, 1);
        assertEquals(gray, icon.getCurrentTextColor());
        post(a, "TO_HOME", null, 0);
        post(a, "TO_MESSAGE", null, 2);
        // REPUBLISH with an order brings tab 0 up again.
        post(a, "REPUBLISH", new OrderBean.Order(), 0);
        // A tap on a tab item selects its page and colors its label with the theme color.
        bar.getChildAt(3).performClick();
        assertEquals(3, current(a));
        TextView text = bar.getChildAt(3).findViewById(R.id.tv_tab_text);
        assertEquals(MainActivity.MAIN_MENU[3], text.getText().toString());
        assertEquals(theme, text.getCurrentTextColor());

        assertEquals(0, current(start(null)));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        MainActivity a = start(null);
        // The first press only shows the toast.
        a.onBackPressed();
        assertEquals(PRESS_AGAIN, toast());
        assertFalse(a.isFinishing());
        // Real time, not looper time, passes two seconds, so the second press counts as a new
        // first press: a second toast and no finish; the third press, right after, finishes.
        Thread.sleep(2100);
        a.onBackPressed();
        assertEquals(2, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** The app's HTTP client, counting the requests sent and those whose answers have not been handled yet. */
    static class CountingHttp extends GHttpUtils {
        /**
         * sent counts every send; open rises on send and falls only after the wrapped callback's
         * onSuccess or onFailure has returned, so open == 0 means every answer was handled.
         */
        int sent, open;

        CountingHttp() {
            super(null);
        }

        @Override
        public void send(GRequestData data, GRequestCallBack callBack) {
            sent++;
            open++;
            // The caller's callback is wrapped, not replaced, so the app still sees every answer.
            super.send(data, new GRequestCallBack() {
                @Override
                public void onStart() {
                    callBack.onStart();
                }

                @Override
                public void onSuccess(String result) {
                    callBack.onSuccess(result);
                    open--;
                }

                @Override
                public void onFailure(String msg) {
                    callBack.onFailure(msg);
                    open--;
                }
            });
        }
    }

    @Test
    public void noUpdateDialogWhenTheServerNamesTheAppsOwnVersion() {
        MainActivity a = start(null);
        CountingHttp http = new CountingHttp();
        // Swaps the client held by App.instance so requests made from now on pass through the
        // counter.
        ReflectionHelpers.setField(App.instance, "httpUtils", http);
        // The test below finds no dialog right after start, so looper time is advanced before
        // waiting.
        idleFor(1000);
        // Once at least one request was sent and every answer handled, no update dialog may be
        // open.
        waitFor(() -> http.sent > 0 && http.open == 0);
        assertNull(dialog(a));
    }

    @Test
    public void updateDialogOffersNewerVersion() {
        // The property is set only around start and the wait, and cleared in finally so it cannot
        // reach other tests even if an assertion fails.
        System.setProperty("stub.update", "1.0.1");
        MainActivity a;
        try {
            a = start(null);
            assertNull(dialog(a));
            idleFor(1000);
            waitFor(() -> dialog(a) != null);
        } finally {
            System.clearProperty("stub.update");
        }
        AppUpdateDialogFragment d = dialog(a);
        // The dialog is not cancelable, so back or an outside touch cannot dismiss it.
        assertFalse(d.isCancelable());
        assertEquals("是否升级到1.0.1版本？", ((TextView) d.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1.0.1 版本更新：\n1. 优化下单流程\n2. 修复已知问题",
                ((TextView) d.getView().findViewById(R.id.tv_content)).getText().toString());
        // Earlier starts are dropped so the next started Activity is the one from this click.
        shadowOf(a).clearNextStartedActivities();
        d.getView().findViewById(R.id.bt_next_dialog).performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, it.getAction());
        // The click opens the APK link with ACTION_VIEW and leaves the dialog added.
        assertEquals(Uri.parse("https://cdn.app-host.example/apk/app-1.0.1.apk"), it.getData());
        assertTrue(d.isAdded());
    }

    @Test
    public void destroyedMainAndItsTabsLeaveTheEventBus() {
        login(Robolectric.buildActivity(LoginActivity.class).get());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 1)).setup();
        MainActivity a = c.get();
        waitFor(() -> fragment(a, HomeFragment.class) != null && fragment(a, OrderFragment.class) != null
                && !fragment(a, OrderFragment.class).getChildFragmentManager().getFragments().isEmpty());
        List<Object> subscribers = new ArrayList<>(Arrays.asList(a, fragment(a, HomeFragment.class), fragment(a, OrderFragment.class)));
        subscribers.addAll(fragment(a, OrderFragment.class).getChildFragmentManager().getFragments());
        // Every collected object must be registered before destroy and none after.
        for (Object s : subscribers) assertTrue(s.toString(), EventBus.getDefault().isRegistered(s));
        // The controller runs pause, stop and destroy in that order.
        c.pause().stop().destroy();
        for (Object s : subscribers) assertFalse(s.toString(), EventBus.getDefault().isRegistered(s));
    }

    private static AppUpdateDialogFragment dialog(MainActivity a) {
        return fragment(a, AppUpdateDialogFragment.class);
    }
}
