/*
 * Main screen that hosts four tab fragments in a ViewPager, with TabContainerView drawing the tab
 * bar and switching pages. initViews builds one page entry per class in fragments, in array order,
 * and links the container to the pager; the starting page comes from the "tab" intent extra.
 * EventBus delivers GEvent tags that move the pager; the subscription is registered in onCreate
 * and removed in onDestroy.
 */
package g.app.ui;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import g.api.app.AbsTabItemFragment;
import g.api.tools.gadapter.GFragmentPagerAdapter;
import g.api.tools.gevent.GEvent;
import g.app.R;
import g.app.ui._app_update.AppUpdateUtil;
import g.app.ui._home.HomeFragment;
import g.app.ui._mine.MineFragment;
import g.app.ui._msg.MsgFragment;
import g.app.ui._order.OrderFragment;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.TabContainerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends MyBaseActivity implements ViewPager.OnPageChangeListener {

	private ViewPager mPager;
	/**
	 * Icon glyphs drawn with the typeface loaded in initViews; index i is the icon of page i,
	 * matching MAIN_MENU and fragments.
	 */
	public static String[] MAIN_MENU_ICON = new String[]{"\ue6bb", "\ue63d", "\ue7f3", "\ue7dd"};
	private final int[] TAB_COLORS = new int[]{R.color.c_gray_2,
			R.color.c_theme};
	public static String[] MAIN_MENU = new String[]{"\u9996\u9875", "\u8ba2\u5355",
			"\u6d88\u606f", "\u6211\u7684"};


	/**
	 * Array order fixes the page positions that setCurrent and onEvent use by number.
	 */
	private final Class[] fragments = {HomeFragment.class, OrderFragment.class,
			MsgFragment.class, MineFragment.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);

		setContentView(R.layout.activity_main);
		initViews();

        AppUpdateUtil.checkAppUpdate(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void initViews() {
		GFragmentPagerAdapter pagerAdapter = new GFragmentPagerAdapter<>(
				MainActivity.this, getSupportFragmentManager());
		mPager = findViewById(R.id.tab_pager);
		mPager.setAdapter(pagerAdapter);
		List<GFragmentPagerAdapter.GFragmentPageInfo> list = new ArrayList<GFragmentPagerAdapter.GFragmentPageInfo>();
		for (int i = 0; i < fragments.length; i++) {
			Bundle b = new Bundle();
			// Only page 0 is flagged as the default tab; every page gets its own index under
			// "DATA".
			if (i == 0) {
				b.putBoolean(AbsTabItemFragment.TAB_IS_DEFAULT, true);
			}
			b.putSerializable("DATA", i);
			GFragmentPagerAdapter.GFragmentPageInfo pi = new GFragmentPagerAdapter.GFragmentPageInfo(i,
					"" + i, fragments[i], b);

			list.add(pi);
		}
		pagerAdapter.setDatas(list);
		pagerAdapter.notifyDataSetChanged();

		TabContainerView vcontainer = findViewById(R.id.ll_tab_container);

		vcontainer.setOnPageChangeListener(this);

		// The font file must exist in assets under this exact name; createFromAsset throws
		// otherwise.
		Typeface iconTypeface = Typeface.createFromAsset(getAssets(), "font_2214864_kg17s8px4nr.ttf");

		vcontainer.initContainer(MAIN_MENU, MAIN_MENU_ICON, TAB_COLORS, iconTypeface, true);
		vcontainer.setContainerLayout(R.layout.tab_container_view, R.id.tv_tab_icon, R.id.tv_tab_text);
		vcontainer.setViewPager(mPager);

		// The starting page comes from the "tab" extra and is 0 when the extra is absent;
		// ViewPager clamps out-of-range values to the first or last page.
		mPager.setCurrentItem(getIntent().getIntExtra("tab", 0));
	}

	public void setCurrent(int cur) {
		mPager.setCurrentItem(cur);
	}


	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {


	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}


	//退出确认
	@Override
	public void onBackPressed() {
		// When this check returns true, a toast is shown and the activity stays; otherwise the
		// default back handling runs.
		if (g.api.tools.T.isOverWhenPressAgain(2000L)) {
			g.api.tools.T.showToast(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa");
		} else {
			super.onBackPressed();
		}
	}

	@Subscribe
	public void onEvent(GEvent event) {
		// REPUBLISH and TO_HOME both select page 0; tags not listed here are ignored.
		if (event == null) {
			return;
		}
		if (event.checkTag(this, "REPUBLISH")) {
			setCurrent(0);
		} else if (event.checkTag(this, "TO_HOME")) {
			setCurrent(0);
		} else if (event.checkTag(this, "TO_ORDER")) {
			setCurrent(1);
		} else if (event.checkTag(this, "TO_MESSAGE")) {
			setCurrent(2);
		}
	}

}
