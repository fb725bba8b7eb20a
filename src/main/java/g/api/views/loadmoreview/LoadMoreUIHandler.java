package g.api.views.loadmoreview;

/**
 * Shows the load-more state, usually in the load-more view.
 */
public interface LoadMoreUIHandler {
    void onLoading(LoadMoreContainer container);

    void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);

    /**
     * More can be loaded, but auto load is off: waiting for a click.
     */
    void onWaitToLoadMore(LoadMoreContainer container);

    void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
}
