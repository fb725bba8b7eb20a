/*
 * Shows a bottom-anchored, full-width dialog where the user either picks a contact from a fetched
 * list or types a name and phone number, then confirms. setup wires the header, configures the
 * list with ViewHolderRadio rows in single-select mode and starts a request for saved contacts. On
 * success the contacts are sorted newest first, and the first one is selected and copied into the
 * two text fields. Tapping any row copies that contact into the fields, which stay editable. The
 * confirm button reports whatever the fields hold once both are filled.
 */
package g.app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.PersonBean;
import g.app.ui.views.DataSelectListView;
import g.app.util.GsonCallBack;

import java.util.Collections;
import java.util.Comparator;

public class PersonSelectDialogFragment extends AbsBaseDialogFragment implements OnClickListener {

    private DataSelectListView lv_select;
    private EditText et_name;
    private EditText et_number;

    /**
     * Must be set before confirming; when it is null the confirm tap returns and the dialog stays
     * open.
     */
    private OnDataSelectListener onDataSelectListener;

    public void setOnDataSelectListener(OnDataSelectListener onDataSelectListener) {
        this.onDataSelectListener = onDataSelectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_person_select, container, false);
        setup(view);
        return T.getNoParentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        setStyleFullWidth();
        setStyleBottom();
    }

    private void setup(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_top_title)).setText("选择联系人");
        ImageView top_back_iv = rootView.findViewById(R.id.iv_top_back);
        top_back_iv.setImageResource(R.mipmap.g_ic_top_close);
        top_back_iv.setOnClickListener(this);
        TextView top_next_tv = rootView.findViewById(R.id.tv_top_next);
        top_next_tv.setText("确定");
        top_next_tv.setOnClickListener(this);

        lv_select = rootView.findViewById(R.id.lv_select);
        // The row holder class is set before any data arrives, so every row is built by
        // ViewHolderRadio.
        lv_select.getAdapter().setViewHolderClass(this, ViewHolderRadio.class);
        // One third of the screen height, e.g. 1920 px gives 1920 * 1 / 3 = 640 px.
        lv_select.getLayoutParams().height = rootView.getResources().getDisplayMetrics().heightPixels * 1 / 3;
        lv_select.getAdapter().setSingleSelectMode(true);
        lv_select.getAdapter().setOnItemClickListener(new DataSelectListView.onItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // Copies the contact into the editable fields instead of storing a selection, so
                // the confirm handler reads only the fields.
                PersonBean.Person person = (PersonBean.Person) lv_select.getAdapter().getItem(position);
                et_name.setText(person.name);
                et_number.setText(person.mobile);
                return false;
            }
        });

        UP.getInstance().persons(new GsonCallBack<PersonBean>(rootView.getContext()) {
            @Override
            protected void onDoSuccess(PersonBean entity) {
                // An empty contact list returns early, so nothing is preselected and the fields
                // keep whatever was typed.
                if (T.isEmpty(entity.persons)) return;
                //id值小的在后面，次序排在最后的增加的联系人在最前
                Collections.sort(entity.persons, new Comparator<PersonBean.Person>() {
                    @Override
                    public int compare(PersonBean.Person o1, PersonBean.Person o2) {
                        // Descending by id: ids 3, 7, 5 come out as 7, 5, 3.
                        return o2.id - o1.id;
                    }
                });
                lv_select.getAdapter().setDatas(entity.persons);
                // Marks the first row selected and calls the same item-click handler, so the
                // fields are filled with the first contact without a tap. That handler writes to
                // et_name and et_number, which setup assigns only after this request has been
                // started.
                lv_select.getAdapter().setSelected(0, true);
                lv_select.getAdapter().getOnItemClickListener().onItemClick(0);
                lv_select.getAdapter().notifyDataSetChanged();
            }
        });
        et_name = rootView.findViewById(R.id.et_name);
        et_number = rootView.findViewById(R.id.et_number);
    }

    /**
     * Row holder for DataSelectListView's InsideAdapter; both createView with the adapter and
     * showData cast the adapter to that type, so a plain GSimpleAdapter would raise a
     * ClassCastException.
     */
    public static class ViewHolderRadio extends GSimpleViewHolder<PersonBean.Person> {

        private View view_item_click;
        private RadioButton cb_item;
        private TextView tv_detail;

        @Override
        @Deprecated
        public View createView(LayoutInflater inflater) {
            // This overload returns no view; the two-argument overload below is the one that
            // inflates the row.
            return null;
        }

        @Override
        public View createView(LayoutInflater inflater, GSimpleAdapter adapter) {
            DataSelectListView.InsideAdapter insideAdapter = (DataSelectListView.InsideAdapter) adapter;
            View item_view = inflater.inflate(R.layout.adapter_list_data_select_radio, null);
            view_item_click = item_view.findViewById(R.id.view_item_click);
            tv_detail = item_view.findViewById(R.id.tv_detail);
            cb_item = item_view.findViewById(R.id.cb_item);
            cb_item.setClickable(false);//需要点击，但RadioBox不需要交互
            // The row's click area uses the adapter's check listener rather than a listener of its
            // own.
            view_item_click.setOnClickListener(insideAdapter.getCheckOnClickListener());
            return item_view;
        }

        @Override
        public void showData(int position, GSimpleAdapter<PersonBean.Person> adapter) {
            DataSelectListView.InsideAdapter<PersonBean.Person> insideAdapter = (DataSelectListView.InsideAdapter) adapter;
            PersonBean.Person item = adapter.getDatas().get(position);
            // The position is stored as the tag on every bind, so the click area carries the row
            // currently shown.
            view_item_click.setTag(position);
            // The radio state comes from the adapter's selection, not from the button itself.
            cb_item.setChecked(insideAdapter.isSelected(position));
            // Name and mobile number are joined with two spaces.
            tv_detail.setText(item.name + "  " + item.mobile);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                dismiss(this);
                break;
            case R.id.tv_top_next:
                if (onDataSelectListener == null) return;
                String name = et_name.getText().toString();
                String number = et_number.getText().toString();
                // Each empty field shows its own hint as the toast, with the name checked first,
                // so only the first missing value is reported.
                if (T.isEmpty(name)) {
                    T.showToast(view.getContext(), et_name.getHint().toString());
                    return;
                }
                if (T.isEmpty(number)) {
                    T.showToast(view.getContext(), et_number.getHint().toString());
                    return;
                }
                onDataSelectListener.onDataSelect(name, number);
                dismiss(this);
                break;
        }
    }

    public interface OnDataSelectListener {
        void onDataSelect(String name, String number);
    }

}
