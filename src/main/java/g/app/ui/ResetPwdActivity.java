/*
 * Resets a password from a phone number, an SMS code and a new password. setup wires the views.
 * The countdown button calls doVcode, which checks the phone and requests a code through UP; its
 * true result starts the countdown. The next button calls doReset, which checks the three fields
 * in order and sends them through UP. Each request shows a loading dialog when it starts, and its
 * success handler dismisses it and shows a toast. A successful reset also closes the screen.
 */
package g.app.ui;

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
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.CountDownView;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

/**
 * @Description 忘记密码：手机号 + 短信验证码 + 新密码
 */
public class ResetPwdActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * These views are filled in by setup. onClick and the validation methods read them, so they
     * are null until onCreate has run.
     */
    private EditText et_phone;
    private EditText et_vcode;
    private EditText et_pwd;
    private ImageView iv_eye;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        setup();
    }

    private void setup() {
        TextView tv_top_title = findView(R.id.tv_top_title);
        tv_top_title.setText("忘记密码");
        findView(R.id.iv_top_back).setOnClickListener(this);

        et_phone = findView(R.id.et_phone);
        et_vcode = findView(R.id.et_vcode);
        et_pwd = findView(R.id.et_pwd);
        // The field starts masked. changeETPwdShowState tells the two states apart by the type of
        // this transformation.
        et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        iv_eye = findView(R.id.iv_eye);
        iv_eye.setOnClickListener(this);

        CountDownView tv_get_vcode = findView(R.id.tv_get_vcode);
        tv_get_vcode.setOnClickListener(new CountDownView.OnCountDownClickListener() {
            @Override
            public boolean onCountDownClick(View v) {
                // The return value decides whether CountDownView starts its countdown. A false
                // result for a short phone number leaves the button usable at once.
                return doVcode();
            }
        });
        tv_get_vcode.setTextColor(T.getColorStateList(c_gray, c_theme, c_theme, c_gray));

        findView(R.id.bt_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back) {
            finish();
        } else if (id == R.id.iv_eye) {
            changeETPwdShowState();
        } else if (id == R.id.bt_next) {
            doReset();
        }
    }

    private void changeETPwdShowState() {
        // The instanceof test tells which mode is active. Masked switches to
        // HideReturnsTransformationMethod with svg_eye_1; anything else switches back to masked
        // with svg_eye_0.
        if (et_pwd.getTransformationMethod() instanceof PasswordTransformationMethod) {
            et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_eye.setImageResource(R.drawable.svg_eye_1);
        } else {
            et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_eye.setImageResource(R.drawable.svg_eye_0);
        }
        // Swapping the transformation re-sets the text, so the cursor is put back after the last
        // character. For "abc" that is position 3.
        et_pwd.setSelection(et_pwd.getText().length());
    }

    /**
     * @return false when the phone number is too short, so no countdown starts
     */
    private boolean doVcode() {
        String phone = T.textViewDeleteSpace(et_phone, "");
        // Only the length is checked: 10 characters are rejected and 11 or more pass, with no
        // check on which characters they are.
        if (phone.length() < 11) {
            T.showToast(this, getString(R.string.toast_phone_11_req));
            return false;
        }
        UP.getInstance().reset_pwd_vcode(phone, new GsonCallBack<BaseBean>(this) {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog shown here is dismissed in onDoSuccess.
                showLoading(LoadingDialogFragment.createDialog(), getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(BaseBean t) {
                dismissLoading();
                T.showToast(context, t.message);
            }
        });
        // Returns true as soon as the request is sent, so the countdown starts without waiting for
        // the reply.
        return true;
    }

    private void doReset() {
        String phone = T.textViewDeleteSpace(et_phone, "");
        String vcode = T.textViewDeleteSpace(et_vcode, "");
        String pwd = T.textViewDeleteSpace(et_pwd, "");
        // The checks run in this order and stop at the first failure, so only one toast appears.
        // The phone needs at least 11 characters, the code at least 4, and the password 6 to 20
        // inclusive.
        if (phone.length() < 11) {
            T.showToast(this, getString(R.string.toast_phone_11_req));
            return;
        }
        if (vcode.length() < 4) {
            T.showToast(this, getString(R.string.toast_vcode_4_req));
            return;
        }
        // A 5- or 21-character password fails, while exactly 6 or exactly 20 passes.
        if (pwd.length() < 6 || pwd.length() > 20) {
            T.showToast(this, getString(R.string.toast_pwd_4_20_req));
            return;
        }
        UP.getInstance().reset_pwd(phone, vcode, pwd, new GsonCallBack<BaseBean>(this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog(), getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(BaseBean t) {
                dismissLoading();
                T.showToast(context, "密码已重置，请使用新密码登录");
                // finish runs only on success. Any other outcome leaves the form filled in for
                // another try.
                finish();
            }
        });
    }
}
