/*
 * Shows the sub-order created on the cost screen and starts its payment. setup calls onRefresh,
 * which fetches the sub-order by id and fills four info rows and the total. The pay button
 * requests a transaction and opens OOPayActivity with the returned out_trade_no, using request
 * code 1000. A RESULT_OK from payment is passed back to the cost screen, which then closes too.
 */
package g.app.ui._order_operate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.PaySubOrderBean;
import g.app.dr.bean.TransactionBean;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.MineMenuView;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

public class OOCostConfirmActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * This is the sub-order id passed in by OOCostActivity, not the parent order id; it is -1 when
     * the extra is missing.
     */
    private int id;
    private MineMenuView mmv_order_0, mmv_order_1, mmv_order_2, mmv_order_3;
    private TextView tv_total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra("ID", -1);
        setContentView(R.layout.activity_oo_cost_confirm);

        setup();
    }

    private void setup() {
        ((TextView) findView(R.id.tv_top_title)).setText("确认订单信息");

        mmv_order_0 = findView(R.id.mmv_order_0);
        mmv_order_1 = findView(R.id.mmv_order_1);
        mmv_order_2 = findView(R.id.mmv_order_2);
        mmv_order_3 = findView(R.id.mmv_order_3);
        tv_total = findView(R.id.tv_total);

        findView(R.id.iv_top_back).setOnClickListener(this);
        findView(R.id.bt_next).setOnClickListener(this);

        // The initial load runs as a plain refresh, neither load-more nor pull-down.
        onRefresh(false, false);
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {
        super.onRefresh(isLoadMore, isPullDown, values);
        UP.getInstance().pay_sub_order(id, new GsonCallBack<PaySubOrderBean>(this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog(), getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(PaySubOrderBean bean) {
                dismissLoading();
                showData(bean.sub_order);
            }
        });
    }

    private void showData(PaySubOrderBean.SubOrder data) {
        // A null sub_order leaves the rows as the layout drew them.
        if (data != null) {
            // The two names are joined with no separator: category "A" and mode "B" show as "AB".
            mmv_order_0.setInfo(data.order_category_name + data.order_service_mode_name);
            mmv_order_1.setInfo("服务费");
            mmv_order_2.setInfo(data.reason);
            // The same total fills both the row and the footer, for example 50 shows as "￥50".
            mmv_order_3.setInfo("￥" + data.amount_total);
            tv_total.setText("￥" + data.amount_total);
        }
    }

    private void doNext() {
        UP.getInstance().transaction_sub(id, null,
                new GsonCallBack<TransactionBean>(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading(LoadingDialogFragment.createDialog(""), getSupportFragmentManager());
                    }

                    @Override
                    protected void onDoSuccess(TransactionBean bean) {
                        dismissLoading();
                        Intent intent = new Intent(context, OOPayActivity.class);
                        // The trade number, not the sub-order id, goes under the "ID" key for the
                        // payment screen.
                        intent.putExtra("ID", bean.out_trade_no);
                        startActivityForResult(intent, 1000);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_top_back) {
            finish();
        } else if (viewId == R.id.bt_next) {
            doNext();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving payment without RESULT_OK keeps this screen open so the user can try again.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1000:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
