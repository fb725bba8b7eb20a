/*
 * Adds pull-to-refresh to the swipe list fragment: after the base setup, the refresh layout from
 * the layout resource is configured and linked with lv_list. A pull that lv_list allows starts
 * onRefresh(false, true).
 */
package g.support.list;

import android.view.View;

import g.api.views.pull2refreshview.PtrDefaultHandler;
import g.api.views.pull2refreshview.PtrFrameLayout;
import g.api.views.pull2refreshview.PtrHandler;
import g.support.GSupportUtils;
import g.support.R;

public class GSwipeListRefreshFragment extends GSwipeListFragment {
    protected MyPTRRefreshLayout ptr_refresh;

    @Override
    protected int getRootLayoutRes() {
        return R.layout.g_layout_refresh_swipe_list;
    }

    @Override
    protected void setup(View rootView) {
        super.setup(rootView);
        setupRefreshView(rootView);
    }

    protected final void setupRefreshView(View rootView) {
        ptr_refresh = rootView.findViewById(R.id.ptr_refresh);
        GSupportUtils.setDefaultPTR(ptr_refresh, this);
        ptr_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down is reported as not load-more and pull-down, which lets overriding
                // onRefresh methods tell a refresh from paging.
                onRefresh(false, true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check uses lv_list in place of the content view that the layout passes in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_list, header);
            }
        });
        lv_list.setRefreshLayout(ptr_refresh);
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {
        getActivity();
    }

}
