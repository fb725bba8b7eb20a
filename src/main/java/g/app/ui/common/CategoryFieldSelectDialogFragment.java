/*
 * Shows a full-width dialog at the bottom of the screen that lets the user pick values of one
 * CategoryField. If the field type starts with "radio", it uses single-select radio rows, and a
 * row can show a quantity editor. Otherwise it uses multi-select checkbox rows. The field comes
 * from the constructor, or from the database by the id stored in the arguments when the system
 * re-creates the dialog. On confirm it checks the required rule, passes the field and the selected
 * values to the listener, and closes.
 */
package g.app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.R;
import g.app.dr.DaoUtil;
import g.app.dr.dao.CategoryField;
import g.app.dr.dao.CategoryFieldValue;
import g.app.ui.views.DataSelectListView;
import g.app.ui.views.DataSelectListView.InsideAdapter;
import g.app.ui.views.MPEditText;

import java.util.List;

public class CategoryFieldSelectDialogFragment extends AbsBaseDialogFragment implements View.OnClickListener {
    /**
     * Null after re-creation through the no-argument constructor; setup then loads it by the
     * stored id before using it.
     */
    private CategoryField data;

    private DataSelectListView lv_select;

    /**
     * Not kept in the arguments, so after re-creation it is null until set again.
     */
    private OnDataSelectListener onDataSelectListener;

    /**
     * For the system, which re-creates the dialog from its arguments: the field is loaded again by
     * its id.
     */
    public CategoryFieldSelectDialogFragment() {
    }

    /**
     * The id goes into the arguments under "ID" as well, so a re-created instance can reload the
     * same field in setup.
     */
    public CategoryFieldSelectDialogFragment(CategoryField data) {
        this.data = data;
        Bundle args = new Bundle();
        args.putLong("ID", data.getId());
        setArguments(args);
    }

    public void setOnDataSelectListener(OnDataSelectListener onDataSelectListener) {
        this.onDataSelectListener = onDataSelectListener;
    }

