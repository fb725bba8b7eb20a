/*
 * Shows a list whose rows are check boxes, and keeps which positions are checked in its own
 * adapter rather than through the list's item clicks. DefaultViewHolder builds each row and wires
 * its check box to one click listener shared by the adapter. showData stamps the row position into
 * the box's tag, and that listener reads it back to update the selection, call the optional item
 * callback and redraw. Selection lives in a position-keyed map that setDatas clears, and the
 * single-select and reverse modes change how a click updates that map.
 */
package g.app.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.api.views.listview.AddListView;
import g.app.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSelectListView extends AddListView {
    /**
     * Kept as a field, besides being set on the list, so getAdapter can return the concrete
     * adapter type; it is assigned once in setup.
     */
    private InsideAdapter adapter;

    @Override
    public InsideAdapter getAdapter() {
        return adapter;
    }

    /**
     * Left empty so row clicks are not handled through the list; callers register with
     * InsideAdapter.setOnItemClickListener instead, which fires from the check box click.
     */
    @Override
    @Deprecated
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    }

    public DataSelectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    protected void setup(Context context) {
        setAdapter(adapter = new InsideAdapter(this));
    }

    public interface OnShowListener {

        boolean showViewHolderData(int position, GSimpleAdapter adapter, TextView item_view);
    }

    static public class DefaultViewHolder extends GSimpleViewHolder {
        private CheckBox cb_item;

        @Override
        public View createView(LayoutInflater inflater, GSimpleAdapter adapter) {
            InsideAdapter mAdapter = (InsideAdapter) adapter;
            View view = inflater.inflate(R.layout.adapter_list_data_select, null);
            cb_item = view.findViewById(R.id.cb_item);
            // Every row shares this one listener, which tells rows apart only by the position tag
            // set in showData.
            cb_item.setOnClickListener(mAdapter.getCheckOnClickListener());

            ///动态构建ColorStateList
            int[] colors = new int[]{Color.WHITE, inflater.getContext().getResources().getColor(R.color.c_gray_2), inflater.getContext().getResources().getColor(R.color.c_gray_2)};
            // The first state set that matches wins, so checked is tested before disabled, and the
            // empty set matches any state and must stay last as the fallback; a checked box gets
            // white text, a disabled or plain one gray.
            int[][] states = new int[3][];
            states[0] = new int[]{android.R.attr.state_checked};
            ///选中
            states[1] = new int[]{-android.R.attr.state_enabled};
            ///不可用
            states[2] = new int[]{};
            ///默认
            ColorStateList colorStateList = new ColorStateList(states, colors);
            cb_item.setTextColor(colorStateList);
            return view;
        }

        @Override
        public void showData(int position, GSimpleAdapter adapter) {
            InsideAdapter mAdapter = (InsideAdapter) adapter;
            // Set on every bind so the shared click listener resolves this box to the position it
            // currently shows.
            cb_item.setTag(position);
            cb_item.setChecked(mAdapter.isSelected(position));

            if (mAdapter.getOnShowListener() != null) {
                // A listener that returns true has set the text itself; false falls back to the
                // item's toString, as when no listener is set.
                if (!mAdapter.getOnShowListener().showViewHolderData(position, adapter, cb_item)) {
                    cb_item.setText(adapter.getDatas().get(position).toString());
                }
            } else {
                cb_item.setText(adapter.getDatas().get(position).toString());
            }
        }

        @Override
        @Deprecated
        public View createView(LayoutInflater inflater) {
            return null;
        }
    }

    public interface onItemClickListener {
        boolean onItemClick(int position);
    }

    public static class InsideAdapter<T> extends GSimpleAdapter<T> {
        private onItemClickListener onItemClickListener;
        private OnShowListener onShowListener;
        private boolean isSingleSelectMode = false;
        private boolean isSingleSelectReverseMode = false;
        private DataSelectListView listView;

        public InsideAdapter(DataSelectListView listView) {
            this.listView = listView;
            setViewHolderClass(this, DefaultViewHolder.class);
        }

        public InsideAdapter(DataSelectListView listView, Class<?> viewHolderClass) {
            this.listView = listView;
            setViewHolderClass(this, viewHolderClass);
        }

        public void setOnItemClickListener(onItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public onItemClickListener getOnItemClickListener() {
            return onItemClickListener;
        }

        public void setOnShowListener(OnShowListener onShowListener) {
            this.onShowListener = onShowListener;
        }

        public OnShowListener getOnShowListener() {
            return onShowListener;
        }

        /**
         * Maps position to checked flag; LinkedHashMap keeps keys in the order they were first
         * touched, which is the order getSelectedDatas returns items in, not position order.
         */
        private Map<Integer, Boolean> isSelectedMap;

        {
            isSelectedMap = new LinkedHashMap<>();
        }

        @Override
        public void setDatas(List<T> datas) {
            // Positions from the old data would point at different items, so the selection is
            // dropped after every replacement.
            super.setDatas(datas);
            clearSelected();
        }

        public void clearSelected() {
            isSelectedMap.clear();
        }

        public boolean isSelected(int position) {
            // A position not seen before is stored as false, so binding rows fills the map with
            // unchecked entries.
            if (isSelectedMap.containsKey(position))
                return isSelectedMap.get(position);
            isSelectedMap.put(position, false);
            return false;
        }

        public void setSelected(int position, boolean isSelected) {
            isSelectedMap.put(position, isSelected);
        }

        public List getSelectedDatas() {
            List list = new ArrayList();
            // Example: with rows 0 to 3 bound first and then rows 3 and 1 checked, the keys run 0,
            // 1, 2, 3, so the result is item 1 followed by item 3.
            for (int position : isSelectedMap.keySet()) {
                if (isSelectedMap.get(position))
                    list.add(getItem(position));
            }
            return list;
        }

        public void setSelected(int position) {
            // In single mode the old state is read before clearing. For example, tapping row 2
            // while it is checked leaves nothing checked in reverse mode, while normal single mode
            // checks row 2 again. Multi mode just flips that one position.
            if (isSingleSelectMode()) {
                boolean isSelected = isSelected(position);
                clearSelected();
                if (isSingleSelectReverseMode()) {
                    if (!isSelected)
                        setSelected(position, true);
                } else
                    setSelected(position, true);
            } else setSelected(position, !isSelected(position));
        }

        /**
         * Ignores single-select mode and marks every current position as checked, then redraws.
         */
        public void setSelectedAll() {
            for (int i = 0; i < getCount(); i++) {
                setSelected(i, true);
            }
            notifyDataSetChanged();
        }

        public boolean isSingleSelectMode() {
            return isSingleSelectMode;
        }

        public void setSingleSelectMode(boolean singleSelectMode) {
            isSingleSelectMode = singleSelectMode;
        }

        public boolean isSingleSelectReverseMode() {
            return isSingleSelectReverseMode;
        }

        public void setSingleSelectReverseMode(boolean singleSelectReverseMode) {
            isSingleSelectReverseMode = singleSelectReverseMode;
        }

        public View.OnClickListener getCheckOnClickListener() {
            return checkOnClickListener;
        }

        public View.OnClickListener checkOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the position written by showData; the callback's boolean result is
                // ignored here.
                int index = Integer.parseInt(v.getTag().toString());
                setSelected(index);
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(index);
                // Redraws so every row's box matches the map, including rows cleared by
                // single-select mode.
                notifyDataSetChanged();
            }
        };

        public DataSelectListView getListView() {
            return listView;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }
    }
}
