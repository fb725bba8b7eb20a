/*
 * Screen for setting the wallet payment password. The user requests a verification code, types
 * that code and the password twice, then submits. onRefresh calls secret_mobile on UP and puts the
 * returned number into the phone field. The countdown view calls doVcode, and the next button runs
 * doNext. On success, doNext returns RESULT_OK so OOPayActivity re-checks the password state. Both
 * password fields start masked, and each eye icon toggles only its own field.
 */
package g.app.ui._order_operate;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import g.api.tools.T;
import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.dr.bean.SecretMobileBean;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.CountDownView;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

public class OOPayPwdActivity extends MyBaseActivity implements View.OnClickListener {

    private EditText et_phone;
    private EditText et_vcode;
    private EditText et_pwd;
    private EditText et_pwd_confirm;
    private ImageView iv_eye_pwd;
    private ImageView iv_eye_pwd_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd_set);
        setup();
        onRefresh(false, false);
    }

    private void setup() {
        TextView tv_top_title = findView(R.id.tv_top_title);
        tv_top_title.setText("设置钱包支付密码");
        findView(R.id.iv_top_back).setOnClickListener(this);
        findView(R.id.bt_next).setOnClickListener(this);
        et_phone = findViewById(R.id.et_phone);
        et_vcode = findViewById(R.id.et_vcode);
        et_pwd = findViewById(R.id.et_pwd);
        et_pwd_confirm = findViewById(R.id.et_pwd_confirm);
        // Both fields start masked, so the first eye click on either one switches it to plain
        // text.
        et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_pwd_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        iv_eye_pwd = findViewById(R.id.iv_eye_pwd);
        iv_eye_pwd.setOnClickListener(this);
        iv_eye_pwd_confirm = findViewById(R.id.iv_eye_pwd_confirm);
        iv_eye_pwd_confirm.setOnClickListener(this);

        CountDownView tv_get_vcode = findViewById(R.id.tv_get_vcode);
        tv_get_vcode.setOnClickListener(new CountDownView.OnCountDownClickListener() {
            @Override
            public boolean onCountDownClick(View v) {
                // The countdown view receives whatever doVcode returns.
                return doVcode();
            }
        });
        tv_get_vcode.setTextColor(T.getColorStateList(c_gray, c_theme, c_theme, c_gray));

    }

    /**
     * Starts the code request and returns true at once, without waiting for the response. The
     * callback later dismisses the loading dialog and passes response.message to T.showToast.
     */
    private boolean doVcode() {
        UP.getInstance().secret_password_vcode(new GsonCallBack<BaseBean>(OOPayPwdActivity.this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog(), getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(BaseBean response) {
                dismissLoading();
                T.showToast(context, response.message);
            }
        });
        return true;
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {
        super.onRefresh(isLoadMore, isPullDown, values);
        // Prefills et_phone from the response's mobile field; no loading dialog is shown for this
        // request.
        UP.getInstance().secret_mobile(new GsonCallBack<SecretMobileBean>(OOPayPwdActivity.this) {
            @Override
            protected void onDoSuccess(SecretMobileBean response) {
                et_phone.setText(response.mobile);
            }
        });
    }

    /**
     * Decides the current state by comparing the field's transformation class name with
     * PasswordTransformationMethod's. If the field is not masked, it is masked and the icon set to
     * svg_eye_0. Otherwise HideReturnsTransformationMethod shows the text and the icon becomes
     * svg_eye_1.
     */
    private void changeETPwdShowState() {
        if (!et_pwd.getTransformationMethod().getClass().getName().equals(PasswordTransformationMethod.getInstance().getClass().getName())) {
            et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_eye_pwd.setImageResource(R.drawable.svg_eye_0);
        } else {
            et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_eye_pwd.setImageResource(R.drawable.svg_eye_1);
        }
        // Moves the cursor back to the end of the text after the transformation is swapped.
        et_pwd.setSelection(et_pwd.getText().length());
    }

    /**
     * Same toggle as changeETPwdShowState, applied to the confirm field and its own eye icon.
     */
    private void changeETPwdShowStateConfirm() {
        if (!et_pwd_confirm.getTransformationMethod().getClass().getName().equals(PasswordTransformationMethod.getInstance().getClass().getName())) {
            et_pwd_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_eye_pwd_confirm.setImageResource(R.drawable.svg_eye_0);
        } else {
            et_pwd_confirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_eye_pwd_confirm.setImageResource(R.drawable.svg_eye_1);
        }
        et_pwd_confirm.setSelection(et_pwd_confirm.getText().length());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back) {
            finish();
        } else if (id == R.id.bt_next) {
            doNext();
        } else if (id == R.id.iv_eye_pwd) {
            changeETPwdShowState();
        } else if (id == R.id.iv_eye_pwd_confirm) {
            changeETPwdShowStateConfirm();
        }
    }

    /**
     * Checks the code, password and confirmation fields in that order and stops at the first one
     * T.isEmpty accepts. That field's hint is passed as the message, so each hint doubles as its
     * error text.
     */
    private void doNext() {
        String vcode = et_vcode.getText().toString();
        if (T.isEmpty(vcode)) {
            T.showToast(this, et_vcode.getHint().toString());
            return;
        }
        String pwd = et_pwd.getText().toString();
        if (T.isEmpty(pwd)) {
            T.showToast(this, et_pwd.getHint().toString());
            return;
        }
        String pwd_confirm = et_pwd_confirm.getText().toString();
        if (T.isEmpty(pwd_confirm)) {
            T.showToast(this, et_pwd_confirm.getHint().toString());
            return;
        }
        // The code and both password entries are passed on exactly as typed.
        UP.getInstance().secret_password(vcode, pwd, pwd_confirm, new GsonCallBack<BaseBean>(OOPayPwdActivity.this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog(), getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(BaseBean response) {
                dismissLoading();
                if (!T.isEmpty(response.message)) {
                    T.showToast(context, response.message);
                }
                // RESULT_OK before finish makes OOPayActivity.onActivityResult run
                // checkSecretPwd(true), so toPay sees the new password state.
                setResult(RESULT_OK);
                finish();
            }
        });

    }

}
