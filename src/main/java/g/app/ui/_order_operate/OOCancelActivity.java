/*
 * Lets the user cancel an order by picking one preset reason or typing their own, then sends that
 * reason with the order id and closes with RESULT_OK on success. The list and the text field are
 * kept mutually exclusive: focusing the field clears the list choice, and tapping a list item
 * empties and unfocuses the field. doNext uses typed text first, falls back to the selected
 * preset, and stops with a toast if neither exists. ViewHolderRadio draws each reason row with a
 * radio button that mirrors the adapter's selection state.
 */
package g.app.ui._order_operate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.DataSelectListView;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

import java.util.Arrays;
import java.util.List;

public class OOCancelActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * The preset strings themselves are sent as the reason, so editing an entry changes the text
     * the server receives.
     */
    private final String[] CANCEL_REASON = {
            "订单下错了",
            "没有找到满意的服务商",
            "客户订单已取消，无需再提供服务",
            "服务商拒绝服务",
            "支付时遇到问题，无法付款",
            "不接受在线支付，不想付款",
    };
    private int oid;
    private DataSelectListView lv_select;
    private EditText et_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order id from the launching intent; it is -1 when the extra is missing, and it is passed
        // to the request unchecked.
        oid = getIntent().getIntExtra("ID", -1);
        setContentView(R.layout.activity_oo_cancel);

        setup();
    }

    private void setup() {
        ((TextView) findView(R.id.tv_top_title)).setText("请选择取消原因");
        findView(R.id.iv_top_back).setOnClickListener(this);

        lv_select = findView(R.id.lv_select);
        lv_select.setAddMode(true);
        lv_select.getAdapter().setViewHolderClass(this, ViewHolderRadio.class);
        // Only one reason can be chosen at a time, which is why doNext takes just the first
        // selected item.
        lv_select.getAdapter().setSingleSelectMode(true);
        et_msg = findView(R.id.et_msg);
        et_msg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus drops any preset choice and redraws the rows so their radio
                // buttons uncheck, leaving typed text as the only reason.
                if (hasFocus) {
                    lv_select.getAdapter().clearSelected();
                    lv_select.getAdapter().notifyDataSetChanged();
                }
            }
        });
        lv_select.getAdapter().setOnItemClickListener(new DataSelectListView.onItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // 输入框变空
                et_msg.setText("");
                // Dropping focus means a later tap on the field gains focus again, and that is
                // what clears the list choice.
                et_msg.clearFocus();
                return false;
            }
        });
        lv_select.getAdapter().setDatas(Arrays.asList(CANCEL_REASON));

        findView(R.id.bt_next).setOnClickListener(this);
    }

    private void doNext() {
        // Typed text takes priority: with "too late" typed and a preset also selected, "too late"
        // is sent.
        String msg = et_msg.getText().toString();
        if (T.isEmpty(msg)) {
            List<String> selecteds = lv_select.getAdapter().getSelectedDatas();
            if (!T.isEmpty(selecteds))
                msg = selecteds.get(0);
        }

        // Still empty here only when nothing was typed and nothing is selected.
        if (T.isEmpty(msg)) {
            T.showToast(this, "请选择或输入取消原因");
            return;
        }
        UP.getInstance().order_cancel(oid, msg,
                new GsonCallBack<BaseBean>(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog opens when the request starts and is dismissed in
                        // onDoSuccess.
                        showLoading(LoadingDialogFragment.createDialog("正在提交"), getSupportFragmentManager());
                    }

                    @Override
                    protected void onDoSuccess(BaseBean bean) {
                        dismissLoading();
                        T.showToast(context, bean.message);
                        // RESULT_OK tells the calling screen that the cancel went through.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back) {
            finish();
        } else if (id == R.id.bt_next) {
            doNext();
        }
    }

    public static class ViewHolderRadio extends GSimpleViewHolder<String> {
        private View view_item_click;
        private TextView tv_detail;
        private RadioButton cb_item;

        @Override
        public View createView(LayoutInflater inflater, GSimpleAdapter adapter) {
            DataSelectListView.InsideAdapter<String> insideAdapter = (DataSelectListView.InsideAdapter<String>) adapter;

            View convertView = inflater.inflate(R.layout.adapter_list_data_select_radio, null);
            view_item_click = convertView.findViewById(R.id.view_item_click);
            tv_detail = convertView.findViewById(R.id.tv_detail);
            cb_item = convertView.findViewById(R.id.cb_item);

            // The radio button ignores taps, so every tap reaches the adapter's listener on the
            // row area and the selection state stays in the adapter.
            cb_item.setClickable(false);
            view_item_click.setOnClickListener(insideAdapter.getCheckOnClickListener());

            return convertView;
        }

        @Override
        public void showData(int position, GSimpleAdapter<String> adapter) {
            DataSelectListView.InsideAdapter<String> insideAdapter = (DataSelectListView.InsideAdapter<String>) adapter;
            String data = adapter.getDatas().get(position);

            // The same listener instance serves every row, so this tag is the only per-row value
            // on the clickable view.
            view_item_click.setTag(position);
            // The checked state is read from the adapter on each bind, so a reused row never keeps
            // a stale check.
            cb_item.setChecked(insideAdapter.isSelected(position));
            tv_detail.setText(data);
        }

        @Override
        @Deprecated
        public View createView(LayoutInflater inflater) {
            return null;
        }
    }
}
