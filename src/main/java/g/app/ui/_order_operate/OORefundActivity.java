/*
 * Lets the user request a full or partial refund for one order, identified by the "ID" intent
 * extra. On creation it binds the views and builds two tabs, full and partial, that switch which
 * amount row is visible. It then loads the order's payment through onRefresh and keeps it in a
 * field that doNext needs. A reason is picked from OORefundReasonSelectDialogFragment and stored
 * in the shared upload bean. doNext validates the input, fills the bean and submits it, and on
 * success it returns RESULT_OK to the caller.
 */
package g.app.ui._order_operate;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import g.api.tools.T;
import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.dr.bean.OrderPaymentBean;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.MineMenuView;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

public class OORefundActivity extends MyBaseActivity implements View.OnClickListener{

    /**
     * Request body that is built up across the screen: the reason dialog sets remark, and doNext
     * sets the refund type and fee just before submitting.
     */
    private _OOPackage.RefundUploadBean upload = new _OOPackage.RefundUploadBean();
    private int oid;
    /**
     * Null until the payment request succeeds; doNext refuses to submit while it is null and reads
     * the refund ceiling from it.
     */
    private OrderPaymentBean.Payment payment;

    private MineMenuView mmv_refund_0, mmv_refund_1, mmv_refund_2, mmv_refund_3, mmv_refund_4;
    private MineMenuView mmv_order_0, mmv_order_1, mmv_order_2, mmv_order_3, mmv_order_4;
    private TabLayout tab_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is -1 when the extra is missing, and the value is passed unchecked to both the
        // payment request and the refund request.
        oid = getIntent().getIntExtra("ID", -1);
        setContentView(R.layout.activity_oo_refund);
        setup();
    }
    private void setup(){
        ((TextView)findView(R.id.tv_top_title)).setText("申请退款");

        mmv_refund_0 = findView(R.id.mmv_refund_0);
        mmv_refund_1 = findView(R.id.mmv_refund_1);
        mmv_refund_2 = findView(R.id.mmv_refund_2);
        mmv_refund_3 = findView(R.id.mmv_refund_3);
        mmv_refund_4 = findView(R.id.mmv_refund_4);

        // Digits only, so the partial amount is a whole number, which doNext parses with
        // Integer.parseInt.
        mmv_refund_1.getInfoEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mmv_refund_2.setOnClickListener(this);

        mmv_order_0 = findView(R.id.mmv_order_0);
        mmv_order_1 = findView(R.id.mmv_order_1);
        mmv_order_2 = findView(R.id.mmv_order_2);
        mmv_order_3 = findView(R.id.mmv_order_3);
        mmv_order_4 = findView(R.id.mmv_order_4);

        findView(R.id.iv_top_back).setOnClickListener(this);
        findView(R.id.bt_next).setOnClickListener(this);

        tab_title = findView(R.id.tab_title);
        TabLayout.Tab tab = tab_title.newTab();
        // Tab ids equal their positions (0 full, 1 partial), so the id test in the listener below
        // and the position test in doNext agree.
        tab.setId(0);
        tab.setText("全额退款");
        tab_title.addTab(tab);
        tab = tab_title.newTab();
        tab.setId(1);
        tab.setText("部分退款");
        tab_title.addTab(tab);
        tab_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int id = tab.getId();
                mmv_refund_0.setVisibility(id == 0 ? View.VISIBLE : View.GONE);
                mmv_refund_1.setVisibility(id == 1 ? View.VISIBLE : View.GONE);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        onRefresh(false, false);
    }

    /** 显示信息 */
    private void showDetail(OrderPaymentBean.Payment payment){
        // A null payment leaves every row as it was laid out.
        if(payment != null) {
            mmv_refund_0.setInfo("¥" + payment.order_total_fee);
            mmv_refund_1.setInfoHint("最多可退" + payment.order_total_fee + "元");
            mmv_order_0.setInfo(payment.order_id);
            mmv_order_1.setInfo("¥"+payment.order_main_amount);
            mmv_order_2.setInfo("¥"+payment.order_total_fee);
            // Only method codes 0, 1 and 2 (wallet, WeChat Pay, Alipay) are labelled; any other
            // code leaves this row unchanged.
            if(payment.pay_method == 0)mmv_order_3.setInfo("钱包支付");
            else if(payment.pay_method == 1)mmv_order_3.setInfo("微信支付");
            else if(payment.pay_method == 2)mmv_order_3.setInfo("支付宝支付");
            mmv_order_4.setInfo(payment.paid_at);
        }
    }
    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {
        super.onRefresh(isLoadMore, isPullDown, values);
        UP.getInstance().order(oid, "payment", new GsonCallBack<OrderPaymentBean>(this){
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog(), getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(OrderPaymentBean bean) {
                dismissLoading();
                // Kept in the field so that a later doNext can check the fee and submit; until
                // this runs, doNext only shows a toast.
                payment = bean.payments;
                showDetail(bean.payments);
            }
        });
    }

    /** 下一步 */
    private void doNext(){
        if(payment == null) {
            g.api.tools.T.showToast(this, "为获取到订单信息，请返回重试");
            return;
        }
        // Either remark, which comes from the reason dialog, or other_remark must be non-empty;
        // the toast reuses the reason row's hint as its message.
        if(T.isEmpty(upload.remark) && T.isEmpty(upload.other_remark)){
            T.showToast(this, mmv_refund_2.getInfoHint());
            return;
        }
        if(tab_title.getSelectedTabPosition() == 1){
            String refund_fee_str = mmv_refund_1.getInfo();
            if(T.isEmpty(refund_fee_str)){
                T.showToast(this, "请输入退款金额");
                return;
            }
            int refund_fee = Integer.parseInt(refund_fee_str);
            if(refund_fee <= 0){
                T.showToast(this, "输入金额不正确");
                return;
            }
            // The total is a decimal string while the input is whole: with order_total_fee "50.5",
            // an input of 51 is rejected and 50 passes, giving refund_fee "50".
            if(refund_fee > Float.parseFloat(payment.order_total_fee)){
                T.showToast(this, "输入金额超过可退金额");
                return;
            }
            upload.refund_form_type = "1";
            upload.refund_fee = refund_fee+"";
        }else{
            // A full refund sends the total fee string unchanged as refund_fee, with no amount
            // input read.
            upload.refund_form_type = "2";
            upload.refund_fee = payment.order_total_fee;
        }
        // 上传数据
        UP.getInstance().order_refund(oid, upload, new GsonCallBack<BaseBean>(this){
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog("正在提交"), getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(BaseBean bean) {
                dismissLoading();
                g.api.tools.T.showToast(context, bean.message);
                // Tells the caller that started this screen for a result that the refund was
                // submitted.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_top_back){
            finish();
        }else if(id == R.id.bt_next){
            doNext();
        }else if(id == R.id.mmv_refund_2){
            // A new dialog is created on each tap; the chosen text is shown in the row and kept in
            // upload.remark for the check in doNext.
            OORefundReasonSelectDialogFragment refund_select = new OORefundReasonSelectDialogFragment();
            refund_select.setOnDataSelectListener(new OORefundReasonSelectDialogFragment.OnDataSelectListener() {
                @Override
                public void onDataSelect(String data) {
                    mmv_refund_2.setInfo(data);
                    upload.remark = data;
                }
            });
            refund_select.show(getSupportFragmentManager());
        }
    }
}
