/*
 * A menu row that opens a single-choice list beneath it: tapping the header shows or hides the
 * list and swaps the arrow. Each item is a two-string array, where index 1 is the label shown and
 * index 0 a value. When an item is picked, the adapter records it in its position map and pushes
 * the label to setInfo and the value to this view's tag, so the row displays and carries the
 * current choice. The adapter holds a back reference to this view, set in init before the list
 * receives the adapter.
 */
package g.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.api.views.listview.AddListView;
import g.app.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineMenuSelectView extends MineMenuView {
    private AddListView lv_list;
    private InsideListAdapter adapter;
    private ImageView iv_direction;
    private LinearLayout ll_mine_view;

    public MineMenuSelectView(Context context) {
        super(context);
        init(context, null);
    }

    public MineMenuSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MineMenuSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        lv_list = findViewById(R.id.lv_list);
        lv_list.setAddMode(true);

        // The back reference must be in place before any selection; without it, setSelected only
        // updates the map.
        adapter = new InsideListAdapter();
        adapter.setMineMenuSelectView(this);
        adapter.setViewHolderClass(this, ViewHolder.class);
        lv_list.setAdapter(adapter);
        iv_direction = findViewById(R.id.iv_direction);

        ll_mine_view = findViewById(R.id.ll_mine_view);
        ll_mine_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anything but VISIBLE, including INVISIBLE, counts as closed, so the click opens
                // the list.
                boolean willOpen = lv_list.getVisibility() != VISIBLE;
                if (willOpen) {
                    lv_list.setVisibility(VISIBLE);
                    iv_direction.setImageResource(R.mipmap.g_ic_down_dark);   ///正下拉下拉框
                } else {
                    lv_list.setVisibility(GONE);
                    iv_direction.setImageResource(R.mipmap.g_ic_up_dark);    ///恢复下拉
                }
            }
        });
    }

    public AddListView getLv_list() {
        return lv_list;
    }

    public InsideListAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.view_item_mine_menu_select;
    }

    static public class ViewHolder extends GSimpleViewHolder<String[]> {
        private RadioButton rb_item;

        public ViewHolder() {
        }

        @Override
        public View createView(LayoutInflater inflater, GSimpleAdapter adapter) {
            InsideListAdapter mAdapter = (InsideListAdapter) adapter;
            View view = inflater.inflate(R.layout.adapter_list_mine_menu_select_item, null);
            rb_item = view.findViewById(R.id.rb_item);
            rb_item.setOnClickListener(mAdapter.getCheckOnClickListener());
            return view;
        }

        @Override
        public void showData(int position, GSimpleAdapter<String[]> adapter) {
            InsideListAdapter mAdapter = (InsideListAdapter) adapter;
            String[] item = mAdapter.getItem(position);
            // The position tag lets the shared click listener find this row, and the label comes
            // from index 1 of the item.
            rb_item.setChecked(mAdapter.isSelected(position));
            rb_item.setText(item[1]);
            rb_item.setTag(position);
        }

        @Override
        public View createView(LayoutInflater inflater) {
            return null;
        }
    }

    static public class InsideListAdapter extends GSimpleAdapter<String[]> {
        private MineMenuSelectView mineMenuSelectView;

        public InsideListAdapter() {
        }

        public void setMineMenuSelectView(MineMenuSelectView mineMenuSelectView) {
            this.mineMenuSelectView = mineMenuSelectView;
        }

        /**
         * Maps position to selected flag and is cleared by setDatas; isSelected inserts false for
         * unseen positions, so key order is the order rows were first bound or clicked.
         */
        private Map<Integer, Boolean> isSelectedMap = new LinkedHashMap<>();

        @Override
        public void setDatas(List<String[]> datas) {
            super.setDatas(datas);
            isSelectedMap.clear();
        }

        private Map<Integer, Boolean> getSelected() {
            return isSelectedMap;
        }

        /**
         * Returns the items whose flag is true, in map key order rather than position order.
         */
        private List<String[]> getSelectedDatas() {
            List list = new ArrayList<>();
            for (int position : isSelectedMap.keySet()) {
                if (isSelectedMap.get(position))
                    list.add(getItem(position));
            }
            return list;
        }

        public boolean isSelected(int position) {
            if (isSelectedMap.containsKey(position))
                return isSelectedMap.get(position);
            isSelectedMap.put(position, false);
            return false;
        }

        public void setSelected(int position, boolean isSelected) {
            // Writes the info and tag from the item whatever the flag is, and calls getItem, so
            // the position must lie within the current data.
            isSelectedMap.put(position, isSelected);
            if (mineMenuSelectView != null) {
                mineMenuSelectView.setInfo(getItem(position)[1]);
                mineMenuSelectView.setTag(getItem(position)[0]);
            }
        }

        boolean isSingleSelectMode() {
            // Fixed to true, so the click listener always takes the single-choice branch.
            return true;
        }

        public View.OnClickListener getCheckOnClickListener() {
            return checkOnClickListener;
        }

        private View.OnClickListener checkOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Integer.parseInt(v.getTag().toString());
                if (isSingleSelectMode()) {
                    // State is read before the map is cleared. Tapping an unselected row selects
                    // only that row, while tapping the selected row leaves nothing selected
                    // without calling setSelected, so the header keeps the last info and tag.
                    boolean isSelected = isSelected(index);
                    isSelectedMap.clear();
                    if (!isSelected) setSelected(index, true);
                } else setSelected(index, !isSelected(index));
                // Redraws so the previously checked radio button is shown unchecked.
                notifyDataSetChanged();
            }
        };

        @Override
        public boolean isEnabled(int position) {
            return false;
        }
    }
}
