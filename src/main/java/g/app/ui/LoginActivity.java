/*
 * Runs a login screen with two tabs, password login and verification-code login, each with its own
 * phone field, agreement checkbox and submit button. setup() wires the views, keeps the two phone
 * fields and the two checkboxes mirrored, restores cached input and builds the clickable agreement
 * text; onClick dispatches the button taps. Each login validates its input locally, calls the UP
 * singleton with a GsonCallBack, and on success caches the phone, saves the login data through L
 * and opens MainActivity. Registration is started for a result, so a successful sign-up also ends
 * in MainActivity.
 */
package g.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;

import g.api.tools.T;
import g.api.tools.cache.SCache;
import g.app.R;
import g.app.ct.C;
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
 * 登录 Activity
 */
public class LoginActivity extends MyBaseActivity implements View.OnClickListener {
	private LinearLayout ll_tab_pwd;
	private LinearLayout ll_tab_vcode;

	/*密码登录*/
	private EditText et_pwd_phone;
	/**
	 * The str_ fields hold values read from the fields at submit time. The asynchronous success
	 * callbacks read them later, when they write the phone to the cache.
	 */
	private String str_pwd_phone;
	private EditText et_pwd_pwd;
	private String str_pwd_pwd;
	private ImageView iv_eye;

	/*验证码登录*/
	private EditText et_vcode_phone;
	private String str_vcode_phone;
	private EditText et_vcode_vcode;
	private String str_vcode_vcode;

	private CheckBox cb_agreement_pwd;
	private TextView tv_agreement_pwd;
	private CheckBox cb_agreement_vcode;
	private TextView tv_agreement_vcode;

	/**
	 * Created in setup(). It restores the last phone numbers into the fields and receives them
	 * again after a successful login.
	 */
	private  SCache sCache;

