/*
 * Builds a bottom, full-width dialog of three linked single-select lists backed by greenDAO
 * queries on the Region table, where each row points to its parent through pid. The array
 * dataSelect is the shared state. A tap on a province or city fills its slot, clears the slots
 * below it and reloads the next list from the database; a tap on a county fills only the last
 * slot. Confirm checks the slots top-down and, once a full triple results, passes the array to the
 * listener and dismisses.
 */
package g.app.ui.common;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.R;
import g.app.dr.DaoUtil;
import g.app.dr.dao.Region;
import g.app.dr.dao.RegionDao;
import g.app.ui.views.DataSelectListView;
import g.app.ui.views.DataSelectListView.InsideAdapter;

import java.util.List;

/**
 * Three-column region picker from the local Region table: provinces (pid "0"), then the cities of
 * the chosen province, then the counties of the chosen city. Confirm delivers
 * {province, city, county}; a city without counties is delivered as its own county.
 */
public class RegionSelectDialogFragment extends AbsBaseDialogFragment implements View.OnClickListener {

    /**
     * Each list is built by setupList before any click listener or data is attached to it.
     */
    private DataSelectListView lv_province, lv_city, lv_county;

    /**
     * Assigned in setup before the first query. children() depends on it, so no selection can run
     * before that point.
     */
    private RegionDao dao;

    /**
     * Index 0 province, 1 city, 2 county. Choosing a level clears the levels below it.
     */
    private Region[] dataSelect = new Region[3];

    /**
     * May stay null. Confirm then only closes the dialog.
     */
    private OnDataSelectListener onDataSelectListener;

