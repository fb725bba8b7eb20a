/*
 * Fetches the next page, then reports back on the given container.
 */
package g.api.views.loadmoreview;

public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
