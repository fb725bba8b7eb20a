/*
 * Keeps the load state in three flags shared by the scroll listener, the footer's click listener
 * and the finish and error calls. tryLoadMore is the one place that starts a load; it skips while
 * one runs or while no further page is known. loadMoreFinish and loadMoreError clear the running
 * flag so the next start can pass.
 */
package g.api.views.loadmoreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Wraps its one XML child ListView and adds the load-more view as the list's footer. Nothing loads
 * until loadMoreFinish reports more pages. Then reaching the last row loads the next page (one at a
 * time, until loadMoreFinish or loadMoreError) when auto load is on; with it off, or after an
 * error, a click on the load-more view loads.
 */
public class LoadMoreListViewContainer extends FrameLayout implements LoadMoreContainer {
    private ListView mListView;
    private View mLoadMoreView;
    private LoadMoreUIHandler mUIHandler;
    private LoadMoreHandler mHandler;
    private boolean mAutoLoadMore = true;
    /**
     * True from tryLoadMore until loadMoreFinish or loadMoreError; blocks repeat starts while
     * onScroll fires many times near the end.
     */
    private boolean mLoading;
    /**
     * Starts false, so nothing loads until the first loadMoreFinish with hasMore true.
     */
    private boolean mHasMore;
    /**
     * Set by loadMoreError; stops scrolling from loading, so a failed page is retried only by a
     * click.
     */
    private boolean mLoadError;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child must be a ListView, and setLoadMoreView uses it, so that call belongs
        // after inflation.
        mListView = (ListView) getChildAt(0);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last or second-to-last row is visible: with 10 rows, first
                // visible 6 and 3 visible gives 9 >= 9. The count includes the footer.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1
                        && mAutoLoadMore && !mLoadError) {
                    tryLoadMore();
                }
            }
        });
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    @Override
    public void setLoadMoreView(View view) {
        // The old footer is removed first so only one load-more view is attached.
        if (mLoadMoreView != null) {
            mListView.removeFooterView(mLoadMoreView);
        }
        mLoadMoreView = view;
        // Added as not selectable, so taps go to the view's own click listener below.
        mListView.addFooterView(view, null, false);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With auto load on and no error, scrolling does the loading, so a click does
                // nothing.
                if (!mAutoLoadMore || mLoadError) {
                    tryLoadMore();
                }
            }
        });
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        mUIHandler = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mHandler = handler;
    }

    private void tryLoadMore() {
        if (mLoading || !mHasMore) {
            return;
        }
        mLoading = true;
        // A new attempt clears the error, so scrolling can load again.
        mLoadError = false;
        if (mUIHandler != null) {
            mUIHandler.onLoading(this);
        }
        if (mHandler != null) {
            mHandler.onLoadMore(this);
        }
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoading = false;
        mLoadError = false;
        mHasMore = hasMore;
        if (mUIHandler != null) {
            mUIHandler.onLoadFinish(this, emptyResult, hasMore);
            // Asks for a waiting state only when a click is needed to continue.
            if (hasMore && !mAutoLoadMore) {
                mUIHandler.onWaitToLoadMore(this);
            }
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mLoading = false;
        mLoadError = true;
        if (mUIHandler != null) {
            mUIHandler.onLoadError(this, errorCode, errorMessage);
        }
    }
}
