/*
 * Lists the coupon types the user can claim and sends a claim request when a row is tapped.
 * Loading follows the coupon list's path: a pull or the first doRefreshFirst calls onRefresh,
 * which asks UP for coupon_types with no page or filter argument. MyGsonCallBack then fills the
 * adapter and ends the refresh. Claiming is separate: onItemClick sends the tapped type's id and
 * shows the server's message as a toast, and it does not reload the list.
 */
package g.app.ui._mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.api.views.pull2refreshview.PtrDefaultHandler;
import g.api.views.pull2refreshview.PtrFrameLayout;
import g.api.views.pull2refreshview.PtrHandler;
import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.dr.bean.CouponTypeBean;
import g.app.ui.base.MyBaseActivity;
import g.app.util.GUtils;
import g.app.util.GsonCallBack;
import g.support.list.MyPTRRefreshLayout;
import g.support.loading.LoadingDialogFragment;

import java.util.List;

/**
 * 领取优惠劵
 */
public class CouponTypeActivity extends MyBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    protected GSimpleAdapter adapter;
    protected ListView lv_list;
    protected int mPageNum = 1;
    protected MyPTRRefreshLayout ptr_refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        setup();
    }

    private void setup() {
        ((TextView) findView(R.id.tv_top_title)).setText("领取优惠卷");

        ptr_refresh = findView(R.id.ptr_refresh);
        GUtils.setDefaultPTR(ptr_refresh, this);
        // A pull starts a first-page load. The pull check uses lv_list, which is assigned below
        // during the same setup call.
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

        adapter = new GSimpleAdapter<CouponTypeBean.CouponType>(this, ViewHolder.class);
        lv_list = findView(R.id.lv_list);
        // Row taps go to onItemClick. No header views are added, so the click position indexes the
        // adapter directly.
        lv_list.setOnItemClickListener(this);
        lv_list.setDividerHeight((int) (getResources().getDimension(R.dimen.d_modular_inside)));
        lv_list.setAdapter(adapter);

        ptr_refresh.doRefreshFirst();

        findView(R.id.iv_top_back).setOnClickListener(this);
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {

        // mPageNum still advances on load-more, but the request sends no page number. The callback
        // is always built with isLoadMore false, so a failure always clears the list.
        if (isLoadMore) mPageNum++;
        else mPageNum = 1;

        UP.getInstance().coupon_types(new MyGsonCallBack(this, false));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CouponTypeBean.CouponType item = (CouponTypeBean.CouponType) adapter.getItem(position);
        // The claim uses its own callback. onStart opens a '正在领取' loading dialog, and success
        // closes it and toasts result.message. A failure is left to GsonCallBack's default
        // handling.
        UP.getInstance().coupon(item.id, new GsonCallBack<BaseBean>(this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog("正在领取"), getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(BaseBean result) {
                dismissLoading();
                T.showToast(context, result.message);
            }

        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back) finish();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1000 reloads the list, starting again from page 1.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 1000) {
            onRefresh(false, false);
        }
    }

    private class MyGsonCallBack extends GsonCallBack<CouponTypeBean> {

        private boolean isLoadMore;

        public MyGsonCallBack(Context context, boolean isLoadMore) {
            super(context);
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onDoSuccess(CouponTypeBean result) {

            // A null or empty list of coupon types clears the rows and sets result state 101;
            // otherwise the state becomes 100.
            if (result.coupons == null || T.isEmpty(result.coupons)) {
                adapter.setDatas(null);
                ptr_refresh.setResultState(101);
            } else {

                // Rows are appended only for a later page when data already exists. For example, 8
                // rows plus 4 at mPageNum 2 gives 12. Otherwise the list is replaced.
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
            // A failed first load empties the list and shows strMsg on the refresh layout. A
            // failed load-more falls back to the base handling.
            if (isLoadMore) super.onFailure(strMsg);
            else {
                adapter.setDatas(null);
                adapter.notifyDataSetChanged();
                GUtils.setDefaultPTRError(ptr_refresh, strMsg, null);
            }
        }
    }

    public static class ViewHolder extends GSimpleViewHolder<CouponTypeBean.CouponType> {

        private TextView tv_item_0;
        private TextView tv_item_1;
        private TextView tv_item_2;
        private TextView bt_get;

        @Override
        public View createView(LayoutInflater inflater) {
            View v = inflater.inflate(R.layout.adapter_list_coupon_type, null);
            tv_item_0 = v.findViewById(R.id.tv_item_0);
            tv_item_1 = v.findViewById(R.id.tv_item_1);
            tv_item_2 = v.findViewById(R.id.tv_item_2);
            bt_get = v.findViewById(R.id.bt_get);
            return v;
        }

        @Override
        public void showData(int position, GSimpleAdapter<CouponTypeBean.CouponType> adapter) {
            // Binds name, amount and note exactly as the server sent them, with no fallback text
            // for empty values.
            CouponTypeBean.CouponType item = adapter.getItem(position);

            tv_item_0.setText(item.name);
            tv_item_1.setText(item.amount);
            tv_item_2.setText(item.note);
        }
    }

}
