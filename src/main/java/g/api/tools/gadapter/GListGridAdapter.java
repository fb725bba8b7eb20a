/*
 * Bridges ListGridAdapter to GAdapter: setDatas and addDatas forward to the base class's swap and
 * append operations, and both count checks read getCount.
 */
package g.api.tools.gadapter;

import android.content.Context;
import android.view.View;

import g.api.views.gridlistviewadapters.ListGridAdapter;
import g.api.views.gridlistviewadapters.utils.ChildViewsClickHandler;

import java.util.List;

public abstract class GListGridAdapter<T,CVH> extends ListGridAdapter<T,CVH> implements GAdapter<T> {
    public GListGridAdapter(Context mContext, int defaultItemLayoutResId) {
        super(mContext, defaultItemLayoutResId);
    }

    /**
     * Click hooks are empty, so subclasses get no click handling unless they override these.
     */
    @Override
    protected void registerChildrenViewClickEvents(CVH holder, ChildViewsClickHandler mClickHandler) {

    }

    @Override
    protected void onChildViewClicked(View view, T dataItem, int position) {

    }

    @Override
    protected void onCardClicked(T dataItem) {

    }

    @Override
    public void setDatas(List<T> datas) {
        swapDataList(datas);
    }

    @Override
    public void addDatas(List<T> datas) {
        addItemsInGrid(datas);
    }

    @Override
    public boolean hasDatas() {
        // True for any nonzero getCount, so a zero count reports no data.
        return getCount()==0?false:true;
    }

    @Override
    public int getRealCount() {
        return getCount();
    }

    @Deprecated
    @Override
    public List<T> getDatas() {
        return null;
    }
}
