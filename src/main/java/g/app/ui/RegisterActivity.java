/*
 * Registration screen that collects a phone number, a verification code and a password. The
 * countdown view asks doVcode to request a code. The register button runs doRegister, which checks
 * the agreement checkbox and the input lengths, calls UP.register, stores the returned login
 * through L.saveLoginData and finishes with RESULT_OK. setup sizes the header from the screen
 * width, wires the click handlers and builds the agreement line with two clickable links. Both
 * network calls show a loading dialog in onStart and dismiss it in onDoSuccess.
 */
package g.app.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import g.app.R;
import g.app.ct.L;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.dr.bean.LoginBean;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.CountDownView;
import g.app.util.GUtils;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

/**
 * @Description 注册
 */
public class RegisterActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Last values read from the inputs, overwritten on each doVcode or doRegister call.
     */
    private String str_phone;
    private String str_pwd;
    private String str_vcode;

    private EditText et_phone;
    private EditText et_vcode;
    private EditText et_pwd;

    private ImageView iv_eye;
    // 用户协议
    private CheckBox cb_agreement;
    private TextView tv_agreement;


    // **************************************************
    // LIFECYCLE
    // **************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setup();
    }

    private void setup() {

        ImageView iv_login_top = findViewById(R.id.iv_login_top);
        // Header height is the screen width divided by 1.6; for example, 1080 px wide gives 675
        // px.
        iv_login_top.getLayoutParams().height = (int) (getResources()
                .getDisplayMetrics().widthPixels / 1.6f);

        LinearLayout ll_app_name = findViewById(R.id.ll_app_name);
        // The app-name area is 0.6 of the header height: 675 px gives 405 px.
        ll_app_name.getLayoutParams().height = (int) (iv_login_top
                .getLayoutParams().height * 0.6f);

        TabLayout tb_title = findViewById(R.id.tb_title);
        // Only one tab is added.
        TabLayout.Tab tab = tb_title.newTab();
        tab.setText(R.string.txt_register_by_voode);
        tb_title.addTab(tab);

        et_phone = findViewById(R.id.et_phone);
        et_vcode = findViewById(R.id.et_vcode);
        et_pwd = findViewById(R.id.et_pwd);
        // The password starts masked; changeETPwdShowState toggles it.
        et_pwd.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        iv_eye = findViewById(R.id.iv_eye);
        iv_eye.setOnClickListener(RegisterActivity.this);
        CountDownView tv_get_vcode = findViewById(R.id.tv_get_vcode);
        // doVcode's result is handed back to CountDownView: false when the phone check fails, true
        // once the request has been sent.
        tv_get_vcode
                .setOnClickListener(new CountDownView.OnCountDownClickListener() {

                    @Override
                    public boolean onCountDownClick(View v) {
                        return doVcode();
                    }
                });
        tv_get_vcode.setTextColor(g.api.tools.T.getColorStateList(c_gray,
                c_theme, c_theme, c_gray));

        TextView tv_bt_login = findViewById(R.id.tv_bt_login);
        tv_bt_login.setOnClickListener(RegisterActivity.this);
        tv_bt_login.setTextColor(g.api.tools.T.getColorStateList(c_theme,
                c_gray, c_gray, c_theme));

        // The register button, the login link and the eye icon all go through onClick, which
        // switches on the view id.
        findViewById(R.id.bt_register).setOnClickListener(RegisterActivity.this);


        // 用户协议
        cb_agreement = findView(R.id.cb_agreement);
        tv_agreement = findView(R.id.tv_agreement);

        final String agreementText = "\u9605\u8bfb\u5e76\u540c\u610f" +
                "\u300a\u7528\u6237\u534f\u8bae\u300b" +
                "\u548c" +
                "\u300a\u9690\u79c1\u653f\u7b56\u300b";

        SpannableStringBuilder ssb = new SpannableStringBuilder(agreementText);
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                GUtils.toWeb(RegisterActivity.this, "\u300a\u7528\u6237\u534f\u8bae\u300b", UP.getInstance().getUrl_YHXY(), null);
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                GUtils.toWeb(RegisterActivity.this, "\u300a\u9690\u79c1\u653f\u7b56\u300b", UP.getInstance().getUrl_YSZC(), null);
            }
        };
        // Fixed offsets into agreementText: a 5-char prefix, then the first 6-char title [5, 11), a
        // 1-char joiner at 11, and the second 6-char title [12, 18). Changing any literal shifts
        // these.
        ssb.setSpan(userAgreementSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(privacyPolicySpan, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clears underlining on the whole line, links included, so the links stand out by color
        // only.
        ssb.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_theme)), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_theme)), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_agreement.setText(ssb);
        // LinkMovementMethod is what makes ClickableSpan.onClick fire on taps in a TextView.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_eye:
                changeETPwdShowState();
                break;
            case R.id.bt_register:
                doRegister();
                break;
            case R.id.tv_bt_login:
                // The login link just closes this screen without setting a result.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * @Description 更改输入框文字显示状态
     */
    private void changeETPwdShowState() {
        // Compares class names: any method other than PasswordTransformationMethod counts as
        // visible and is masked again (eye icon 0). Masked text switches to
        // HideReturnsTransformationMethod, which shows it (eye icon 1).
        if (!et_pwd
                .getTransformationMethod()
                .getClass()
                .getName()
                .equals(PasswordTransformationMethod.getInstance().getClass()
                        .getName())) {
            et_pwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            iv_eye.setImageResource(R.drawable.svg_eye_0);
        } else {
            et_pwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            iv_eye.setImageResource(R.drawable.svg_eye_1);
        }
        // Swapping the transformation moves the cursor, so it is put back at the end of the text.
        et_pwd.setSelection(et_pwd.getText().length());
    }

    /**
     * @return true:验证码执行;false:验证码认证不通过
     * @Description 获取验证码
     */
    private boolean doVcode() {

        str_phone = g.api.tools.T.textViewDeleteSpace(et_phone, "");
        // Only the length is checked: 10 characters fail, 11 or more pass, and there is no upper
        // limit here.
        if (str_phone.length() < 11) {
            g.api.tools.T.showToast(this, getString(R.string.toast_phone_11_req));
            return false;
        }

        // The request is asynchronous; true is returned before any response arrives, and success
        // only shows the server's message.
        UP.getInstance().register_vcode(str_phone, new GsonCallBack<BaseBean>(this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog(), RegisterActivity.this.getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(BaseBean t) {
                dismissLoading();
                g.api.tools.T.showToast(context, t.message);
            }
        });
        return true;
    }

    /**
     * @Description 注册
     */
    private void doRegister() {
        str_phone = g.api.tools.T.textViewDeleteSpace(et_phone, "");
        str_pwd = g.api.tools.T.textViewDeleteSpace(et_pwd, "");
        str_vcode = g.api.tools.T.textViewDeleteSpace(et_vcode, "");

        // Checks run in order and stop at the first failure, so only one toast appears; the
        // agreement box is checked before any input.
        if (!cb_agreement.isChecked()) {
            g.api.tools.T.showToast(this, getString(R.string.toast_read_privacy));
            return;
        }
        if (str_phone.length() < 11) {
            g.api.tools.T.showToast(this, getString(R.string.toast_phone_11_req));
            return;
        }
        if (str_vcode.length() < 4) {
            g.api.tools.T.showToast(this, getString(R.string.toast_vcode_4_req));
            return;
        }
        // Password length must be 6 to 20 inclusive: 5 or 21 characters are rejected, while 6 and
        // 20 pass.
        if (str_pwd.length() < 6 || str_pwd.length() > 20) {
            g.api.tools.T.showToast(this, getString(R.string.toast_pwd_4_20_req));
            return;
        }


        UP.getInstance().register(str_phone, str_vcode, str_pwd, new GsonCallBack<LoginBean>(this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog(), RegisterActivity.this.getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(LoginBean t) {
                dismissLoading();
                // Login data is saved before finishing, so the caller receives RESULT_OK with that
                // data already stored.
                L.saveLoginData(context, t);
                g.api.tools.T.showToast(context, RegisterActivity.this.getString(R.string.toast_succ_register));
                RegisterActivity.this.setResult(RESULT_OK);
                RegisterActivity.this.finish();
            }
        });
    }

}
