/*
 * Shows one tab of the order list, filtered by an order status chosen from the tab index in the
 * fragment arguments, with pull-to-refresh and automatic paged loading. Both refresh paths go
 * through onRefresh, which sets the page number and sends a request. MyGsonCallBack then replaces
 * or appends the rows and settles the refresh and load-more widgets. The list also reloads after a
 * successful order operation or detail screen returns, and on a REFRESH_ORDER event for the first
 * two tabs.
 */
package g.app.ui._order_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import g.api.app.AbsTabItemFragment;
import g.api.tools.T;
import g.api.tools.gevent.GEvent;
import g.api.views.loadmoreview.LoadMoreContainer;
import g.api.views.loadmoreview.LoadMoreHandler;
import g.api.views.loadmoreview.LoadMoreListViewContainer;
import g.api.views.pull2refreshview.PtrDefaultHandler;
import g.api.views.pull2refreshview.PtrFrameLayout;
import g.api.views.pull2refreshview.PtrHandler;
import g.app.R;
import g.app.ct.C;
import g.app.dr.UP;
import g.app.dr.bean.OrderBean;
import g.app.ui._order._OPackage;
import g.app.ui._order_detail.ODActivity;
import g.app.ui._order_detail._ODPackage;
import g.app.ui.base.MyBaseFragment;
import g.app.util.GUtils;
import g.app.util.GsonCallBack;
import g.support.list.MyLoadMoreFooterView;
import g.support.list.MyPTRRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OLFragment extends MyBaseFragment implements OLAdapter.OnNextButtonClickListener, AdapterView.OnItemClickListener {
    private View rootView;
    private MyPTRRefreshLayout ptr_refresh;
    private LoadMoreListViewContainer load_more_container;
    private ListView lv_list;
    private OLAdapter adapter;
    /**
     * Pages are counted from 1. The count resets to 1 on a refresh, goes up by one before each
     * load-more request, and goes back down if that request fails.
     */
    private int mPageNum = 1;

    //按标签页索引对应的订单状态
    private final String[] REQ_PUB_TYPE = {"", "0", "1", "2", "3", "5", "8", "9", "-1", "10", "11"};
    /**
     * Indexes REQ_PUB_TYPE, so a tab index above 10 would throw when onRefresh reads the array.
     */
    private int REQ_PUB_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so the fragment gets
        // events for its whole lifetime, even while its view is gone.
        EventBus.getDefault().register(this);
        // Bundle.getInt returns 0 when TAB_ID is missing, which selects the unfiltered first tab.
        // getArguments itself must not be null.
        REQ_PUB_INDEX = getArguments().getInt(AbsTabItemFragment.TAB_ID);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and set up only once. Later calls return the cached view, so the list
        // and its data survive the view being recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ol_order_list, container, false);
            setup(rootView);
        }
        return T.getNoParentView(rootView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results refresh. 1000 comes from order operations and
        // REQ_CODE_ORDER_DETAIL from the detail page opened in onItemClick.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000:
            case C.REQ_CODE_ORDER_DETAIL:
                ptr_refresh.doRefreshFirst();
                break;
        }
    }

    private void setup(View view) {
        ptr_refresh = view.findViewById(R.id.ptr_refresh);
        GUtils.setDefaultPTR(ptr_refresh, this);
        ptr_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh(false, true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull check runs against lv_list rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_list, header);
            }
        });

        //LoadMore
        load_more_container = view.findViewById(R.id.load_more_container);
        load_more_container.setAutoLoadMore(true);
        MyLoadMoreFooterView footerView = new MyLoadMoreFooterView(load_more_container.getContext()) {
            @Override
            public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
                // The footer stays visible in both cases and shows the end-of-list text only when
                // no more pages remain.
                if (hasMore) {
                    loadingLayout.setVisibility(VISIBLE);
                    loadingLayout.setResult("");
                } else {
                    loadingLayout.setVisibility(VISIBLE);
                    loadingLayout.setResult("没有更多订单了");
                }
            }
        };
        load_more_container.setLoadMoreView(footerView);
        load_more_container.setLoadMoreUIHandler(footerView);
        load_more_container.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer container) {
                onRefresh(true, false);
            }
        });

        //适配器
        adapter = new OLAdapter(getActivity());
        adapter.setOnNextButtonClickListener(this);
        lv_list = view.findViewById(R.id.lv_list);
        GUtils.setupDivider(lv_list);
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(this);

        // The first load starts as soon as setup finishes.
        ptr_refresh.doRefreshFirst();
    }

    //外部调用刷新
    public void doRefresh() {
        ptr_refresh.doRefreshFirst();
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {
        // Nothing is requested without an activity, because the callback needs it as its context.
        if (getActivity() == null) {
            return;
        }
        // For example, after two load-mores the page is 3, and a pull-down sets it back to 1.
        if (isLoadMore) {
            mPageNum++;
        } else {
            mPageNum = 1;
        }

        _OPackage.OrderRequestData data = new _OPackage.OrderRequestData();
        // Tab 0 sends an empty string, meaning no status filter. Any other tab sends its status as
        // a number; for example, tab 3 sends "2" parsed to 2.
        if ("".equals(REQ_PUB_TYPE[REQ_PUB_INDEX])) {
            data.order_status = "";
        } else {
            data.order_status = Integer.parseInt(REQ_PUB_TYPE[REQ_PUB_INDEX]);
        }
        UP.getInstance().orders(mPageNum, null, data, new OLFragment.MyGsonCallBack(getActivity(), isLoadMore));
    }

    private class MyGsonCallBack extends GsonCallBack<OrderBean> {
        private boolean isLoadMore;

        public MyGsonCallBack(Context context, boolean isLoadMore) {
            super(context);
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onDoSuccess(OrderBean bean) {
            // Stays false for an empty page, so the footer reports that there are no more orders.
            boolean hasMore = false;

            // An empty response clears the list; an empty load-more page keeps the rows shown.
            if (bean.orders == null || T.isEmpty(bean.orders.data)) {
                //列表为空
                if (!isLoadMore) {
                    adapter.setDatas(null);
                    ptr_refresh.setResultState(101);
                }
            } else {
                //有数据
                if (adapter.getDatas() == null || mPageNum == 1) {
                    adapter.setDatas(bean.orders.data);
                } else {
                    List<OrderBean.Order> datas = adapter.getDatas();
                    datas.addAll(bean.orders.data);
                    adapter.setDatas(datas);
                }
                hasMore = GUtils.hasMorePage(mPageNum, bean.orders.per_page, bean.orders.total);
                ptr_refresh.setResultState(100);
            }

            // These steps run for both empty and non-empty results, so the refresh and load-more
            // indicators always settle.
            adapter.notifyDataSetChanged();
            load_more_container.loadMoreFinish(false, hasMore);
            ptr_refresh.refreshComplete();
            dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            // A refresh failure empties the list and shows the error in the refresh layout. A
            // load-more failure keeps the rows, reports through the footer and steps the page
            // back, so the next try asks for the same page.
            if (!isLoadMore) {
                adapter.setDatas(null);
                adapter.notifyDataSetChanged();
                GUtils.setDefaultPTRError(ptr_refresh, msg, null);
            } else {
                mPageNum--;
                super.onFailure(msg);
                load_more_container.loadMoreError(0, msg);
            }
        }
    }

    //来自ListView的按钮的点击事件
    @Override
    public void onClick(View v, int position) {
        // The position is passed straight to adapter.getItem, with no header offset, unlike
        // onItemClick.
        _OLPackage.onBTClick(this, adapter.getItem(position), v);
    }

    //item点击进入详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header rows, so they are subtracted; with one header, position
        // 3 maps to item 2.
        int orderid = adapter.getItem(position - lv_list.getHeaderViewsCount()).id;
        // The detail screen's RESULT_OK comes back through onActivityResult with this request code
        // and triggers a refresh.
        _ODPackage.toOrderDetail(this, ODActivity.class, orderid, C.REQ_CODE_ORDER_DETAIL);
    }

    @Subscribe
    public void onEvent(GEvent event) {
        if (event == null) {
            return;
        }
        if (event.checkTag(getActivity(), "REFRESH_ORDER")) {
            // Only tab 0, which shows all orders, and tab 1, status 0, reload for this event;
            // other tabs ignore it.
            if (REQ_PUB_INDEX == 0 || REQ_PUB_INDEX == 1) {
                // This reloads page 1 by calling onRefresh directly rather than through
                // ptr_refresh.doRefreshFirst.
                onRefresh(false, false);
            }
        }
    }

}
