/*
 * Wraps a platform list or grid in a FrameLayout, backs it with a GSimpleAdapter built from the
 * given view-holder class, and acts like a picker: each item click goes to an optional listener
 * and then hides the whole view. Visibility is tied to the adapter, so the view can only be shown
 * while it holds at least one item.
 */
package g.support.list;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;

import java.util.List;

public class AbsListView<AdapterData> extends FrameLayout implements AdapterView.OnItemClickListener {
    private AdapterView.OnItemClickListener onItemClickListener;
    private android.widget.AbsListView absListView;
    private GSimpleAdapter<AdapterData> adapter;

    public AbsListView(Context c, android.widget.AbsListView absListView, Class<? extends GSimpleViewHolder> viewHolderClass) {
        super(c);
        this.absListView = absListView;
        addView(absListView);
        // The wrapper registers itself as the click listener, so outside listeners must be set
        // through setOnItemClickListener rather than on the inner list.
        this.absListView.setOnItemClickListener(this);
        adapter = new GSimpleAdapter<>();
        adapter.setViewHolderClass(this, viewHolderClass);
        this.absListView.setAdapter(adapter);
    }

    public void setDatas(List<AdapterData> datas) {
        adapter.setDatas(datas);
        // Replacing the data leaves visibility unchanged; a later setVisibility(VISIBLE) takes
        // effect only if the new list is not empty.
        adapter.notifyDataSetChanged();
    }

    public android.widget.AbsListView getAbsListView() {
        return absListView;
    }

    public AdapterData getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(parent, view, position, id);
        }
        setVisibility(GONE);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        onItemClickListener = l;
    }

    protected boolean showCheck() {
        return adapter != null && adapter.getCount() > 0;
    }

    @Override
    public void setVisibility(int visibility) {
        // Only showing is gated on having items; hiding always applies
        if (visibility != View.VISIBLE || showCheck()) {
            super.setVisibility(visibility);
        }
    }

}
