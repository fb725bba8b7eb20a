/*
 * Records an extra charge on an order: the user picks a preset reason or types one, enters an
 * amount, and the screen creates a sub-order on the server. On success it opens
 * OOCostConfirmActivity for the returned sub_order_id with request code 1000. This screen returns
 * RESULT_OK and closes only when that confirm screen reports RESULT_OK, so the whole chain of
 * screens closes together. The reason list and the text field are kept mutually exclusive, and
 * ViewHolderRadio draws each preset row with a radio button.
 */
package g.app.ui._order_operate;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import g.app.dr.bean.SubOrderBean;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.DataSelectListView;
import g.app.ui.views.MineMenuView;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

import java.util.Arrays;
import java.util.List;

public class OOCostActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * The selected string is sent unchanged as the reason.
     */
    private final String[] REASON = {
            "订单未标明垫付运费，需垫付运费",
            "超过免费仓储时间，代付仓储费",
            "物流点到客户家超出30公里距离的额外收费",
            "二次上门/再次上门服务费",
            "特殊墙体开孔费",
            "订单信息与实际不符（如商品、楼层、损坏处等）",
            "商品漏发少发，需额外购买配件",
    };
    private int oid;
    private DataSelectListView lv_select;
    private EditText et_msg;
    private MineMenuView mmv_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order id is -1 when the intent has no "ID" extra.
        oid = getIntent().getIntExtra("ID", -1);
        setContentView(R.layout.activity_oo_cost);

        setup();
    }

    private void setup() {
        ((TextView) findView(R.id.tv_top_title)).setText("增加费用");
        findView(R.id.iv_top_back).setOnClickListener(this);

        lv_select = findView(R.id.lv_select);
        lv_select.setAddMode(true);
        lv_select.getAdapter().setViewHolderClass(this, ViewHolderRadio.class);
        lv_select.getAdapter().setSingleSelectMode(true);
        et_msg = findView(R.id.et_msg);
        et_msg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the field clears the preset choice so that typed text and a preset are
                // never both active.
                if (hasFocus) {
                    lv_select.getAdapter().clearSelected();
                    lv_select.getAdapter().notifyDataSetChanged();
                }
            }
        });
        mmv_amount = findView(R.id.mmv_amount);
        // TYPE_CLASS_NUMBER with no decimal or sign flag brings up a digits-only keyboard, so "50"
        // can be entered but "50.5" cannot.
        mmv_amount.getInfoEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        lv_select.getAdapter().setOnItemClickListener(new DataSelectListView.onItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // 输入框变空
                et_msg.setText("");
                // Unfocusing makes the next tap on the field trigger the focus listener, which
                // clears the list choice again.
                et_msg.clearFocus();
                return false;
            }
        });
        lv_select.getAdapter().setDatas(Arrays.asList(REASON));

        findView(R.id.bt_next).setOnClickListener(this);
    }

    private void doNext() {
        // The amount is sent as the raw string, and only emptiness is checked.
        String amt = mmv_amount.getInfo();
        String reason = et_msg.getText().toString();
        // Typed text wins; the selected preset is used only when the field is empty.
        if (T.isEmpty(reason)) {
            List<String> selecteds = lv_select.getAdapter().getSelectedDatas();
            if (!T.isEmpty(selecteds))
                reason = selecteds.get(0);
        }

        // The reason is checked before the amount, so when both are missing the reason toast is
        // shown first.
        if (T.isEmpty(reason)) {
            T.showToast(this, "请选择或输入增加费用的原因");
            return;
        }
        if (T.isEmpty(amt)) {
            T.showToast(this, "请输入费用金额");
            return;
        }
        UP.getInstance().sub_order(oid, amt, reason,
                new GsonCallBack<SubOrderBean>(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading(LoadingDialogFragment.createDialog("正在提交"), getSupportFragmentManager());
                    }

                    @Override
                    protected void onDoSuccess(SubOrderBean bean) {
                        dismissLoading();
                        T.showToast(context, bean.message);
                        // Unlike the cancel screen, this one stays open; request code 1000 is
                        // matched in onActivityResult.
                        _OOPackage.toOrderOperate(OOCostActivity.this, OOCostConfirmActivity.class, bean.sub_order_id, 1000);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the confirm screen, or any other result, leaves this form open so the
        // user can edit and submit again.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1000:
                setResult(RESULT_OK);
                finish();
                break;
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

            // Taps reach the adapter's listener on the row area rather than the radio button, so
            // selection lives in the adapter.
            cb_item.setClickable(false);
            view_item_click.setOnClickListener(insideAdapter.getCheckOnClickListener());

            return convertView;
        }

        @Override
        public void showData(int position, GSimpleAdapter<String> adapter) {
            DataSelectListView.InsideAdapter<String> insideAdapter = (DataSelectListView.InsideAdapter<String>) adapter;
            String data = adapter.getDatas().get(position);

            // One listener serves all rows, and the position tag is what tells them apart.
            view_item_click.setTag(position);
            // Checked state is taken from the adapter on every bind, so reused rows never show a
            // stale check.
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
