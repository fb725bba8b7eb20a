/*
 * Shows one order's detail, identified by the int "ID" extra. onCreate loads a status table from
 * the asset order_status.json and a field-name map from the local Dict table, builds the views,
 * then fetches the order through UP.order. On success MyODGsonCallBack stores the order and
 * showDetail sets the status text, rebuilds the pager with two or three tabs and labels bt_1 to
 * bt_3 from the status entry. A failed fetch finishes the activity, and a RESULT_OK for request
 * 1000 marks this activity's result OK and reloads.
 */
package g.app.ui._order_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import g.api.app.AbsTabItemFragment;
import g.api.tools.T;
import g.api.tools.gadapter.GFragmentPagerAdapter;
import g.app.R;
import g.app.dr.DaoUtil;
import g.app.dr.UP;
import g.app.dr.bean.OrderDetailBean;
import g.app.dr.dao.Dict;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.CountDownView;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ODActivity extends MyBaseActivity implements View.OnClickListener {
    protected ViewPager vp_order;
    protected OrderDetailBean.Order order_data;
    /**
     * Order id from the "ID" extra, -1 when absent; passed to UP.order and to every tab.
     */
    protected int oid;
    protected TextView tv_order_status;
    protected TabLayout tb_title;
    protected CountDownView tv_closed_at;
    private TextView bt_1, bt_2, bt_3;
    /**
     * Status entries from order_status.json, keyed by their "status" value; each entry holds
     * "message" and the labels "bt_1" to "bt_3".
     */
    protected Map<String, Map<String, String>> order_status_map;
    /**
     * Dict rows keyed by field form name, each value being field name followed by remark.
     */
    protected Map<String, String> dict_map;
    /**
     * Tab to show after each reload; kept when the pager is rebuilt.
     */
    private int INDEX = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved state is handed on: the tab fragments read the order when they are created, so
        // after a recreation they are built again by showDetail once the order has loaded.
        super.onCreate(null);
        setContentView(R.layout.activity_od_order_detail);
        oid = getIntent().getIntExtra("ID", -1);
        initData();
        setup();
        onRefresh(false, false);
    }

    private void initData() {
        try {
            String json = T.getAssetsStr(this, "order_status.json");
            List<Map<String, String>> list = new Gson().fromJson(json, new TypeToken<List<Map<String, String>>>() {
            }.getType());
            order_status_map = new HashMap<>();
            for (Map<String, String> m : list) {
                // A later entry with the same status replaces an earlier one.
                order_status_map.put(m.get("status"), m);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        DaoUtil daoUtil = DaoUtil.getInstance(this);
        List<Dict> items = daoUtil.getDaoSession().getDictDao().loadAll();
        dict_map = new HashMap<>();
        for (Dict dict : items) {
            // Concatenated without a separator, e.g. field name "A" and remark "B" give "AB".
            dict_map.put(dict.getField_form_name(), dict.getField_name() + dict.getRemark());
        }
    }

    private void setup() {
        ((TextView) findView(R.id.tv_top_title)).setText("订单详情");
        findView(R.id.iv_top_back).setOnClickListener(this);
        tb_title = findViewById(R.id.tb_title);
        vp_order = findViewById(R.id.vp_order);
        tb_title.setupWithViewPager(vp_order);
        tv_order_status = findViewById(R.id.tv_order_status);
        tv_closed_at = findViewById(R.id.tv_closed_at);
        tv_closed_at.setOnTimeTickListener(new CountDownView.OnTimeTickListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTimeTick(long remain_time) {
                int[] remain_time_int_arr = T.getRemainTimeArr(remain_time);
                // Each part of T.getRemainTimeArr is padded to two digits, e.g. {1, 2, 3, 4} shows
                // as "01天 02时 03分 04秒".
                tv_closed_at.setText(String.format("%02d", remain_time_int_arr[0]) + "天 " + String.format("%02d", remain_time_int_arr[1]) + "时 " + String.format("%02d", remain_time_int_arr[2]) + "分 " + String.format("%02d", remain_time_int_arr[3]) + "秒");
            }

            @Override
            public void onStop() {
            }
        });
        bt_1 = findViewById(R.id.bt_1);
        bt_2 = findViewById(R.id.bt_2);
        bt_3 = findViewById(R.id.bt_3);
        bt_1.setOnClickListener(this);
        bt_2.setOnClickListener(this);
        bt_3.setOnClickListener(this);
    }

    protected void showDetail(OrderDetailBean.Order order) {
        // The status key is the order status as text, e.g. status 3 looks up "3".
        Map<String, String> status_map = order_status_map.get(order.order_status + "");
        // The countdown is hidden on every load.
        tv_closed_at.setVisibility(View.GONE);
        tv_order_status.setText(status_map.get("message"));
        List datas = new ArrayList();
        Bundle bundle = new Bundle();
        // Only the tab whose position equals INDEX is flagged as default.
        bundle.putBoolean(AbsTabItemFragment.TAB_IS_DEFAULT, INDEX == 0);
        bundle.putSerializable("ID", oid);
        datas.add(new GFragmentPagerAdapter.GFragmentPageInfo(0, "订单信息", ODFragment.class, bundle));
        bundle = new Bundle();
        bundle.putSerializable("ID", oid);
        bundle.putBoolean(AbsTabItemFragment.TAB_IS_DEFAULT, INDEX == 1);
        datas.add(new GFragmentPagerAdapter.GFragmentPageInfo(1, "师傅信息", ODQuotesFragment.class, bundle));
        // The completion photo tab exists only when the order has a finished value, so the pager
        // holds two or three pages.
        if (order.finished != null) {
            bundle = new Bundle();
            bundle.putSerializable("ID", oid);
            bundle.putBoolean(AbsTabItemFragment.TAB_IS_DEFAULT, INDEX == 2);
            datas.add(new GFragmentPagerAdapter.GFragmentPageInfo(2, "服务完工照片", ODFinishedFragment.class, bundle));
        }
        // A new adapter is built on every load, so all tab fragments start again from the fresh
        // order.
        GFragmentPagerAdapter adapter = new GFragmentPagerAdapter(this, getSupportFragmentManager());
        adapter.setDatas(datas);
        vp_order.setAdapter(adapter);
        // Goes through setCurrentItem so a remembered INDEX is clamped to the tabs that exist.
        setCurrentItem(INDEX);
        String bt_1_txt = status_map.get("bt_1"), bt_2_txt = status_map.get("bt_2"), bt_3_txt = status_map.get("bt_3");
        // An empty or missing label hides its button, so the visible buttons follow the status
        // entry.
        if (!T.isEmpty(bt_1_txt)) {
            bt_1.setVisibility(View.VISIBLE);
            bt_1.setText(bt_1_txt);
        } else {
            bt_1.setVisibility(View.GONE);
        }
        if (!T.isEmpty(bt_2_txt)) {
            bt_2.setVisibility(View.VISIBLE);
            bt_2.setText(bt_2_txt);
        } else {
            bt_2.setVisibility(View.GONE);
        }
        if (!T.isEmpty(bt_3_txt)) {
            bt_3.setVisibility(View.VISIBLE);
            bt_3.setText(bt_3_txt);
        } else {
            bt_3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... refreshPosition) {
        super.onRefresh(isLoadMore, isPullDown, refreshPosition);
        // An optional first position picks the tab to return to after the reload.
        if (refreshPosition != null && refreshPosition.length > 0) {
            INDEX = refreshPosition[0];
        }
        // The result arrives in MyODGsonCallBack.
        UP.getInstance().order(oid, null, new MyODGsonCallBack(this));
    }

    public OrderDetailBean.Order getOrder_data() {
        return order_data;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The OK result is passed on to this activity's caller before the order is reloaded.
            case 1000:
                setResult(RESULT_OK);
                onRefresh(false, false);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.bt_next:
                break;
            case R.id.bt_1:
            case R.id.bt_2:
            case R.id.bt_3:
                // All three buttons share one handler, which receives the loaded order and the
                // tapped view.
                _ODPackage.onBTClick(this, order_data, v);
                break;
        }
    }

    /**
     * Index 1 to 3 clicks the matching button; any other value does nothing.
     */
    public void btPerformClick(int index) {
        if (index == 1) {
            bt_1.performClick();
        } else if (index == 2) {
            bt_2.performClick();
        } else if (index == 3) {
            bt_3.performClick();
        }
    }

    public void setCurrentItem(int item) {
        INDEX = item;
        // Clamped to the last page, e.g. INDEX 2 with only two tabs selects min(2, 1) = 1, while
        // INDEX itself keeps 2.
        vp_order.setCurrentItem(Math.min(item, vp_order.getAdapter().getCount() - 1));
    }

    protected class MyODGsonCallBack extends GsonCallBack<OrderDetailBean> {
        public MyODGsonCallBack(Context context) {
            super(context);
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoading(LoadingDialogFragment.createDialog(), getSupportFragmentManager());
        }

        @Override
        protected void onDoSuccess(OrderDetailBean bean) {
            // The order is stored before showDetail so later button clicks and getOrder_data see
            // the same order.
            order_data = bean.orders;
            showDetail(bean.orders);
            dismissLoading();
        }

        @Override
        public void onFailure(String errorMsg) {
            super.onFailure(errorMsg);
            // Without an order there is nothing to show, so the screen closes.
            finish();
        }
    }
}
