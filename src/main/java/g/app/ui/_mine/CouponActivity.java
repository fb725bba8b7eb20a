/*
 * Lists the user's coupons under three tabs and reloads the list when a tab is selected, when the
 * list is pulled down, or when a screen started with request code 1000 returns OK. Each load goes
 * through onRefresh. It resets or advances mPageNum and asks UP for the coupons of the selected
 * tab position. MyGsonCallBack then fills the shared adapter, sets the refresh layout's result
 * state and ends the refresh. The tab bar must exist before any load, because onRefresh reads its
 * selected position.
 */
package g.app.ui._mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.api.views.pull2refreshview.PtrDefaultHandler;
import g.api.views.pull2refreshview.PtrFrameLayout;
import g.api.views.pull2refreshview.PtrHandler;
import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.CouponBean;
import g.app.ui.base.MyBaseActivity;
import g.app.util.GUtils;
import g.app.util.GsonCallBack;
import g.support.list.MyPTRRefreshLayout;

import java.util.List;

/**
 * 优惠劵
 */
public class CouponActivity extends MyBaseActivity implements View.OnClickListener {

    protected GSimpleAdapter adapter;
    protected ListView lv_list;
    protected int mPageNum = 1;
    protected MyPTRRefreshLayout ptr_refresh;
    private TabLayout tab_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        setup();
    }

    private void setup() {
        ((TextView) findView(R.id.tv_top_title)).setText("优惠卷");

        // The tabs are added in the order unused, used, expired, and onRefresh sends the selected
        // tab's position, so reordering these addTab calls changes which position each label
        // requests.
        tab_title = findView(R.id.tab_title);
        TabLayout.Tab tab = tab_title.newTab();
        tab.setId(0);
        tab.setText("未使用");
        tab_title.addTab(tab);
        TabLayout.Tab tab1 = tab_title.newTab();
        tab1.setId(1);
        tab1.setText("已使用");
        tab_title.addTab(tab1);
        TabLayout.Tab tab2 = tab_title.newTab();
        tab2.setId(2);
        tab2.setText("已过期");
        tab_title.addTab(tab2);
        // The listener is registered only after the tabs are added. TabLayout selects the first
        // added tab automatically, so registering it earlier would call doRefreshFirst on
        // ptr_refresh before ptr_refresh is assigned below. Reselecting the current tab does
        // nothing.
        tab_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ptr_refresh.doRefreshFirst();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ptr_refresh = findView(R.id.ptr_refresh);
        GUtils.setDefaultPTR(ptr_refresh, this);
        // A pull starts a first-page load. Whether a pull may begin is judged from lv_list, which
        // is assigned below in this same setup call.
        ptr_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh(false, true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_list, header);
            }
        });

        adapter = new GSimpleAdapter<CouponBean.Coupon>(this, ViewHolder.class);
        lv_list = findView(R.id.lv_list);
        lv_list.setSelector(new ColorDrawable(Color.TRANSPARENT));
        lv_list.setDividerHeight((int) (getResources().getDimension(R.dimen.d_modular_inside)));
        lv_list.setAdapter(adapter);

        ptr_refresh.doRefreshFirst();

        findView(R.id.iv_top_back).setOnClickListener(this);
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {

        // A load-more advances the page and anything else restarts at 1, and MyGsonCallBack
        // appends only when mPageNum is not 1. The request carries only the tab position, and the
        // callback is always built with isLoadMore false, so a failure here always clears the
        // list.
        if (isLoadMore) mPageNum++;
        else mPageNum = 1;

        UP.getInstance().coupons(tab_title.getSelectedTabPosition(), new MyGsonCallBack(this, false));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back) finish();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1000 reloads, and it reloads page 1 without counting
        // as a pull-down.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 1000) {
            onRefresh(false, false);
        }
    }

    private class MyGsonCallBack extends GsonCallBack<CouponBean> {

        private boolean isLoadMore;

        public MyGsonCallBack(Context context, boolean isLoadMore) {
            super(context);
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onDoSuccess(CouponBean result) {

            // A missing or empty list clears the rows and sets result state 101, whatever page was
            // requested.
            if (result.coupons == null || T.isEmpty(result.coupons)) {
                adapter.setDatas(null);
                ptr_refresh.setResultState(101);
            } else {

                // New coupons are appended only when rows already exist and this is a later page.
                // For example, 10 rows shown plus 5 coupons at mPageNum 2 gives 15 rows. Otherwise
                // the list is replaced.
                if (adapter.getDatas() != null && mPageNum != 1) {
                    List list = adapter.getDatas();
                    list.addAll(result.coupons);
                    adapter.setDatas(list);
                } else adapter.setDatas(result.coupons);
                ptr_refresh.setResultState(100);
            }

            adapter.notifyDataSetChanged();
            ptr_refresh.refreshComplete();
            dismissLoading();
        }

        @Override
        public void onFailure(String strMsg) {
            // A failed load-more keeps the rows and uses the base class handling. A failed first
            // load empties the list and shows strMsg as the refresh layout's error.
            if (isLoadMore) super.onFailure(strMsg);
            else {
                adapter.setDatas(null);
                adapter.notifyDataSetChanged();
                GUtils.setDefaultPTRError(ptr_refresh, strMsg, null);
            }
        }
    }

    public static class ViewHolder extends GSimpleViewHolder<CouponBean.Coupon> {

        private TextView tv_item_0;
        private TextView tv_item_1;
        private TextView tv_item_2;
        private TextView tv_amount;
        private TextView tv_min_amount;

        @Override
        public View createView(LayoutInflater inflater) {
            View v = inflater.inflate(R.layout.adapter_list_coupon, null);
            tv_item_0 = v.findViewById(R.id.tv_item_0);
            tv_item_1 = v.findViewById(R.id.tv_item_1);
            tv_item_2 = v.findViewById(R.id.tv_item_2);
            tv_amount = v.findViewById(R.id.tv_amount);
            tv_min_amount = v.findViewById(R.id.tv_min_amount);
            return v;
        }

        @Override
        public void showData(int position, GSimpleAdapter<CouponBean.Coupon> adapter) {
            CouponBean.Coupon item = adapter.getItem(position);

            tv_item_0.setText(item.name);
            tv_amount.setText(item.amount);

            // The minimum spend reads '满X元可用', so min_amount 50 gives '满50元可用'. With no category
            // the scope line says all categories, and an empty end_time shows no time limit.
            tv_min_amount.setText("满" + item.min_amount + "元可用");
            if (item.info.category != null) tv_item_1.setText("适用范围：" + item.info.category.type_name);
            else tv_item_1.setText("适用范围：全品类使用");
            if (!T.isEmpty(item.end_time)) tv_item_2.setText(item.end_time);
            else tv_item_2.setText("无时间限制");
        }
    }

}
