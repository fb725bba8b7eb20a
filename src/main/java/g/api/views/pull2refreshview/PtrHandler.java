package g.api.views.pull2refreshview;

import android.view.View;

public interface PtrHandler {
    /**
     * A refresh has started; call frame.refreshComplete() when it is over.
     */
    void onRefreshBegin(PtrFrameLayout frame);

    /**
     * Whether a downward drag may pull the content now.
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);
}