    /**
     * setup needs the inflated root, so it runs before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_category_field_select, container, false);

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

    /**
     * Loads the field when needed, fills the title bar, and binds the field's values to the
     * selection list.
     */
    private void setup(View root) {
        if (data == null) {
            data = DaoUtil.getInstance(getActivity()).getDaoSession().getCategoryFieldDao().load(getArguments().getLong("ID"));
        }
        // 标题栏
        TextView tv_top_title = root.findViewById(R.id.tv_top_title);
        tv_top_title.setText(data.getPlaceholder());
        ImageView iv_top_back = root.findViewById(R.id.iv_top_back);
        iv_top_back.setImageResource(R.mipmap.g_ic_top_close);
        iv_top_back.setOnClickListener(this);
        TextView tv_top_next = root.findViewById(R.id.tv_top_next);
        tv_top_next.setText("确定");
        tv_top_next.setOnClickListener(this);

        // 数据选择
        lv_select = root.findViewById(R.id.lv_select);
        boolean isRadio = data.getField_type().startsWith("radio");
        // The holder class and the select mode both follow isRadio. A type of "radio" gives radio
        // rows and single selection, and "checkbox" gives check rows and multi-selection. The list
        // height below is screen height / 3 with integer division, so 1920 gives 640 and 1921 also
        // gives 640.
        lv_select.getAdapter().setViewHolderClass(this, isRadio ? ViewHolderRadio.class : ViewHolderCheck.class);
        // 高度为屏幕高度的三分之一
        lv_select.getLayoutParams().height = root.getResources().getDisplayMetrics().heightPixels / 3 * 1;
        // 单选框时为单选模式
        lv_select.getAdapter().setSingleSelectMode(isRadio);
        // 点击时的事件处理
        lv_select.getAdapter().setOnItemClickListener(new DataSelectListView.onItemClickListener() {
            // Nothing extra happens on item click; the rows change their selection through the
            // adapter's check click listener, which the holders wire up.
            @Override
            public boolean onItemClick(int position) {

                return false;
            }
        });
        // 数据源
        lv_select.getAdapter().setDatas(data.getFields_values());
        // The list is redrawn after its data is replaced, so the rows show the field's values.
        lv_select.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back) {
            // 关闭
            dismiss(this);
        } else if (id == R.id.tv_top_next) {
            // 保存选择
            if (onDataSelectListener == null) return;


            // This runs only when a listener is set; without one, confirm returns and the dialog
            // stays open.
            List<CategoryFieldValue> datas = lv_select.getAdapter().getSelectedDatas();
            // A required field needs at least one selection. If the first selected value has
            // need_num > 0, its chair number must also be at least 1. For example, one selected
            // value with need_num 2 and chairNumber 0 shows the toast and stops. Only index 0 is
            // checked, which covers the single radio selection.
            if (data.getRequired() == 1) {
                if (T.isEmpty(datas)) {
                    T.showToast(v.getContext(), data.getPlaceholder());
                    return;
                }
                if (datas.get(0).getNeed_num() > 0) {
                    if (datas.get(0).getChairNumber() < 1) {
                        T.showToast(v.getContext(), "数量至少选择1个");
                        return;
                    }
                }
            }

            // A field that is not required may pass an empty list.
            onDataSelectListener.onDataSelect(data, datas);
            dismiss(this);
        }
    }


    /**
     * A multi-select row: a checkbox that only shows the state, plus a click overlay that carries
     * the row position.
     */
    public static class ViewHolderCheck extends GSimpleViewHolder<CategoryFieldValue> {
        private TextView tv_detail;
        private CheckBox cb_item;
        private View view_item_click;

        /**
         * Returns null; the overload that takes the adapter is the one that inflates a row.
         */
        @Deprecated(/*可以使用，但是被考虑弃用*/)
        @Override
        public View createView(LayoutInflater inflater) {
            return null;
        }

        @Override
        public View createView(LayoutInflater inflater, GSimpleAdapter adapter) {
            // The cast assumes the holder is bound through DataSelectListView's InsideAdapter; any
            // other adapter throws ClassCastException.
            final InsideAdapter<CategoryFieldValue> insideAdapter = (InsideAdapter<CategoryFieldValue>) adapter;
            View item_view = inflater.inflate(R.layout.adapter_list_category_field_data_select_check, null);
            view_item_click = item_view.findViewById(R.id.view_item_click);
            tv_detail = item_view.findViewById(R.id.tv_detail);
            cb_item = item_view.findViewById(R.id.cb_item);
            // The checkbox does not take taps itself. Its checked state is set only from the
            // adapter's selection in showData, so the view and the selection cannot drift apart.
            cb_item.setClickable(false);

            // 选择的点击监听事件,扩大了点击范围
            view_item_click.setOnClickListener(insideAdapter.getCheckOnClickListener());

            return item_view;
        }


        @Override
        public void showData(int position, GSimpleAdapter<CategoryFieldValue> adapter) {

            InsideAdapter<CategoryFieldValue> insideAdapter = (InsideAdapter<CategoryFieldValue>) adapter;

            CategoryFieldValue data = adapter.getDatas().get(position);

            // Views are reused for different positions, so the position tag is set again on every
            // bind.
            view_item_click.setTag(position);

            // 是否选择
            cb_item.setChecked(insideAdapter.isSelected(position));

            tv_detail.setText(data.getValue());
        }
    }


    /**
     * A single-select row with a quantity editor. The editor area is shown only when the value's
     * need_num is greater than 0. Edits go straight into the value's chair number.
     */
    public static class ViewHolderRadio extends GSimpleViewHolder<CategoryFieldValue> {
        private TextView tv_detail;
        private RadioButton cb_item;
        private View view_item_click;
        private MPEditText mpet_num;
        private RelativeLayout rl_num;

        @Deprecated(/*可以使用，但是被考虑弃用*/)
        @Override
        public View createView(LayoutInflater inflater) {
            return null;
        }

        @Override
        public View createView(LayoutInflater inflater, GSimpleAdapter adapter) {
            final InsideAdapter<CategoryFieldValue> insideAdapter = (InsideAdapter<CategoryFieldValue>) adapter;
            View item_view = inflater.inflate(R.layout.adapter_list_category_field_data_select_radio, null);
            view_item_click = item_view.findViewById(R.id.view_item_click);
            mpet_num = item_view.findViewById(R.id.mpet_num);
            rl_num = item_view.findViewById(R.id.rl_num);
            // A clickable view consumes the touches it receives, so taps in the quantity area stay
            // there.
            rl_num.setClickable(true);

            tv_detail = item_view.findViewById(R.id.tv_detail);
            cb_item = item_view.findViewById(R.id.cb_item);
            cb_item.setClickable(false);

            // 选择的点击监听事件,扩大了点击范围
            view_item_click.setOnClickListener(insideAdapter.getCheckOnClickListener());

            // Writes an edited quantity into the item at the tagged position. If the stored count
            // already equals the new value, nothing happens. So when binding with setValue calls
            // back with the same count, nothing changes and there is no extra refresh.
            mpet_num.setOnValueChangeListener(new MPEditText.OnValueChangeListener() {
                @Override
                public void onValueChange(MPEditText mpEditText, int value) {
                    // The tag is the Integer position that showData set, read back through its
                    // string form.
                    int position = Integer.parseInt(mpEditText.getTag().toString());

                    CategoryFieldValue categoryFieldValue = insideAdapter.getItem(position);
                    if (value != categoryFieldValue.getChairNumber()) {
                        categoryFieldValue.setChairNumber(value);
                        // Only values whose text contains "椅子" get selected when their count
                        // changes. For example, setting 3 on such a row at position 2 stores 3 and
                        // selects position 2.
                        if (categoryFieldValue.getValue().contains("椅子")) {
                            // 椅子数量改变时，选中这个选项
                            insideAdapter.setSelected(position);
                            insideAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });

            return item_view;
        }


        @Override
        public void showData(int position, GSimpleAdapter<CategoryFieldValue> adapter) {

            InsideAdapter<CategoryFieldValue> insideAdapter = (InsideAdapter<CategoryFieldValue>) adapter;

            CategoryFieldValue data = adapter.getDatas().get(position);

            view_item_click.setTag(position);

            // The editor gets the same position tag as the click overlay, so the change listener
            // can find its item.
            mpet_num.setTag(position);

            // 是否选择
            cb_item.setChecked(insideAdapter.isSelected(position));

            tv_detail.setText(data.getValue());

            // Rows whose value needs no number hide the whole quantity area.
            rl_num.setVisibility(data.getNeed_num() > 0 ? View.VISIBLE : View.GONE);

            // Shows the count stored on the item, so edits survive scrolling and rebinding.
            mpet_num.setValue(data.getChairNumber());
        }
    }


    /**
     * Receives the field and the values selected at confirm time, including any chair counts
     * changed in the rows.
     */
    public interface OnDataSelectListener {
        void onDataSelect(CategoryField field, List<CategoryFieldValue> selects);
    }
}
