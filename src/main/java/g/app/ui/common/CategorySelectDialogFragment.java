/*
 * Builds a two-level category picker as a full-width dialog at the bottom of the screen. When the
 * view is set up, the left list is filled from the CategoryChild table and its first item is
 * selected. That item's children fill the right list. dataSelect holds the chosen first and second
 * level. Picking a new left item clears the second level. Confirm needs a first-level choice, and
 * a second-level choice only when the right list has items, before it hands the pair to the
 * listener.
 */
package g.app.ui.common;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.R;
import g.app.dr.DaoUtil;
import g.app.dr.dao.CategoryChild;
import g.app.dr.dao.CategoryChildDao;
import g.app.ui.views.DataSelectListView;
import g.app.ui.views.DataSelectListView.InsideAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level picker. The left list shows categories whose Pid equals parentId, and the right list
 * shows the children of the chosen left item.
 */
public class CategorySelectDialogFragment extends AbsBaseDialogFragment implements View.OnClickListener {
    /**
     * Read from the arguments in setup, where the default is 0 if "ID" is missing.
     */
    private int parentId;

    private DataSelectListView lv_select_l, lv_select_r;

    /**
     * Cleared before each query, so setting up a new view does not stack rows twice.
     */
    private List<CategoryChild> datas = new ArrayList<>();

    /**
     * Slot 0 is the left choice and slot 1 the right one. Because setting slot 0 always nulls slot
     * 1, a non-null slot 1 was picked after the current slot 0.
     */
    private CategoryChild[] dataSelect = new CategoryChild[2];


    private OnDataSelectListener onDataSelectListener;

    /**
     * For the system, which re-creates the dialog from its arguments.
     */
    public CategorySelectDialogFragment() {
    }

    /**
     * Only the parent id goes into the arguments; the listener must be set again after
     * re-creation.
     */
    public CategorySelectDialogFragment(int parentId) {
        Bundle args = new Bundle();
        args.putInt("ID", parentId);
        setArguments(args);
    }

    public void setOnDataSelectListener(OnDataSelectListener onDataSelectListener) {
        this.onDataSelectListener = onDataSelectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_category_select, container, false);

        setup(root);

