/*
 * Shows the payment screen for one trade number taken from the launching intent, and pays it from
 * the wallet after a password dialog. On open, onRefresh calls transaction, wallet_balance and
 * secret_password_check on UP. Their callbacks fill the amount label, enable or disable the wallet
 * radio button, and store the password state that toPay reads later. The radio group listener
 * turns the checked button into payType, and the next button runs toPay. A successful wallet
 * payment opens OOPaySuccActivity and returns RESULT_OK to whoever started this screen.
 */
package g.app.ui._order_operate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import g.api.tools.T;
import g.app.R;
import g.app.ct.C;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.dr.bean.SecretPasswordCheckBean;
import g.app.dr.bean.TransactionBean;
import g.app.dr.bean.WalletBalanceBean;
import g.app.ui.base.MyBaseActivity;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

public class OOPayActivity extends MyBaseActivity implements View.OnClickListener {

    // 1: wxpay, 2: alipay, 3: wallet
    private int payType = -1;

    /**
     * Trade number from the "ID" extra. It is shown in tv_out_trade_no, sent with the transaction
     * and pay_by_wallet calls, and handed on to OOPaySuccActivity.
     */
    private String out_trade_no;
    private TextView tv_amount;
    private RadioButton rb_qiaobao;
    private RadioGroup rg_method;
    private TextView tv_out_trade_no;
    /**
     * Latest password-check response, or null until the first check answers. Each successful
     * checkSecretPwd call replaces it.
     */
    private SecretPasswordCheckBean secretPasswordCheckBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setup, because setup writes it into tv_out_trade_no.
        out_trade_no = getIntent().getStringExtra("ID");

        setContentView(R.layout.activity_oo_pay);
        setup();
        // Runs after setup, because the callbacks write into tv_amount and rb_qiaobao, which setup
        // looks up.
        onRefresh(false, false);
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {
        super.onRefresh(isLoadMore, isPullDown, values);
        UP.getInstance().transaction(out_trade_no, new GsonCallBack<TransactionBean>(OOPayActivity.this) {
            @Override
            public void onStart() {
                super.onStart();
                // Only this request shows a dialog on start, and its own success callback
                // dismisses it; the balance and password requests run without one.
                showLoading(LoadingDialogFragment.createDialog("正在获取订单信息"), getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(TransactionBean response) {
                dismissLoading();
                tv_amount.setText("￥" + response.transaction.order_amount_total);
            }
        });
        UP.getInstance().wallet_balance(new GsonCallBack<WalletBalanceBean>(OOPayActivity.this) {
            @Override
            protected void onDoSuccess(WalletBalanceBean response) {
                // The balance arrives as a string and is parsed to decide. For example, "12.50"
                // enables the button and shows the figure in red through Html.fromHtml. "0.00"
                // disables and unchecks it. A non-numeric value makes Float.parseFloat throw
                // NumberFormatException.
                if (Float.parseFloat(response.wallet.balance) > 0) {
                    rb_qiaobao.setEnabled(true);
                    rb_qiaobao.setText(Html.fromHtml("钱包支付(<font color=red>" + response.wallet.balance + "</font>)"));
                } else {
                    rb_qiaobao.setEnabled(false);
                    rb_qiaobao.setChecked(false);
                }
            }
        });
        // Passes false so this background check shows no loading dialog.
        checkSecretPwd(false);
    }

    private void setup() {
        TextView tv_top_title = findView(R.id.tv_top_title);
        tv_top_title.setText("立即支付");
        findView(R.id.iv_top_back).setOnClickListener(this);

        tv_out_trade_no = findViewById(R.id.tv_out_trade_no);
        tv_out_trade_no.setText(out_trade_no);
        tv_amount = findViewById(R.id.tv_amount);
        rg_method = findViewById(R.id.rg_method);
        rb_qiaobao = findViewById(R.id.rb_qiaobao);

        // Maps the checked button id to payType; an id outside these three leaves payType
        // unchanged.
        rg_method.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_zhifubao) {
                    payType = 2;
                } else if (checkedId == R.id.rb_weixin) {
                    payType = 1;
                } else if (checkedId == R.id.rb_qiaobao) {
                    payType = 3;
                }
            }
        });

        findView(R.id.bt_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back) {
            finish();
        } else if (id == R.id.bt_next) {
            toPay();
        }
    }

    private void toPay() {
        if (T.isEmpty(tv_amount.getText().toString())) {
            T.showToast(this, "请填写支付金额");
            return;
        }
        // payType keeps its initial -1 until one of the radio buttons is checked.
        if (payType < 0) {
            T.showToast(this, "请选择支付方式");
            return;
        }
        if (payType == 3) {// 钱包支付
            // While the check has not answered yet (null), this test is skipped and the password
            // dialog opens directly.
            if (secretPasswordCheckBean != null) {
                if (!secretPasswordCheckBean.result) {
                    T.showToast(this, "请先设置支付密码");
                    // Returns without opening the dialog; the new password state arrives later
                    // through onActivityResult and checkSecretPwd(true).
                    toPayPwdSet();
                    return;
                }
            }
            OOPayPwdInputFragment fragment = new OOPayPwdInputFragment();
            fragment.setTitle("填写支付密码");
            // Not cancelable, so the dialog ends only through its own close, forget or next
            // buttons.
            fragment.setCancelable(false);
            fragment.setOnDataSelectListener(new OOPayPwdInputFragment.OnDataSelectListener() {
                @Override
                public void onDataSelect(String pwd) {
                    // The password from the dialog is sent together with this screen's trade
                    // number.
                    UP.getInstance().pay_by_wallet(out_trade_no, pwd, new GsonCallBack<BaseBean>(OOPayActivity.this) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoading(LoadingDialogFragment.createDialog(), getSupportFragmentManager());
                        }

                        @Override
                        protected void onDoSuccess(BaseBean response) {
                            T.showToast(context, response.message);
                            Intent intent = new Intent(OOPayActivity.this, OOPaySuccActivity.class);
                            intent.putExtra("ID", out_trade_no);
                            startActivity(intent);
                            // Set before finish so the caller receives RESULT_OK;
                            // OOQuotesConfirmActivity then finishes as well.
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
            });
            fragment.show(getSupportFragmentManager());
        }
    }

    /**
     * showLoading decides whether a dialog is shown while the check runs. It is false for the
     * silent check at open and true after the password screen returns.
     */
    private void checkSecretPwd(final boolean showLoading) {
        UP.getInstance().secret_password_check(new GsonCallBack<SecretPasswordCheckBean>(OOPayActivity.this) {
            @Override
            public void onStart() {
                super.onStart();
                if (showLoading) {
                    showLoading(LoadingDialogFragment.createDialog(), getSupportFragmentManager());
                }
            }

            @Override
            protected void onDoSuccess(SecretPasswordCheckBean response) {
                if (showLoading) {
                    dismissLoading();
                }
                secretPasswordCheckBean = response;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // REQ_CODE_ORDER_PAY_PWD is the request code used by toPayPwdSet. After a password is set, re-check with a
        // visible dialog so toPay sees the new state.
        if (requestCode == C.REQ_CODE_ORDER_PAY_PWD) {
            checkSecretPwd(true);
        }
    }

    /**
     * Public because OOPayPwdInputFragment's forget link calls it on its host activity. The
     * request code is what onActivityResult matches on.
     */
    public void toPayPwdSet() {
        Intent intent = new Intent(this, OOPayPwdActivity.class);
        startActivityForResult(intent, C.REQ_CODE_ORDER_PAY_PWD);
    }

}