    public void setOnDataSelectListener(OnDataSelectListener onDataSelectListener) {
        this.onDataSelectListener = onDataSelectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_region_select, container, false);
        setup(root);
        return T.getNoParentView(root);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, where the dialog's window is available for restyling.
        setStyleFullWidth();
        setStyleBottom();
    }

    private void setup(View root) {
        TextView tv_top_title = root.findViewById(R.id.tv_top_title);
        tv_top_title.setText("请选择所在地区");
        ImageView iv_top_back = root.findViewById(R.id.iv_top_back);
        iv_top_back.setImageResource(R.mipmap.g_ic_top_close);
        iv_top_back.setOnClickListener(this);
        TextView tv_top_next = root.findViewById(R.id.tv_top_next);
        tv_top_next.setText("确定");
        tv_top_next.setVisibility(View.VISIBLE);
        tv_top_next.setOnClickListener(this);

        lv_province = setupList(root, R.id.lv_province);
        lv_city = setupList(root, R.id.lv_city);
        lv_county = setupList(root, R.id.lv_county);

        lv_province.getAdapter().setOnItemClickListener(new DataSelectListView.onItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // Goes through selectProvince so the city and county slots and their lists reset
                // together with the province.
                selectProvince((Region) lv_province.getAdapter().getItem(position));
                return false;
            }
        });
        lv_city.getAdapter().setOnItemClickListener(new DataSelectListView.onItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                Region city = (Region) lv_city.getAdapter().getItem(position);
                // A city tap keeps the province, drops any county picked under another city and
                // loads this city's counties. If the query returns nothing, the county list ends
                // up empty.
                dataSelect[1] = city;
                dataSelect[2] = null;
                showData(lv_county, children(city));
                return false;
            }
        });
        lv_county.getAdapter().setOnItemClickListener(new DataSelectListView.onItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // Only the last slot changes, since there is no level below it to clear.
                dataSelect[2] = (Region) lv_county.getAdapter().getItem(position);
                return false;
            }
        });

        // The dao must be set before selectProvince runs below, because children() queries through
        // it.
        dao = DaoUtil.getInstance(getActivity()).getDaoSession().getRegionDao();
        // The top level is every row whose pid is the string "0".
        List<Region> provinces = dao.queryBuilder().where(RegionDao.Properties.Pid.eq("0")).list();
        showData(lv_province, provinces);
        // The first province starts selected, with its cities shown.
        if (!T.isEmpty(provinces)) {
            // Marks row 0 in the adapter and redraws, so the preselection is both visible and
            // stored in dataSelect.
            lv_province.getAdapter().setSelected(0);
            lv_province.getAdapter().notifyDataSetChanged();
            selectProvince(provinces.get(0));
        }
    }

    private DataSelectListView setupList(View root, int id) {
        DataSelectListView lv = root.findViewById(id);
        // One checked row per list matches the single slot each level has in dataSelect.
        lv.getAdapter().setSingleSelectMode(true);
        lv.getAdapter().setViewHolderClass(this, ViewHolder.class);
        // Two thirds of the screen height, like the other pickers.
        lv.getLayoutParams().height = root.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        return lv;
    }

    private void selectProvince(Region province) {
        dataSelect[0] = province;
        // The lower slots are cleared so a city or county picked under another province can never
        // be confirmed.
        dataSelect[1] = null;
        dataSelect[2] = null;
        showData(lv_city, children(province));
        // The county list stays empty until a city is tapped.
        showData(lv_county, null);
    }

    private List<Region> children(Region parent) {
        // Children are the rows whose pid equals the parent's id. For a province that gives its
        // cities; for a city, its counties.
        return dao.queryBuilder().where(RegionDao.Properties.Pid.eq(parent.getId())).list();
    }

    private void showData(DataSelectListView lv, List<Region> datas) {
        // An empty list is stored as null, so the adapter holds null for both a null and an empty
        // result.
        lv.getAdapter().setDatas(T.isEmpty(datas) ? null : datas);
        lv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back) {
            dismiss(this);
        } else if (id == R.id.tv_top_next) {
            // Checked top-down. The first missing level gets a toast and the dialog stays open.
            if (dataSelect[0] == null) {
                T.showToast(v.getContext(), "请选择省份");
                return;
            }
            if (dataSelect[1] == null) {
                T.showToast(v.getContext(), "请选择城市");
                return;
            }
            if (dataSelect[2] == null) {
                // A county is required only when the county list has rows. With no rows, the city
                // fills slot 2, giving {province, city, city}.
                if (!T.isEmpty(lv_county.getAdapter().getDatas())) {
                    T.showToast(v.getContext(), "请选择区县");
                    return;
                }
                dataSelect[2] = dataSelect[1];
            }
            if (onDataSelectListener != null) {
                // The listener receives the same array this dialog keeps, not a copy.
                onDataSelectListener.onDataSelect(dataSelect);
            }
            dismiss(this);
        }
    }

    /**
     * The adapter builds this holder through setViewHolderClass in setupList. It holds one row's
     * CheckBox.
     */
    public static class ViewHolder extends GSimpleViewHolder<Region> {
        private CheckBox cb_item;

        @Deprecated
        @Override
        public View createView(LayoutInflater inflater) {
            return null;
        }

        @Override
        public View createView(LayoutInflater inflater, GSimpleAdapter adapter) {
            // The cast assumes the adapter is DataSelectListView's InsideAdapter, which is the
            // case for every list set up by setupList.
            InsideAdapter<Region> insideAdapter = (InsideAdapter<Region>) adapter;
            View item_view = inflater.inflate(R.layout.adapter_list_data_select_white, null);
            cb_item = item_view.findViewById(R.id.cb_item);
            // Taps land on the CheckBox itself and are handed to the adapter's check listener.
            cb_item.setOnClickListener(insideAdapter.getCheckOnClickListener());

            // Checked rows in the theme colour, others gray; the empty default state stays last.
            int gray = inflater.getContext().getResources().getColor(R.color.c_gray_2);
            int[] colors = new int[]{inflater.getContext().getResources().getColor(R.color.c_theme), gray, gray};
            // A row that is both checked and disabled gets the theme colour, because the checked
            // entry is matched first.
            int[][] states = new int[][]{{android.R.attr.state_checked}, {-android.R.attr.state_enabled}, {}};
            cb_item.setTextColor(new ColorStateList(states, colors));
            return item_view;
        }

        @Override
        public void showData(int position, GSimpleAdapter<Region> adapter) {
            InsideAdapter<Region> insideAdapter = (InsideAdapter<Region>) adapter;
            // Row views can be reused for other positions, so the tag, checked state and text are
            // all set again on every call.
            cb_item.setTag(position);
            cb_item.setChecked(insideAdapter.isSelected(position));
            cb_item.setText(adapter.getDatas().get(position).getName());
        }
    }

    public interface OnDataSelectListener {
        /**
         * Receives {province, city, county}. The county may be the same object as the city.
         */
        void onDataSelect(Region[] regions);
    }
}
