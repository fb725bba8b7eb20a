/*
 * Confirmation screen for one order id taken from the "ID" int extra. setup finds the views and
 * calls onRefresh, whose pay_order callback hands response.order to showData to fill the rows and
 * total. The next button calls transaction on UP with the order id. The response's out_trade_no
 * then opens OOPayActivity with request code 1000. When that screen returns RESULT_OK after a
 * wallet payment, this screen sets RESULT_OK and finishes too.
 */
package g.app.ui._order_operate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.PayOrderBean;
import g.app.dr.bean.TransactionBean;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.MineMenuView;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

public class OOQuotesConfirmActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Defaults to -1 when the extra is missing; it is passed unchanged to pay_order and
     * transaction.
     */
    private int id = -1;

    private MineMenuView mmv_order_0;
    private MineMenuView mmv_order_1;
    private MineMenuView mmv_order_2;
    private MineMenuView mmv_order_3;
    private MineMenuView mmv_order_4;
    private MineMenuView mmv_service_0;
    private TextView tv_total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra("ID", -1);

        setContentView(R.layout.activity_oo_quotes_confirm);
        setup();
    }

    private void setup() {
        TextView tv_top_title = findView(R.id.tv_top_title);
        tv_top_title.setText("确认订单信息");

        mmv_order_0 = findView(R.id.mmv_order_0);
        mmv_order_1 = findView(R.id.mmv_order_1);
        mmv_order_2 = findView(R.id.mmv_order_2);
        mmv_order_3 = findView(R.id.mmv_order_3);
        mmv_order_4 = findView(R.id.mmv_order_4);
        mmv_service_0 = findView(R.id.mmv_service_0);
        tv_total = findView(R.id.tv_total);
        findView(R.id.iv_top_back).setOnClickListener(this);
        findView(R.id.bt_next).setOnClickListener(this);

        // Called at the end of setup, after every view it fills has been looked up.
        onRefresh(false, false);
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {
        super.onRefresh(isLoadMore, isPullDown, values);
        UP.getInstance().pay_order(id, new GsonCallBack<PayOrderBean>(OOQuotesConfirmActivity.this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog(), getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(PayOrderBean response) {
                dismissLoading();
                showData(response.order);
            }
        });
    }

    private void showData(PayOrderBean.Order bean) {
        // A null order leaves every order row and the total unfilled, but the service row below is
        // still set.
        if (bean != null) {
            mmv_order_0.setInfo(bean.category_name + bean.service_mode_name);
            mmv_order_1.setInfo(bean.client_name + "-" + bean.client_mobile);
            mmv_order_2.setInfo(bean.full_address);
            // amount_total appears in both the row and the bottom total; for example, 88 shows as
            // "￥88" in each.
            mmv_order_3.setInfo("￥" + bean.amount_total);
            mmv_order_4.setInfo(bean.worker_name);
            tv_total.setText("￥" + bean.amount_total);
        }
        mmv_service_0.setInfo("3.00元/份（平台免费赠送）");
    }

    @Override
    public void onClick(View v) {
        // This local id is the clicked view's id and hides the order-id field inside onClick.
        int id = v.getId();
        if (id == R.id.iv_top_back) {
            finish();
        } else if (id == R.id.bt_next) {
            doNext();
        }
    }

    private void doNext() {
        UP.getInstance().transaction(id, null, new GsonCallBack<TransactionBean>(OOQuotesConfirmActivity.this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog(""), getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(TransactionBean response) {
                dismissLoading();
                Intent intent = new Intent(context, OOPayActivity.class);
                // out_trade_no from the response becomes the "ID" string extra that OOPayActivity
                // reads in onCreate.
                intent.putExtra("ID", response.out_trade_no);
                startActivityForResult(intent, 1000);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // 1000 is the request code used in doNext, so only an OK result from OOPayActivity closes
        // this screen.
        if (requestCode == 1000) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
