/*
 * Searches orders by typed text in one of four fields. While text is present, afterTextChanged
 * keeps it in search_txt, hides the result list and shows four options describing each search.
 * Clearing the text brings the list back. Tapping an option calls search with index 0 to 3, which
 * puts search_txt into the matching OrderRequestData field and requests page 1 through UP.orders.
 * MyGsonCallBack shows a loading dialog and fills the OLAdapter with the results or clears it, and
 * tapping a result opens ODActivity for that order.
 */
package g.app.ui._order;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import g.api.tools.T;
import g.app.R;
import g.app.ct.C;
import g.app.dr.UP;
import g.app.dr.bean.OrderBean;
import g.app.ui._order_detail.ODActivity;
import g.app.ui._order_detail._ODPackage;
import g.app.ui._order_list.OLAdapter;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.MineMenuView;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

import java.util.List;

public class OrderSearchActivity extends MyBaseActivity implements View.OnClickListener {
    private ListView lv_list;
    private OLAdapter adapter;
    private EditText et_search;
    /**
     * Latest text from the search box, read later by search().
     */
    private String search_txt;
    private LinearLayout ll_search_option;
    /**
     * mmv_0 to mmv_3 are the four search options; their order matches the index passed to
     * search().
     */
    private MineMenuView mmv_0, mmv_1, mmv_2, mmv_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        setup();
    }

    private void setup() {
        findViewById(R.id.tv_top_next).setOnClickListener(this);
        adapter = new OLAdapter(this);
        lv_list = findViewById(R.id.lv_list);
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderBean.Order order = adapter.getItem(position);
                // Opens the detail screen for the tapped order's id, with request code REQ_CODE_ORDER_DETAIL.
                _ODPackage.toOrderDetail(OrderSearchActivity.this, ODActivity.class, order.id, C.REQ_CODE_ORDER_DETAIL);
            }
        });
        et_search = findViewById(R.id.et_search);
        ll_search_option = findViewById(R.id.ll_search_option);
        mmv_0 = findViewById(R.id.mmv_0);
        mmv_1 = findViewById(R.id.mmv_1);
        mmv_2 = findViewById(R.id.mmv_2);
        mmv_3 = findViewById(R.id.mmv_3);
        // The option titles are hidden so only the info text set in afterTextChanged shows.
        mmv_0.getTitleTextView().setVisibility(View.GONE);
        mmv_1.getTitleTextView().setVisibility(View.GONE);
        mmv_2.getTitleTextView().setVisibility(View.GONE);
        mmv_3.getTitleTextView().setVisibility(View.GONE);
        mmv_0.setOnClickListener(this);
        mmv_1.setOnClickListener(this);
        mmv_2.setOnClickListener(this);
        mmv_3.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search_txt = s.toString();
                // Non-empty text swaps the list for the options; the list is made INVISIBLE rather
                // than GONE.
                if (!T.isEmpty(search_txt)) {
                    ll_search_option.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.INVISIBLE);

                    String txt = search_txt;
                    // Only the echoed text is shortened: a 20-character query shows as its first
                    // 15 characters plus "...", while search_txt keeps the full text.
                    if (txt.length() > 15) {
                        txt = txt.substring(0, 15) + "...";
                    }
                    // Each option text embeds font tags that colour the searched field and the
                    // query.
                    mmv_0.setInfo("搜索<font color=blue>客户信息(姓名,电话,地址)</font>含有<font color=blue>" + txt + "</font>的订单");
                    mmv_1.setInfo("搜索<font color=blue>师傅信息(姓名,电话)</font>含有<font color=blue>" + txt + "</font>的订单");
                    mmv_2.setInfo("搜索<font color=blue>订单信息(订单编号)</font>含有<font color=blue>" + txt + "</font>的订单");
                    mmv_3.setInfo("搜索<font color=blue>物流信息(物流单号)</font>含有<font color=blue>" + txt + "</font>的订单");
                } else {
                    ll_search_option.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void search(int index) {
        // Focus is cleared and the keyboard hidden before the options give way to the result list.
        et_search.clearFocus();
        T.hideSoftInput(et_search);
        ll_search_option.setVisibility(View.GONE);
        lv_list.setVisibility(View.VISIBLE);

        _OPackage.OrderRequestData data = new _OPackage.OrderRequestData();
        // Exactly one field is filled, chosen by index, and the others stay null; an index outside
        // 0 to 3 sends a request with no field set.
        if (index == 0) {
            data.client_query = search_txt;
        } else if (index == 1) {
            data.worker_name = search_txt;
        } else if (index == 2) {
            data.order_ids = search_txt;
        } else if (index == 3) {
            data.logistics_ids = search_txt;
        }
        // Requests page 1, with null as the second argument.
        UP.getInstance().orders(1, null, data, new MyGsonCallBack(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_next:
                finish();
                break;

            case R.id.mmv_0: {
                //客户
                search(0);
            }
            break;
            case R.id.mmv_1:
                //師傅
                search(1);
                break;
            case R.id.mmv_2:
                //订单
                search(2);
                break;
            case R.id.mmv_3:
                //物流
                search(3);
                break;

        }
    }

    /**
     * Runs the search request's lifecycle against this activity's loading dialog and list adapter.
     */
    private class MyGsonCallBack extends GsonCallBack<OrderBean> {

        public MyGsonCallBack(Context context) {
            super(context);
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoading(LoadingDialogFragment.createDialog("正在搜索"), getSupportFragmentManager());
        }

        @Override
        protected void onDoSuccess(OrderBean bean) {
            // A null orders object and an empty data list are treated alike: a toast appears and
            // the list is cleared.
            if (bean.orders != null && !T.isEmpty(bean.orders.data)) {
                adapter.setDatas(bean.orders.data);
            } else {
                T.showToast(context, "未搜索到相关订单哦");
                adapter.setDatas(null);
            }
            // The adapter is notified after either branch, so an old result list never lingers.
            adapter.notifyDataSetChanged();
            dismissLoading();
        }

        @Override
        public void onFailure(String errorMsg) {
            super.onFailure(errorMsg);
            // A failed search also empties the list, so earlier results are not left on screen.
            adapter.setDatas(null);
            adapter.notifyDataSetChanged();
        }
    }
}
