/*
 * Runs the order tab screen as a view pager of eleven OLFragment pages. Each page is titled from
 * REQ_PUB_TYPE_STR and gets its own tab index under "DATA", and the first page is flagged as the
 * default tab. The root view is inflated once and reused on later onCreateView calls. The fragment
 * listens on the default EventBus from onCreate until onDestroy. A "TO_ORDER" event posts
 * "REFRESH_ORDER" and returns to the first tab, and the search icon opens OrderSearchActivity.
 */
package g.app.ui._order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import g.api.app.AbsTabItemFragment;
import g.api.tools.T;
import g.api.tools.gadapter.GFragmentPagerAdapter;
import g.api.tools.gevent.GEvent;
import g.api.tools.gevent.GEventStatus;
import g.app.R;
import g.app.ui._order_list.OLFragment;
import g.app.ui.base.MyBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends MyBaseFragment implements View.OnClickListener {
    private View rootView;
    private TabLayout tb_title;
    private ViewPager vp_order;
    private GFragmentPagerAdapter adapter;

    /**
     * Tab titles, in pager order; the page at position i is built from entry i, so adding a title
     * adds a page.
     */
    private final String[] REQ_PUB_TYPE_STR = {"全部", "待报价", "待指派", "待托管费用", "服务中", "待确认验收", "待评价", "交易成功", "交易关闭", "退款/仲裁订单", "退款完成"};
    /**
     * Parallel to the titles, index for index, with the same eleven entries.
     */
    private final String[] REQ_PUB_TYPE = {"", "0", "1", "2", "3", "5", "8", "9", "-1", "10", "11"};
    private int REQ_PUB_INDEX = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and setup run only on the first call, so the pager and adapter survive later
        // view recreation; T.getNoParentView is applied to the cached view on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order, container, false);
            setup(rootView);
        }
        return T.getNoParentView(rootView);
    }

    private void setup(View rootView) {
        ((TextView) (rootView.findViewById(R.id.tv_top_title))).setText("订单");
        rootView.findViewById(R.id.iv_top_search).setOnClickListener(this);
        rootView.findViewById(R.id.iv_top_filter).setOnClickListener(this);

        tb_title = rootView.findViewById(R.id.tb_title);
        vp_order = rootView.findViewById(R.id.vp_order);

        // Child fragment manager, because the pages are nested inside this fragment.
        adapter = new GFragmentPagerAdapter(rootView.getContext(), getChildFragmentManager());
        vp_order.setAdapter(adapter);

        List datas = new ArrayList();
        for (int i = 0; i < REQ_PUB_TYPE_STR.length; i++) {
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putBoolean(AbsTabItemFragment.TAB_IS_DEFAULT, true);
            }
            // Each page gets only its position under "DATA", e.g. the third tab receives 2.
            bundle.putSerializable("DATA", i);
            datas.add(new GFragmentPagerAdapter.GFragmentPageInfo(i, REQ_PUB_TYPE_STR[i], OLFragment.class, bundle));
        }
        // Data is set and announced before the tab strip is bound, so setupWithViewPager finds all
        // eleven pages.
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
        tb_title.setupWithViewPager(vp_order);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_search:
                startActivity(new Intent(getActivity(), OrderSearchActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEvent(GEvent event) {
        if (event == null) {
            return;
        }
        if (event.checkTag(getActivity(), "TO_ORDER")) {
            // Acts only once the pager has pages.
            if (adapter.getCount() > 0) {
                // The refresh event goes out before the pager returns to the first tab.
                new GEvent(getActivity(), "REFRESH_ORDER").postWithType(GEventStatus.SUCC);
                vp_order.setCurrentItem(0);
            }
        }
    }
}
