/*
 * Links list content to MyPTRRefreshLayout's empty-state drawing. Each adapter change notification
 * sets the layout's result state, so "暂无数据" shows exactly while the adapter is empty.
 * setRefreshLayout has to be called for any state to be pushed.
 */
package g.support.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that reports to its refresh layout whether the adapter is empty (state 101) or has
 * data (state 100) each time the adapter's data changes.
 */
public class RefreshListView extends ListView {
    private MyPTRRefreshLayout refreshLayout;
    private ListAdapter dataAdapter;
    /**
     * Only onChanged is overridden, so invalidation notifications do not update the state.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (refreshLayout != null) {
                // The same codes MyPTRRefreshLayout uses: 101 draws the empty text, 100 clears it.
                refreshLayout.setResultState(dataAdapter.isEmpty() ? 101 : 100);
            }
        }
    };

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Setting the layout does not push a state by itself; the first update waits for the next data
     * change.
     */
    public void setRefreshLayout(MyPTRRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is detached first, so it can no longer change the state after
        // replacement.
        if (dataAdapter != null) {
            dataAdapter.unregisterDataSetObserver(observer);
        }
        dataAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        super.setAdapter(adapter);
    }
}
