/*
 * Base fragment that asks its host activity for the shared tint manager on creation and hands it
 * to an overridable hook. It also keeps a root view reference for subclasses and has an empty
 * refresh callback.
 */
package g.api.app;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import g.api.tools.ghttp.GRefreshListener;
import g.api.views.systembartint.SystemBarTintManager;

public abstract class AbsBaseFragment extends Fragment implements GRefreshListener {

    private View rootView;

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hosts that do not implement the interface, or that return null below KitKat, skip the
        // hook.
        if (getActivity() instanceof SystemBarTintListener) {
            SystemBarTintManager tintManager = ((SystemBarTintListener) getActivity()).getSystemBarTintManager();
            if (tintManager != null) {
                setSystemUIBackground(tintManager);
            }
        }
    }

    protected void setSystemUIBackground(SystemBarTintManager tintManager) {
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {

    }
}
