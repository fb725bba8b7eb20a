package g.support;

import android.view.View;

import g.api.tools.ghttp.GRefreshListener;
import g.api.views.loadmoreview.LoadMoreListViewContainer;
import g.api.views.pull2refreshview.PtrDefaultHandler;
import g.api.views.pull2refreshview.PtrFrameLayout;
import g.api.views.pull2refreshview.PtrHandler;
import g.support.list.MyLoadMoreFooterView;
import g.support.list.MyPTRRefreshLayout;

public class GSupportUtils {

    /**
     * Default handler: a pull is allowed when the content can be pulled down, and a refresh
     * calls listener.onRefresh(false, true). Callers may replace it with their own handler.
     */
    public static void setDefaultPTR(MyPTRRefreshLayout ptr, final GRefreshListener listener) {
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                listener.onRefresh(false, true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /**
     * Auto load-more with a MyLoadMoreFooterView as footer and UI handler.
     */
    public static void setDefaultLoadMore(LoadMoreListViewContainer container) {
        MyLoadMoreFooterView footerView = new MyLoadMoreFooterView(container.getContext());
        container.setAutoLoadMore(true);
        container.setLoadMoreView(footerView);
        container.setLoadMoreUIHandler(footerView);
    }
}