        return T.getNoParentView(root);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置 dialog 宽度自动填充父容器
        setStyleFullWidth();
        // 设置 dialog 放置在布局的底部
        setStyleBottom();
    }

    private void setup(View root) {
        // 标题栏
        TextView tv_top_title = root.findViewById(R.id.tv_top_title);
        tv_top_title.setText("请选择商品类别");
        ImageView iv_top_back = root.findViewById(R.id.iv_top_back);
        iv_top_back.setImageResource(R.mipmap.g_ic_top_close);
        iv_top_back.setOnClickListener(this);
        TextView tv_top_next = root.findViewById(R.id.tv_top_next);
        tv_top_next.setText("确定");
        tv_top_next.setOnClickListener(this);

        // 左边数据选择
        lv_select_l = root.findViewById(R.id.lv_select_l);
        // Both lists use single-select mode, so each level holds at most one selected row.
        lv_select_l.getAdapter().setSingleSelectMode(true);
        lv_select_l.getAdapter().setViewHolderClass(this, ViewHolder.class);
        // 右边数据选择
        lv_select_r = root.findViewById(R.id.lv_select_r);
        lv_select_r.getAdapter().setSingleSelectMode(true);
        lv_select_r.getAdapter().setViewHolderClass(this, ViewHolderRadio.class);
        // 高度为屏幕高度的三分之二
        lv_select_l.getLayoutParams().height = root.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        // Both lists get screen height * 2 / 3. Multiplying first keeps one more pixel in some
        // cases: 1922 gives 1281, while 1922 / 3 * 2 would give 1280.
        lv_select_r.getLayoutParams().height = root.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        // 点击事件处理
        lv_select_l.getAdapter().setOnItemClickListener(new DataSelectListView.onItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // A left pick replaces the first level, clears the second level, and swaps the
                // right list to that item's children.
                CategoryChild item = (CategoryChild) lv_select_l.getAdapter().getItem(position);
                setDataSelect(0, item);
                showDataR(item.getChilds());
                return false;
            }
        });
        lv_select_r.getAdapter().setOnItemClickListener(new DataSelectListView.onItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // A right pick sets only the second level.
                CategoryChild item = (CategoryChild) lv_select_r.getAdapter().getItem(position);
                setDataSelect(1, item);
                return false;
            }
        });

        // 获取数据集
        parentId = getArguments().getInt("ID");
        // Loads the left rows whose Pid equals parentId into datas, then shows them.
        CategoryChildDao dao = DaoUtil.getInstance(getActivity()).getDaoSession().getCategoryChildDao();
        datas.clear();
        datas.addAll(dao.queryBuilder().where(CategoryChildDao.Properties.Pid.eq(parentId)).list());
        showData(datas);

    }


    // 显示左边数据
    private void showData(List<CategoryChild> datas) {
        // When the query returns no rows, nothing is shown and dataSelect stays empty, so confirm
        // asks for a first-level choice.
        if (T.isEmpty(datas)) return;
        lv_select_l.getAdapter().setDatas(datas);
        lv_select_l.getAdapter().setSelected(0);
        lv_select_l.getAdapter().notifyDataSetChanged();
        CategoryChild categoryChild = datas.get(0);
        setDataSelect(0, categoryChild);
        showDataR(categoryChild.getChilds());
    }

    // 显示右边数据
    private void showDataR(List<CategoryChild> datas) {
        // With no children, the right list gets null data. onClick then sees it as empty and does
        // not ask for a second level.
        if (!T.isEmpty(datas)) {
            lv_select_r.getAdapter().setDatas(datas);
            lv_select_r.getAdapter().notifyDataSetChanged();
        } else {
            lv_select_r.getAdapter().setDatas(null);
            lv_select_r.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Any index other than 0 or 1 is ignored.
     */
    private void setDataSelect(int i, CategoryChild item) {
        switch (i) {
            case 0:
                dataSelect[0] = item;
                dataSelect[1] = null;
                break;
            case 1:
                dataSelect[1] = item;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back) {
            dismiss(this);
        } else if (id == R.id.tv_top_next) {
            // The second level is required only if the right list has data at confirm time.
            if (dataSelect[0] == null) {
                T.showToast(v.getContext(), "请选择一级商品类别");

                return;
            }
            if (!T.isEmpty(lv_select_r.getAdapter().getDatas())) {
                if (dataSelect[1] == null) {
                    T.showToast(v.getContext(), "请选择二级商品类别");

                    return;
                }
            }
            // Without a listener, confirm does nothing and the dialog stays open. The listener
            // gets the array itself, and slot 1 is null when the chosen left item has no children.
            if (onDataSelectListener != null) {
                onDataSelectListener.onDataSelect(dataSelect);
                dismiss(this);
            }

        }
    }

    /**
     * A left-list row whose checkbox both shows the name and takes the click, with text color set
     * by state.
     */
    public static class ViewHolder extends GSimpleViewHolder<CategoryChild> {
        private CheckBox cb_item;

        @Deprecated(/*可以使用，但是被考虑弃用*/)
        @Override
        public View createView(LayoutInflater inflater) {
            return null;
        }

        @Override
        public View createView(LayoutInflater inflater, GSimpleAdapter adapter) {
            InsideAdapter<CategoryChild> insideAdapter = (InsideAdapter<CategoryChild>) adapter;
            View item_view = inflater.inflate(R.layout.adapter_list_data_select_white, null);
            cb_item = item_view.findViewById(R.id.cb_item);

            // 点击事件设置
            cb_item.setOnClickListener(insideAdapter.getCheckOnClickListener());

            // Gives the checked color, then the disabled color, then the fallback color. They pair
            // by index with the state sets below.
            int[] colors = new int[]{inflater.getContext().getResources().getColor(R.color.c_theme),
                    inflater.getContext().getResources().getColor(R.color.c_gray_2),
                    inflater.getContext().getResources().getColor(R.color.c_gray_2)};
            // ColorStateList uses the first matching state set. The empty set matches everything,
            // so it must come last. Checked rows get c_theme, disabled rows get c_gray_2, and all
            // others get c_gray_2.
            int[][] states = new int[3][];
            states[0] = new int[]{android.R.attr.state_checked};
            states[1] = new int[]{-android.R.attr.state_enabled};
            states[2] = new int[]{};
            ColorStateList colorStateList = new ColorStateList(states, colors);
            cb_item.setTextColor(colorStateList);

            return item_view;
        }


        @Override
        public void showData(int position, GSimpleAdapter<CategoryChild> adapter) {

            InsideAdapter<CategoryChild> insideAdapter = (InsideAdapter<CategoryChild>) adapter;

            // The position is stored on every bind, since the checkbox itself is the clickable
            // view in this row.
            cb_item.setTag(position);

            // 是否选择
            cb_item.setChecked(insideAdapter.isSelected(position));

            CategoryChild data = adapter.getDatas().get(position);
            cb_item.setText(data.getType_name());
        }
    }


    /**
     * A right-list row: a radio that only shows the state and a click overlay carrying the
     * position, like the field-value radio row but without a quantity.
     */
    public static class ViewHolderRadio extends GSimpleViewHolder<CategoryChild> {
        private TextView tv_detail;
        private RadioButton cb_item;
        private View view_item_click;

        @Deprecated(/*可以使用，但是被考虑弃用*/)
        @Override
        public View createView(LayoutInflater inflater) {
            return null;
        }

        @Override
        public View createView(LayoutInflater inflater, GSimpleAdapter adapter) {
            final InsideAdapter<CategoryChild> insideAdapter = (InsideAdapter<CategoryChild>) adapter;
            View item_view = inflater.inflate(R.layout.adapter_list_data_select_radio, null);
            view_item_click = item_view.findViewById(R.id.view_item_click);
            tv_detail = item_view.findViewById(R.id.tv_detail);
            cb_item = item_view.findViewById(R.id.cb_item);
            cb_item.setClickable(false);

            // 选择的点击监听事件,扩大了点击范围
            view_item_click.setOnClickListener(insideAdapter.getCheckOnClickListener());

            return item_view;
        }


        @Override
        public void showData(int position, GSimpleAdapter<CategoryChild> adapter) {

            InsideAdapter<CategoryChild> insideAdapter = (InsideAdapter<CategoryChild>) adapter;

            CategoryChild data = adapter.getDatas().get(position);

            view_item_click.setTag(position);

            // 是否选择
            cb_item.setChecked(insideAdapter.isSelected(position));

            tv_detail.setText(data.getType_name());
        }
    }

    /**
     * selects always has length 2: the first level, then the second level, which may be null.
     */
    public interface OnDataSelectListener {
        void onDataSelect(CategoryChild[] selects);
    }
}
