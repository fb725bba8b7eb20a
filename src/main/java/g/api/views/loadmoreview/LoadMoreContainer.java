/*
 * Contract for a host that loads further pages: it calls its LoadMoreHandler to fetch, and the
 * fetch reports back through loadMoreFinish or loadMoreError.
 */
package g.api.views.loadmoreview;

import android.view.View;

public interface LoadMoreContainer {
    void setAutoLoadMore(boolean autoLoadMore);

    void setLoadMoreView(View view);

    void setLoadMoreUIHandler(LoadMoreUIHandler handler);

    void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * Ends the current load; hasMore allows the next one.
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);
}
