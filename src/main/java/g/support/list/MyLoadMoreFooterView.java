package g.support.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import g.api.views.loadmoreview.LoadMoreContainer;
import g.api.views.loadmoreview.LoadMoreUIHandler;

/**
 * Load-more footer that shows the container's state in its loadingLayout row.
 */
public class MyLoadMoreFooterView extends LinearLayout implements LoadMoreUIHandler {
    protected LoadingLayout loadingLayout;

    public MyLoadMoreFooterView(Context context) {
        super(context);
        loadingLayout = new LoadingLayout(context);
        addView(loadingLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadingLayout.setVisibility(GONE);
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        loadingLayout.setVisibility(VISIBLE);
        loadingLayout.showLoading();
    }

    /**
     * An empty result hides the row (the refresh layout shows the empty state); more pages keep
     * its height without text; the last page says so.
     */
    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        if (empty) {
            loadingLayout.setVisibility(GONE);
        } else if (hasMore) {
            loadingLayout.setVisibility(INVISIBLE);
        } else {
            loadingLayout.setVisibility(VISIBLE);
            loadingLayout.setResult("没有更多了");
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        loadingLayout.setVisibility(VISIBLE);
        loadingLayout.setResult("点击加载更多");
    }

    @Override
    public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
        loadingLayout.setVisibility(VISIBLE);
        loadingLayout.setResult(TextUtils.isEmpty(errorMessage) ? "加载失败" : errorMessage);
    }
}
