/*
 * Generic activity that hosts one fragment, named in the intent, under an optional top bar.
 * createIntent stores the fragment class name under "fragname", its arguments under "fragargs" and
 * the bar flag. onCreate shows or hides the bar, puts the shell view from getFrameShell into
 * ll_content and sets the title from an optional "TITLE" extra. The getters expose the bar and
 * content views to other code.
 */
package g.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import g.api.app.FragmentShellActivity;
import g.api.views.systembartint.SystemBarTintManager;
import g.app.R;

/**
 * 页面基础类
 *
 */
public class TopBarActivity extends FragmentShellActivity {

	/**
	 * Intents carry this string value, not the constant's name.
	 */
	protected final static String IS_USE_TOP_BAR = "IS_UES_TOP_BAR";

	private LinearLayout ll_top_bar;
	private RelativeLayout rl_top_layout;

	private TextView tv_top_title;

	private ImageView iv_top_back;

	private ImageView iv_top_next;
	private TextView tv_top_next;
	private TextView tv_top_line;
	
    private LinearLayout ll_content;


	/**
	 * 创建Y跳转意图，也可作为直接跳转时使用的意图创建方法
	 * @param context 上下文
	 * @param cls 将要显示的Fragment
	 * @param bundle Fragment 需要的参数
	 * @param isUseTopBar 是否使用标题
	 * @return 意图
	 */
	public static Intent createIntent(Context context, Class<?> cls, Bundle bundle, boolean isUseTopBar) {
        // Returns null when isWrongClick rejects the class name or when context is null, so
        // callers must check the result; cls itself must not be null.
        if (isWrongClick(cls.getName())) return null;
		Intent intent = null;
		if (context != null) {
			intent = new Intent(context, TopBarActivity.class);
			intent.putExtra("fragname", cls.getName());
			intent.putExtra("fragargs", bundle);
			intent.putExtra(IS_USE_TOP_BAR, isUseTopBar);
		}
		return intent;
	}

	/**
	 * 创建Y跳转意图，也可作为直接跳转时使用的意图创建方法
	 * @param context 上下文
	 * @param cls 将要显示的Fragment
	 * @param bundle Fragment 需要的参数
	 * @return 意图
	 */
	public static Intent createIntent(Context context, Class<?> cls, Bundle bundle) {
		// Shows the top bar by default.
		return createIntent(context, cls, bundle, true);
	}

    /**
     * 设置状态栏背景
     */
    @Override
    protected void setSystemUIBackground(SystemBarTintManager bar) {
        bar.setStatusBarTintEnabled(true);
        // The status bar is tinted with the theme color.
        bar.setStatusBarTintColor(getResources().getColor(R.color.c_theme));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_top_bar);

		ll_top_bar = findView(R.id.ll_top_bar);
		// A missing extra defaults to true, so intents built without createIntent still show the
		// bar; GONE also frees the bar's space.
		ll_top_bar.setVisibility(getIntent().getBooleanExtra(IS_USE_TOP_BAR, true) ? View.VISIBLE : View.GONE);
		
		tv_top_title = findView(R.id.tv_top_title);
		rl_top_layout = findView(R.id.rl_top_layout);
		iv_top_back = findView(R.id.iv_top_back);
		iv_top_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		iv_top_next = findView(R.id.iv_top_next);
		tv_top_next = findView(R.id.tv_top_next);
		tv_top_line = findView(R.id.tv_top_line);
		
		ll_content = findView(R.id.ll_content);
		// The fragment shell fills the content area below the bar.
		ll_content.addView(getFrameShell(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // The title is set only when the extra is present; otherwise the layout's text stays.
        if (getIntent().hasExtra("TITLE")) tv_top_title.setText(getIntent().getStringExtra("TITLE"));
	}

	public ImageView getBackView() {
		return iv_top_back;
	}

	public ImageView getNextView() {
		return iv_top_next;
	}

	public TextView getNextTextView() {
		return tv_top_next;
	}

	public TextView getTitleView() {
		return tv_top_title;
	}

	public TextView getTopLine() {
		return tv_top_line;
	}

	public RelativeLayout getTopLayout() {
		return rl_top_layout;
	}

	public LinearLayout getContentLayout() {
		return ll_content;
	}


}
