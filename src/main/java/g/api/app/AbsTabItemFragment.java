/*
 * Base for tab fragments that read a tab id and a default flag from their arguments and receive
 * work through EventBus. work posts a TabItemEvent to the default bus. Every registered instance
 * gets it in onEvent and passes it to doSyncWork, where subclasses can filter by tab id.
 * Registration lasts from onCreate to onDestroy.
 */
package g.api.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class AbsTabItemFragment extends Fragment {
    public static String TAB_ID = "TAB_ID";
    public static String TAB_IS_DEFAULT = "TAB_IS_DEFAULT";
    protected int tab_id;
    protected boolean tab_is_default = false;

    public static class TabItemEvent {
        public TabItemEvent(android.content.Intent intent, int tab_id) {
            this.tab_id = tab_id;
            this.intent = intent;
        }

        private Intent intent;

        private int tab_id = -1;

        public int getTab_id() {
            return tab_id;
        }

        public Intent getIntent() {
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Events posted before onCreate or after onDestroy never reach this fragment.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(TAB_ID)) {
                // A missing key leaves tab_id at 0.
                tab_id = bundle.getInt(TAB_ID);
            }
            if (bundle.containsKey(TAB_IS_DEFAULT)) {
                tab_is_default = bundle.getBoolean(TAB_IS_DEFAULT);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void work(Intent intent, int tab_id) {
        EventBus.getDefault().post(new TabItemEvent(intent, tab_id));
    }


    protected abstract void doSyncWork(TabItemEvent event);

    /**
     * No thread mode is given, so EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onEvent(TabItemEvent event) {
        if (event != null) {
            doSyncWork(event);
        }
    }
}
