/*
 * Splash screen that loads category, dictionary and region data, then either asks for privacy
 * consent on first run or goes straight to a timed hand-off to the main or login screen. The
 * hand-off runs on a Handler: message 50 polls the canGoNext gate every 100 ms, and once the gate
 * is open it schedules message 100 so that at least 2500 ms pass in total. Message 100 calls
 * goNextPage. The first-run flag lives in SCache under "app_is_first_use" and is cleared only when
 * the user accepts the dialog. onDestroy clears the queue and nulls the handler, which both
 * navigation methods check before posting.
 */
package g.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import g.api.tools.cache.SCache;
import g.app.R;
import g.app.ct.L;
import g.app.dr.BaseData;
import g.app.dr.UP;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.common.Simple2BtnDialogFragment;
import g.app.util.AmapUtils;
import g.app.util.GUtils;

public class LogoActivity extends MyBaseActivity {

	/**
	 * Main-thread handler for messages 50 and 100 and for the delayed finish; it is null after
	 * onDestroy.
	 */
	private Handler handler;
	private SCache cache;
	/**
	 * Gate read by message 50; while it is false, polling continues in 100 ms steps.
	 */
	private boolean canGoNext = false;
	/**
	 * Milliseconds already spent polling, subtracted from the 2500 ms minimum before navigation.
	 */
	private long waitTimeInMills = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo);

		// Called before the handler or the dialog is set up.
		BaseData.initCategoryData(this);
		BaseData.initDictData(this);
		BaseData.initRegionData(this);


		handler = new Handler(Looper.myLooper()) {

			@Override
			public void dispatchMessage(Message msg) {
				super.dispatchMessage(msg);
				// super.dispatchMessage runs first, so posted Runnables such as the delayed finish
				// still run through the default dispatch; the switch acts only on what codes 50
				// and 100.
				switch (msg.what) {
					case 50:
						if (canGoNext) {
							// Example: after 8 polls waitTimeInMills is 800, so 100 is sent 1700
							// ms later; at 2500 or more it is sent at once.
							if (waitTimeInMills < 2500) {
								sendEmptyMessageDelayed(100, 2500 - waitTimeInMills);
							} else {
								sendEmptyMessage(100);
							}
						} else {
							waitTimeInMills += 100;
							sendEmptyMessageDelayed(50, 100);
						}
						break;
					case 100:
						goNextPage();
						break;
				}
			}

		};

		// Set before either branch sends 50, so the first 50 finds the gate open with
		// waitTimeInMills at 0 and schedules 100 after 2500 ms.
		canGoNext = true;
		cache = new SCache(LogoActivity.this);
		// Defaults to true, so a missing key shows the consent dialog; declining leaves it true,
		// so the dialog appears again on the next launch.
		if (cache.getBoolean("app_is_first_use", true)) {

			// 第一次使用APP,需要阅读指导页
			showPrivacyDialog();

		} else {
			// 已经使用过APP
			handler.sendEmptyMessage(50);
		}
	}

	@Override
	protected void onDestroy() {
		// Queued navigation is dropped with this instance, so a recreated one navigates alone.
		// toLogin and toMain test for null, so no delayed finish is posted after destruction.
		handler.removeCallbacksAndMessages(null);
		handler = null;
		super.onDestroy();
	}

	private void goNextPage() {
		if (L.hasLoginData(this)) {
			toMain();
		} else {
			toLogin();
		}
	}

	private void toLogin() {
		// Returns once finish() has been called, so a repeated message 100 after the immediate
		// finish below does not start LoginActivity a second time.
		if (isFinishing()) {
			return;
		}
		Intent i = new Intent();
		i.setClass(LogoActivity.this, LoginActivity.class);
		startActivity(i);
		finish();
		if (handler != null) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 500);
		}

	}

	private void toMain() {
		if (isFinishing()) {
			return;
		}
		// Called only on this path, just before MainActivity is started.
		AmapUtils.privacyComplianceSimple(this);

		Intent i = new Intent();
		i.setClass(LogoActivity.this, MainActivity.class);
		startActivity(i);
		// Here the only finish is the delayed one, so this activity stays for 500 ms after
		// MainActivity starts.
		if (handler != null) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 500);
		}

	}

	/**
	 * 显示隐私政策 Dialog
	 */
	private void showPrivacyDialog() {

		// Its length is the start offset of the first link span, so the app name inserted here
		// shifts both spans with it.
		final String textBeforeLinks = "\u6b22\u8fce\u4f7f\u7528"
				+ getString(R.string.app_name)
				+ "APP\uff0c\u4e3a\u4e86\u66f4\u597d\u7684\u4fdd\u62a4\u60a8\u7684\u4e2a\u4eba\u6743\u76ca\uff0c\u8bf7\u5148\u5145\u5206\u9605\u8bfb\u5e76\u7406\u89e3";
		final String textAfterLinks = "\u7684\u5168\u90e8\u5185\u5bb9\uff0c\u540c\u610f\u5e76\u63a5\u53d7\u5168\u90e8\u6761\u6b3e\u540e\u5f00\u59cb\u4f7f\u7528"
				+ getString(R.string.app_name)
				+ "APP\u548c\u6211\u4eec\u7684\u670d\u52a1"
				+ "\u3002\n\n1\u3001\u4e3a\u4e86\u66f4\u597d\u7684\u63d0\u4f9b\u6ce8\u518c\u767b\u5f55\u3001\u53d1\u5e03\u4fe1\u606f\u7b49\u670d\u52a1\u7684\u5177\u4f53\u529f\u80fd\u9700\u8981\uff0c\u6536\u96c6\u5fc5\u8981\u7684\u7528\u6237\u4fe1\u606f\uff1b"
				+ "\n\n2\u3001\u672a\u7ecf\u60a8\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u4ece\u7b2c\u4e09\u65b9\u5904\u83b7\u53d6\u3001\u5171\u4eab\u6216\u5411\u5176\u63d0\u4f9b\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff1b"
				+ "\n\n3\u3001\u60a8\u53ef\u4ee5\u67e5\u8be2\u3001\u66f4\u6b63\u3001\u5220\u9664\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u6211\u4eec\u4e5f\u63d0\u4f9b\u8d26\u53f7\u6ce8\u9500\u7684\u6e20\u9053\u3002";

		// Layout: textBeforeLinks, the first bracketed title, one joining character, the second
		// bracketed title, then textAfterLinks.
		final String fullText = textBeforeLinks + "\u300a\u7528\u6237\u534f\u8bae\u300b"
				+ "\u548c" + "\u300a\u9690\u79c1\u653f\u7b56\u300b"
				+ textAfterLinks;

		SpannableStringBuilder spandStr = new SpannableStringBuilder(fullText);
		// Each link opens a web page through GUtils.toWeb, with the bracketed title and a URL
		// taken from UP.
		ClickableSpan userAgreementSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				GUtils.toWeb(LogoActivity.this, "\u300a\u7528\u6237\u534f\u8bae\u300b",
						UP.getInstance().getUrl_YHXY(), null);
			}
		};
		ClickableSpan privacyPolicySpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				GUtils.toWeb(LogoActivity.this, "\u300a\u9690\u79c1\u653f\u7b56\u300b",
						UP.getInstance().getUrl_YSZC(), null);
			}
		};
		// Offsets assume both bracketed titles are 6 chars with a 1-char joiner between them. With
		// textBeforeLinks of length n, the links cover [n, n+6) and [n+7, n+13). Editing those literals
		// means editing 6 and 1.
		spandStr.setSpan(userAgreementSpan, textBeforeLinks.length(), textBeforeLinks.length() + 6,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		spandStr.setSpan(privacyPolicySpan, textBeforeLinks.length() + 6 + 1,
				textBeforeLinks.length() + 6 + 1 + 6,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Anonymous UnderlineSpan whose draw-state hook clears underlining over the whole text,
		// the links included.
		spandStr.setSpan(new UnderlineSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(false);
			}
		}, 0, fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The theme color is applied only to the two ranges that carry the clickable spans.
		spandStr.setSpan(new ForegroundColorSpan(getResources().getColor(
						R.color.c_theme)), textBeforeLinks.length(),
				textBeforeLinks.length() + 6,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		spandStr.setSpan(new ForegroundColorSpan(getResources().getColor(
						R.color.c_theme)), textBeforeLinks.length() + 6 + 1,
				textBeforeLinks.length() + 6 + 1 + 6,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		Simple2BtnDialogFragment simple2BtnDialogFragment = new Simple2BtnDialogFragment();
		simple2BtnDialogFragment.setTitle("\u4e2a\u4eba\u4fe1\u606f\u4fdd\u62a4\u6307\u5f15");
		simple2BtnDialogFragment.setContent(spandStr);
		simple2BtnDialogFragment.setBtnText1("\u4e0d\u540c\u610f");
		simple2BtnDialogFragment.setBtnText2("\u540c\u610f");
		// Not cancelable, so back presses and outside taps do not dismiss it; only the two buttons
		// decide.
		simple2BtnDialogFragment.setCancelable(false);
		// Declining finishes the activity without touching the flag or the handler, so no
		// navigation happens.
		simple2BtnDialogFragment.setOnClickListenerCancel(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Accepting stores the flag first, then starts the same timed hand-off that returning
		// users get.
		simple2BtnDialogFragment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cache.putBoolean("app_is_first_use", false);
				handler.sendEmptyMessage(50);
			}
		});
		simple2BtnDialogFragment.show(getSupportFragmentManager());
	}
}
