package g.support.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import g.api.app.AbsBaseFragment;
import g.support.R;

/**
 * Fragment whose view is inflated from getRootLayoutRes() and then handed to setup(View); the
 * layout must hold a RefreshListView with the id lv_list.
 */
public abstract class GSwipeListFragment extends AbsBaseFragment {
    protected RefreshListView lv_list;

    protected abstract int getRootLayoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getRootLayoutRes(), container, false);
        setRootView(rootView);
        setup(rootView);
        return rootView;
    }

    protected void setup(View rootView) {
        lv_list = rootView.findViewById(R.id.lv_list);
    }
}
