/*
 * Adds a load-more container on top of the pull-to-refresh list and tracks which page to request.
 * Both the refresh layout and the load-more container end in onRefresh, where mPageNum is moved
 * forward for load-more and reset otherwise, so a subclass that calls super.onRefresh first reads
 * the page number for the request in progress.
 */
package g.support.list;

import android.view.View;

import g.api.views.loadmoreview.LoadMoreContainer;
import g.api.views.loadmoreview.LoadMoreHandler;
import g.api.views.loadmoreview.LoadMoreListViewContainer;
import g.support.GSupportUtils;
import g.support.R;

public class GSwipeListRefreshMoreFragment extends GSwipeListRefreshFragment {
    protected LoadMoreListViewContainer load_more_container;
    /**
     * Starts at 1; for example, two load-mores after a refresh give 3.
     */
    protected int mPageNum = 1;

    @Override
    protected int getRootLayoutRes() {
        return R.layout.g_layout_refresh_more_swipe_list;
    }

    @Override
    protected void setup(View rootView) {
        super.setup(rootView);
        setupMoreView(rootView);
    }

    private void setupMoreView(View rootView) {
        load_more_container = rootView.findViewById(R.id.load_more_container);
        GSupportUtils.setDefaultLoadMore(load_more_container);
        load_more_container.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Load more is reported as (true, false), which advances mPageNum.
                onRefresh(true, false);
            }
        });
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {
        // The base onRefresh runs before the page number changes.
        super.onRefresh(isLoadMore, isPullDown, values);
        if (isLoadMore) {
            mPageNum++;
        } else {
            // Any call that is not a load-more, including a pull-down refresh, restarts from page
            // 1.
            mPageNum = 1;
        }
    }
}