	/**
	 * Holds the most recently created loading dialog from the two login requests.
	 */
	private DialogFragment loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		setup();
	}

	private void setup(){
		//顶部图片设置
		ImageView iv_top = findViewById(R.id.iv_login_top);
		// Ties the header image height to the screen width: a 1080-pixel-wide screen gives 1080 /
		// 1.6 = 675, and the app-name block gets 60% of that, 405.
		iv_top.getLayoutParams().height = (int) (getResources().getDisplayMetrics().widthPixels / 1.6f);
		LinearLayout ll_app_name = findViewById(R.id.ll_app_name);
		ll_app_name.getLayoutParams().height = (int)(iv_top.getLayoutParams().height * 0.6f);

		//Tab设置
		TabLayout tb_title = findViewById(R.id.tb_title);
		TabLayout.Tab tab1 = tb_title.newTab();
		tab1.setText(R.string.txt_login_by_pwd);
		tb_title.addTab(tab1);
		TabLayout.Tab tab2 = tb_title.newTab();
		tab2.setText(R.string.txt_login_by_vcode);
		tb_title.addTab(tab2);
		//手机号输入框统一回调
		TextWatcher phoneWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			@Override
			public void afterTextChanged(Editable editable) {
				// The equality checks stop a loop. setText on the other field fires this same
				// watcher again, and only the comparison ends the recursion. Typing "1" in the
				// password tab copies "1" to the code tab; the watcher then runs again, finds both
				// fields equal and stops.
				if (!et_pwd_phone.getText().toString().equals(editable.toString())) {
					et_pwd_phone.setText(editable);
				}
				if (!et_vcode_phone.getText().toString().equals(editable.toString())) {
					et_vcode_phone.setText(editable);
				}
			}
		};

		ll_tab_pwd = findViewById(R.id.ll_tab_pwd);
		ll_tab_vcode = findViewById(R.id.ll_tab_vcode);
		// Only the password panel starts visible. Tabs toggle the panels with INVISIBLE, so the
		// hidden one still keeps its layout space.
		ll_tab_pwd.setVisibility(View.VISIBLE);
		tb_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Positions 0 and 1 follow the order in which the tabs were added above.
				if (tab.getPosition() == 0) {
					ll_tab_pwd.setVisibility(View.VISIBLE);
					ll_tab_vcode.setVisibility(View.INVISIBLE);
				} else if (tab.getPosition() == 1) {
					ll_tab_pwd.setVisibility(View.INVISIBLE);
					ll_tab_vcode.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		//密码登录初始化
		et_pwd_phone = findViewById(R.id.et_pwd_phone);
		et_pwd_phone.addTextChangedListener(phoneWatcher);
		et_pwd_pwd = findViewById(R.id.et_pwd_pwd);
		// The field starts masked; changeETPwdShowState decides the next state from the current
		// transformation method.
		et_pwd_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
		iv_eye = findViewById(R.id.iv_eye);
		iv_eye.setOnClickListener(this);
		//注册
		TextView tv_bt_pwd_reg = findViewById(R.id.tv_bt_pwd_reg);
		tv_bt_pwd_reg.setOnClickListener(this);
		tv_bt_pwd_reg.setTextColor(
				T.getColorStateList(c_theme, c_gray, c_gray, c_theme));
		//重置
		TextView tv_bt_pwd_reset = findViewById(R.id.tv_bt_pwd_reset);
		tv_bt_pwd_reset.setOnClickListener(this);
		tv_bt_pwd_reset.setTextColor(
				T.getColorStateList(c_theme, c_gray, c_gray, c_theme));
		//登录
		findViewById(R.id.bt_pwd_login).setOnClickListener(this);

		//验证码登录初始化
		et_vcode_phone = findViewById(R.id.et_vcode_phone);
		et_vcode_vcode = findViewById(R.id.et_vcode_vcode);
		et_vcode_phone.addTextChangedListener(phoneWatcher);
		//注册
		TextView tv_bt_vcode_reg = findViewById(R.id.tv_bt_vcode_reg);
		tv_bt_vcode_reg.setOnClickListener(this);
		tv_bt_vcode_reg.setTextColor(
				T.getColorStateList(c_theme, c_gray, c_gray, c_theme));
		//倒计时
		CountDownView tv_get_vcode = findViewById(R.id.tv_get_vcode);
		// doVcode's result is passed back to the CountDownView; it is false when the phone is too
		// short and no request is sent.
		tv_get_vcode.setOnClickListener(new CountDownView.OnCountDownClickListener() {
			@Override
			public boolean onCountDownClick(View view) {
				return doVcode();
			}
		});
		tv_get_vcode.setTextColor(
				T.getColorStateList(c_gray, c_theme, c_theme, c_gray));
		//登录
		findViewById(R.id.bt_vcode_login).setOnClickListener(this);

		//恢复上次输入
		sCache = new SCache(this);
		// Both watchers are already attached, so restoring the password-tab phone also copies it
		// into the code tab. The code tab's cached phone is used only when the first is empty, and
		// the watcher then mirrors it back.
		et_pwd_phone.setText(sCache.getString("et_pwd_phone", ""));
		// A successful password login stores an empty string under this key, so after such a login
		// this field starts empty.
		et_pwd_pwd.setText(sCache.getString("et_pwd_pwd", ""));
		if(T.isEmpty(et_pwd_phone.getText())) {
			et_vcode_phone.setText(sCache.getString("et_vcode_phone", ""));
		}

		//隐私协议
		cb_agreement_pwd = findView(R.id.cb_agreement_pwd);
		tv_agreement_pwd = findView(R.id.tv_agreement_pwd);
		cb_agreement_vcode = findView(R.id.cb_agreement_vcode);
		tv_agreement_vcode = findView(R.id.tv_agreement_vcode);
		//双向绑定
		cb_agreement_pwd.setOnCheckedChangeListener((v, b) -> cb_agreement_vcode.setChecked(b));
		cb_agreement_vcode.setOnCheckedChangeListener((v, b) -> cb_agreement_pwd.setChecked(b));
		//内容点击
		String agree = "阅读并同意《用户协议》和《隐私政策》";
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(agree);
		ClickableSpan userAgreement = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				GUtils.toWeb(LoginActivity.this, "《用户协议》", UP.getInstance().getUrl_YHXY(), null);
			}
		};
		ClickableSpan privatePolicy = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				GUtils.toWeb(LoginActivity.this, "《隐私政策》", UP.getInstance().getUrl_YSZC(), null);
			}
		};
		// The agreement text is 18 characters. Range 5–11 covers the first bracketed title,
		// brackets included, and 12–18 covers the second. Changing the wording means recalculating
		// these indices and the color ranges below.
		spannableStringBuilder.setSpan(userAgreement, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(privatePolicy, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// This span covers the whole text and clears underlining in its draw state, so the link
		// titles show only the theme color.
		spannableStringBuilder.setSpan(new UnderlineSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				//去掉下划线
				ds.setUnderlineText(false);
			}
		}, 0, agree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_theme)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_theme)), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Both tabs share the same span builder, so the two agreement texts look and behave the
		// same.
		tv_agreement_pwd.setText(spannableStringBuilder);
		tv_agreement_vcode.setText(spannableStringBuilder);
		// Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
		tv_agreement_pwd.setMovementMethod(LinkMovementMethod.getInstance());
		tv_agreement_vcode.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_pwd_login:
				//密码登录
				doPwdLogin();
				break;
			case R.id.iv_eye:
				//密码显示切换
				changeETPwdShowState();
				break;
			case R.id.tv_bt_pwd_reg:
			case R.id.tv_bt_vcode_reg:
				//注册
				toRegister();
				break;
			case R.id.tv_bt_pwd_reset:
				//重置
				toReset();
				break;
			case R.id.bt_vcode_login:
				//验证码登录
				doVcodeLogin();
				break;
			default:
				break;
		}
	}

	/****************密码登录****************/
	private void changeETPwdShowState() {
		// Compares the current transformation's class name with PasswordTransformationMethod. If
		// they differ the text is visible, so it is masked again and the closed-eye icon is shown;
		// otherwise the text is revealed.
		if (!et_pwd_pwd.getTransformationMethod().getClass().getName()
				.equals(PasswordTransformationMethod.getInstance().getClass().getName())) {//true为正在显示
			et_pwd_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
			iv_eye.setImageResource(R.drawable.svg_eye_0);
		} else {//false为正在隐藏
			et_pwd_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
			iv_eye.setImageResource(R.drawable.svg_eye_1);
		}
		// Puts the cursor back at the end of the password after the display mode changes.
		et_pwd_pwd.setSelection(et_pwd_pwd.getText().length());

	}

	private void doPwdLogin() {
		// Checks run in order: agreement, then phone, then password, and only the first failure is
		// shown.
		str_pwd_phone = T.textViewDeleteSpace(et_pwd_phone, "");
		str_pwd_pwd = T.textViewDeleteSpace(et_pwd_pwd, "");
		if (!cb_agreement_pwd.isChecked()) {
			T.showToast(this, getString(R.string.toast_read_privacy));
			return;
		}
		// Only a minimum of 11 characters is enforced here; longer input passes.
		if (str_pwd_phone.length() < 11) {
			T.showToast(this, getString(R.string.toast_phone_11_req));
			return;
		}
		// Accepts 6 to 20 characters: 5 and 21 are rejected, 6 and 20 pass.
		if(str_pwd_pwd.length() < 6 || str_pwd_pwd.length() > 20) {
			T.showToast(this, getString(R.string.toast_pwd_4_20_req));
			return;
		}

		// The request is asynchronous. onStart shows the loading dialog and onDoSuccess dismisses
		// it before caching and navigating.
		UP.getInstance().login_by_pwd(str_pwd_phone, str_pwd_pwd, new GsonCallBack<LoginBean>(this) {
			@Override
			public void onStart() {
				super.onStart();
				loading = LoadingDialogFragment.createDialog("登录中");
				showLoading(loading, getSupportFragmentManager());
			}

			@Override
			protected void onDoSuccess(LoginBean data) {
				dismissLoading();
				//保存输入 (only the phone; the password is not kept, and one kept earlier is wiped)
				sCache.putString("et_pwd_phone", str_pwd_phone);
				sCache.putString("et_pwd_pwd", "");
				//保存登陆信息并记录在案
				L.saveLoginData(context, data);
				//跳转
				T.showToast(context, getString(R.string.toast_succ_login));
				toMain();
			}
		});
	}

	/****************验证码登录****************/
	private boolean doVcode() {
		// Sending a code checks only the phone length, not the agreement checkbox.
		str_vcode_phone = T.textViewDeleteSpace(et_vcode_phone, "");
		if (str_vcode_phone.length() < 11) {
			T.showToast(this, getString(R.string.toast_phone_11_req));
			return false;
		}
		// On success the toast shows the message field of the server response.
		UP.getInstance().login_vcode(str_vcode_phone, new GsonCallBack<BaseBean>(this) {
			@Override
			public void onStart() {
				super.onStart();
				showLoading(LoadingDialogFragment.createDialog(), getSupportFragmentManager());
			}

			@Override
			protected void onDoSuccess(BaseBean data) {
				dismissLoading();
				T.showToast(context, data.message, true);
			}
		});
		// Returns true as soon as the request is issued, before any response arrives.
		return true;
	}

	private void doVcodeLogin() {
		// Checks run in order: agreement, then phone of at least 11 characters, then a code of at
		// least 4 characters.
		str_vcode_phone = T.textViewDeleteSpace(et_vcode_phone, "");
		str_vcode_vcode = T.textViewDeleteSpace(et_vcode_vcode, "");
		if (!cb_agreement_vcode.isChecked()) {
			T.showToast(this, getString(R.string.toast_read_privacy));
			return;
		}
		if (str_vcode_phone.length() < 11) {
			T.showToast(this, getString(R.string.toast_phone_11_req));
			return;
		}
		if (str_vcode_vcode.length() < 4) {
			T.showToast(this, getString(R.string.toast_vcode_4_req));
			return;
		}

		UP.getInstance().login_by_vcode(str_vcode_phone, str_vcode_vcode, new GsonCallBack<LoginBean>(this) {
			@Override
			public void onStart() {
				super.onStart();
				loading = LoadingDialogFragment.createDialog("登录中");
				showLoading(loading, getSupportFragmentManager());
			}

			@Override
			protected void onDoSuccess(LoginBean data) {
				dismissLoading();
				//保存输入
				sCache.putString("et_vcode_phone", str_vcode_phone);
				//保存登陆信息并记录在案
				L.saveLoginData(context, data);
				//跳转
				T.showToast(context, getString(R.string.toast_succ_login));
				toMain();
			}
		});
	}

	/****************注册****************/
	private void toRegister() {
		Intent intent = new Intent();
		intent.setClass(this, RegisterActivity.class);
		// The request code lets onActivityResult recognize the return from registration.
		startActivityForResult(intent, C.REQ_CODE_REGISTER);
	}

	/****************重置密码****************/
	private void toReset() {
		Intent intent = new Intent();
		intent.setClass(this, ResetPwdActivity.class);
		// Started without a request code, so its result does not reach onActivityResult.
		startActivity(intent);
	}

	private void toMain() {
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		startActivity(intent);
		// This activity finishes 200 ms after MainActivity is started, on the thread that created
		// the Handler.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, 200);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or non-OK return from any started activity is ignored.
		if (RESULT_OK != resultCode) return;
		switch (requestCode) {
			// A successful registration goes straight to MainActivity without a separate login.
			case C.REQ_CODE_REGISTER:
				toMain();
				break;
			default:
				break;
		}
	}
}
