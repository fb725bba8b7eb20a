/*
 * Fills the order detail screen from the order object already held by the host ODActivity.
 * onCreate reads the order and builds two lookup maps: status to message from a bundled JSON
 * asset, and field form name to label from the local Dict table. onCreateView inflates a fresh
 * layout each time, binds every widget in setup, then calls showDetail. showDetail writes the
 * order into the source, receiver, logistics, floor, goods and ordering-party sections, hiding
 * rows whose data is absent.
 */
package g.app.ui._order_detail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import g.api.tools.T;
import g.api.views.listview.AddListView;
import g.app.R;
import g.app.dr.DaoUtil;
import g.app.dr.bean.CommodityBean;
import g.app.dr.bean.OrderDetailBean;
import g.app.dr.dao.Dict;
import g.app.ui._commodity.CommodityAdapter;
import g.app.ui._commodity.DetailCommodityViewHolder;
import g.app.ui.base.MyBaseFragment;
import g.app.ui.views.ToCallView;
import g.app.ui.views.ToMapView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情 - Fragment
 */
public class ODFragment extends MyBaseFragment {

    private ODActivity parentActivity;

    /**
     * Filled from the "ID" argument. Bundle.getInt gives 0 when the key is missing.
     */
    protected int oid = 0;// 订单id
    protected OrderDetailBean.Order order_data;// 订单信息
    /**
     * Stays null if reading order_status.json throws IOException, because the catch only logs.
     */
    protected Map<String, String> order_status_map;// 状态
    /**
     * Keyed by Dict field form name; each value is the field name with its remark appended
     * directly, with no separator.
     */
    protected Map<String, String> dict_map;// 字典

    /**
     * Container of the whole logistics section, hidden entirely when the order has no logistics
     * object.
     */
    protected ConstraintLayout cl_transport;

    protected ToCallView iv_detail_call;
    protected TextView tv_detail_r1;
    protected TextView tv_detail_r2;
    protected TextView tv_detail_r3;
    protected TextView tv_detail_l4;
    protected TextView tv_detail_r4;
    protected TextView tv_detail_l5;
    protected TextView tv_detail_r5;
    protected TextView tv_detail_r6;

    protected ToCallView iv_address_call;
    protected TextView tv_address_r1;
    protected TextView tv_address_r2;
    protected TextView tv_address_l3;
    protected TextView tv_address_line_3;
    protected TextView tv_address_r3;
    protected ToMapView iv_address_map;
    protected TextView tv_address_l4;
    protected TextView tv_address_line_4;
    protected TextView tv_address_r4;

    protected TextView tv_transport_l2;
    protected TextView tv_transport_r2;
    protected TextView tv_transport_l3;
    protected TextView tv_transport_line_3;
    protected TextView tv_transport_r3;
    protected TextView tv_transport_l4;
    protected TextView tv_transport_line_4;
    protected TextView tv_transport_r4;
    protected ToMapView iv_transport_map;
    protected ToCallView iv_transport_call;

    protected TextView tv_transport_l5;
    protected TextView tv_transport_line_5;
    protected TextView tv_transport_r5;

    protected TextView tv_transport_line_2;
    protected TextView tv_transport_r1;

    protected TextView tv_other_r1;
    protected TextView tv_other_r2;
    protected TextView tv_other_r3;
    protected TextView tv_other_r4;
    protected TextView tv_other_r5;
    protected ToCallView iv_other_call;

    protected TextView tv_detail_lab_1;

    protected TextView tv_goods_num;
    private AddListView lv_commodity;
    private CommodityAdapter adapter_commodity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentActivity = (ODActivity) getActivity();
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        oid = getArguments().getInt("ID");
        // The order is read once in onCreate, and each later view recreation shows this same
        // object.
        order_data = parentActivity.getOrder_data();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike ODFinishedFragment, no view is cached here, so setup and showDetail run again on
        // every view creation.
        View view = inflater.inflate(R.layout.fragment_od_order_detail, container, false);
        setup(view);
        showDetail(order_data);// 刷新
        return T.getNoParentView(view);
    }

    //------------------------------------------------------

    private void initData() {
        try {

            // The asset is expected to be a JSON array of objects with "status" and "message"
            // keys. Each object becomes one map entry, and a repeated status keeps the last
            // message.
            String order_status_map_str = T.getAssetsStr(parentActivity, "order_status.json");
            List<Map<String, String>> list = new Gson().fromJson(order_status_map_str, new TypeToken<List<Map<String, String>>>() {
            }.getType());
            order_status_map = new HashMap<>();
            for (Map<String, String> map : list) {
                order_status_map.put(map.get("status"), map.get("message"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        DaoUtil daoUtil = DaoUtil.getInstance(parentActivity);
        List<Dict> dicts = daoUtil.getDaoSession().getDictDao().loadAll();

        dict_map = new HashMap<>();
        for (Dict dict : dicts) {
            // Both strings are concatenated as-is, so a null remark would add the text "null".
            dict_map.put(dict.getField_form_name(), dict.getField_name()+dict.getRemark());
        }
    }

    private void setup(View root) {

        cl_transport = root.findViewById(R.id.cl_transport);
        iv_detail_call = root.findViewById(R.id.iv_detail_call);
        tv_detail_r1 = root.findViewById(R.id.tv_detail_r1);
        tv_detail_r2 = root.findViewById(R.id.tv_detail_r2);
        tv_detail_r3 = root.findViewById(R.id.tv_detail_r3);
        tv_detail_l4 = root.findViewById(R.id.tv_detail_l4);
        tv_detail_r4 = root.findViewById(R.id.tv_detail_r4);
        tv_detail_l5 = root.findViewById(R.id.tv_detail_l5);
        tv_detail_r5 = root.findViewById(R.id.tv_detail_r5);
        tv_detail_r6 = root.findViewById(R.id.tv_detail_r6);
        iv_address_call = root.findViewById(R.id.iv_address_call);
        tv_address_r1 = root.findViewById(R.id.tv_address_r1);
        tv_address_r2 = root.findViewById(R.id.tv_address_r2);
        tv_address_l3 = root.findViewById(R.id.tv_address_l3);
        tv_address_r3 = root.findViewById(R.id.tv_address_r3);
        iv_address_map = root.findViewById(R.id.iv_address_map);
        tv_address_l4 = root.findViewById(R.id.tv_address_l4);
        tv_address_r4 = root.findViewById(R.id.tv_address_r4);
        tv_address_line_3 = root.findViewById(R.id.tv_address_line_3);
        tv_address_line_4 = root.findViewById(R.id.tv_address_line_4);
        tv_transport_l2 = root.findViewById(R.id.tv_transport_l2);
        tv_transport_l3 = root.findViewById(R.id.tv_transport_l3);
        tv_transport_l4 = root.findViewById(R.id.tv_transport_l4);
        tv_transport_l5 = root.findViewById(R.id.tv_transport_l5);
        tv_transport_r1 = root.findViewById(R.id.tv_transport_r1);
        tv_transport_r2 = root.findViewById(R.id.tv_transport_r2);
        tv_transport_r3 = root.findViewById(R.id.tv_transport_r3);
        tv_transport_r4 = root.findViewById(R.id.tv_transport_r4);
        iv_transport_map = root.findViewById(R.id.iv_transport_map);
        iv_transport_call = root.findViewById(R.id.iv_transport_call);
        tv_transport_r5 = root.findViewById(R.id.tv_transport_r5);
        tv_transport_line_2 = root.findViewById(R.id.tv_transport_line_2);
        tv_transport_line_3 = root.findViewById(R.id.tv_transport_line_3);
        tv_transport_line_4 = root.findViewById(R.id.tv_transport_line_4);
        tv_transport_line_5 = root.findViewById(R.id.tv_transport_line_5);
        tv_other_r1 = root.findViewById(R.id.tv_other_r1);
        tv_other_r2 = root.findViewById(R.id.tv_other_r2);
        tv_other_r3 = root.findViewById(R.id.tv_other_r3);
        tv_other_r4 = root.findViewById(R.id.tv_other_r4);
        tv_other_r5 = root.findViewById(R.id.tv_other_r5);
        iv_other_call = root.findViewById(R.id.iv_other_call);

        tv_detail_lab_1 = root.findViewById(R.id.tv_detail_lab_1);
        // The source-type label stays invisible, keeping its layout space, until showDetail sets
        // its text and makes it visible.
        tv_detail_lab_1.setVisibility(View.INVISIBLE);

        tv_goods_num = root.findViewById(R.id.tv_goods_num);
        lv_commodity = root.findViewById(R.id.lv_commodity);
        // setAddMode(true) is set on the list before its adapter is attached.
        lv_commodity.setAddMode(true);
        // The transparent selector removes the pressed highlight from commodity rows.
        lv_commodity.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter_commodity = new CommodityAdapter(root.getContext());
        // Rows are rendered by DetailCommodityViewHolder, with this fragment passed along to the
        // adapter.
        adapter_commodity.setViewHolderClass(this, DetailCommodityViewHolder.class);
        lv_commodity.setAdapter(adapter_commodity);
    }

    private void showDetail(final OrderDetailBean.Order order_data) {

        tv_detail_lab_1.setText(order_data.getPublish_type_str());// 来源类型
        tv_detail_lab_1.setVisibility(View.VISIBLE);
        // The service text joins category and service-mode names with no separator, such as "A" +
        // "B" giving "AB".
        String serviceType = order_data.category_type_name + order_data.service_mode_type_name;
        tv_detail_r1.setText(serviceType);
        tv_detail_r2.setText(order_data.order_id);
        tv_detail_r3.setText(order_data.contact_name + " " + order_data.contact_mobile);
        iv_detail_call.setPhone(order_data.contact_mobile);
        // The price row is shown only for publish_type 2; for example, 100 renders as "¥100 元".
        if (order_data.publish_type == 2) {
            tv_detail_l4.setVisibility(View.VISIBLE);
            tv_detail_r4.setVisibility(View.VISIBLE);
            tv_detail_r4.setText("¥" + order_data.appinted_price + " 元");
        } else {
            tv_detail_l4.setVisibility(View.GONE);
            tv_detail_r4.setVisibility(View.GONE);
        }
        // The second price row appears only once a worker_id is set, and it reuses appinted_price
        // without the currency sign.
        if (!T.isEmpty(order_data.worker_id)) {
            tv_detail_l5.setVisibility(View.VISIBLE);
            tv_detail_r5.setVisibility(View.VISIBLE);
            tv_detail_r5.setText(order_data.appinted_price + " 元");
        } else {
            tv_detail_l5.setVisibility(View.GONE);
            tv_detail_r5.setVisibility(View.GONE);
        }
        tv_detail_r6.setText("诚信保证金师傅");

        /**
         * 收货地址
         */
        tv_address_r1.setText(order_data.client_name + " " + order_data.client_mobile);
        // The same client mobile is shown in the text and used by the call button.
        iv_address_call.setPhone(order_data.client_mobile);
        tv_address_r2.setText(order_data.full_address);
        // The map button is shown only when there is a full address to pass it.
        if (!T.isEmpty(order_data.full_address)) {
            iv_address_map.setVisibility(View.VISIBLE);
            iv_address_map.setAddress(order_data.full_address);
        } else {
            iv_address_map.setVisibility(View.GONE);
        }

        /**
         * 物流信息
         */
        if (order_data.logistics != null) {
            cl_transport.setVisibility(View.VISIBLE);
            // Status 0 means arrived and any other value means not arrived.
            tv_transport_r1.setText(order_data.logistics.status == 0 ? "已到货" : "未到货");//到货
            if (!T.isEmpty(order_data.logistics.company)) {//承运
                tv_transport_r2.setText(order_data.logistics.company);
                tv_transport_l2.setVisibility(View.VISIBLE);
                tv_transport_r2.setVisibility(View.VISIBLE);
                tv_transport_line_2.setVisibility(View.VISIBLE);
            } else {
                tv_transport_l2.setVisibility(View.GONE);
                tv_transport_r2.setVisibility(View.GONE);
                tv_transport_line_2.setVisibility(View.GONE);
            }
            if (!T.isEmpty(order_data.logistics.pick_up_address)) {// 提货地址
                // A missing pick-up mobile becomes an empty string, so the call button and the
                // mobile row still appear beside the pick-up address.
                String mobile = T.isEmpty(order_data.logistics.pick_up_mobile) ? "" : order_data.logistics.pick_up_mobile;
                iv_transport_call.setPhone(mobile);
                iv_transport_call.setVisibility(View.VISIBLE);
                iv_transport_map.setVisibility(View.VISIBLE);
                iv_transport_map.setAddress(order_data.logistics.pick_up_address);
                tv_transport_r3.setText(order_data.logistics.pick_up_address);
                tv_transport_l3.setVisibility(View.VISIBLE);
                tv_transport_r3.setVisibility(View.VISIBLE);
                tv_transport_line_3.setVisibility(View.VISIBLE);

                // The mobile row is tied to the pick-up address: with no address, both rows and
                // both buttons are hidden even if a mobile exists.
                tv_transport_r4.setText(mobile);
                tv_transport_l4.setVisibility(View.VISIBLE);
                tv_transport_r4.setVisibility(View.VISIBLE);
                tv_transport_line_4.setVisibility(View.VISIBLE);
            } else {
                iv_transport_call.setVisibility(View.GONE);
                iv_transport_map.setVisibility(View.GONE);
                tv_transport_l3.setVisibility(View.GONE);
                tv_transport_r3.setVisibility(View.GONE);
                tv_transport_line_3.setVisibility(View.GONE);

                tv_transport_l4.setVisibility(View.GONE);
                tv_transport_r4.setVisibility(View.GONE);
                tv_transport_line_4.setVisibility(View.GONE);
            }

            // pack is compared with null, so a package count of 0 still shows as "0件".
            if (order_data.pack != null) {
                tv_transport_r5.setText(order_data.pack + "件");//包裹数量
                tv_transport_l5.setVisibility(View.VISIBLE);
                tv_transport_r5.setVisibility(View.VISIBLE);
                tv_transport_line_5.setVisibility(View.VISIBLE);
            } else {
                tv_transport_l5.setVisibility(View.GONE);//包裹数量
                tv_transport_r5.setVisibility(View.GONE);
                tv_transport_line_5.setVisibility(View.GONE);
            }

        } else {
            cl_transport.setVisibility(View.GONE);
        }
        /**
         * 安装信息-安装地址
         */
        String services_address = null;
        if (!T.isEmpty(services_address)) {
            tv_address_l3.setVisibility(View.VISIBLE);
            tv_address_r3.setVisibility(View.VISIBLE);
            tv_address_line_3.setVisibility(View.VISIBLE);
            tv_address_r3.setText(services_address);
        } else {
            tv_address_l3.setVisibility(View.GONE);
            tv_address_r3.setVisibility(View.GONE);
            tv_address_line_3.setVisibility(View.GONE);
        }
        /**
         * 安装信息-楼层
         */
        if (order_data.elevator == 1) {
            tv_address_l4.setVisibility(View.VISIBLE);
            tv_address_r4.setVisibility(View.VISIBLE);
            tv_address_line_4.setVisibility(View.VISIBLE);
            tv_address_r4.setText("有电梯");

        } else if (order_data.elevator == 2) {
            tv_address_l4.setVisibility(View.VISIBLE);
            tv_address_r4.setVisibility(View.VISIBLE);
            tv_address_line_4.setVisibility(View.VISIBLE);
            tv_address_r4.setText("无电梯" + " | " + order_data.floor + "层");
        } else {
            tv_address_l4.setVisibility(View.GONE);
            tv_address_r4.setVisibility(View.GONE);
            tv_address_line_4.setVisibility(View.GONE);
        }
        /**
         * 货物
         */
        if (!T.isEmpty(order_data.commoditys)) {
            tv_goods_num.setText("总数 " + order_data.commoditys.size());
            for (CommodityBean.Commodity commodity : order_data.commoditys) {
                // Each commodity's additional fields are converted by
                // OrderDetailBean.transAdditionals, and the result is stored in both
                // additional_json and additionals before the adapter sees the list.
                commodity.additional_json = OrderDetailBean.transAdditionals(commodity);
                commodity.additionals = commodity.additional_json;
            }

            // The adapter is given the order's own list, so the conversions above are the data it
            // renders.
            adapter_commodity.setDatas(order_data.commoditys);
            adapter_commodity.notifyDataSetChanged();
        }
        /**
         * 下单人
         */
        tv_other_r1.setText(order_data.contact_name + " " + order_data.contact_mobile);
        iv_other_call.setPhone(order_data.contact_mobile);
        // Shop and source order id are written only when present; otherwise the views keep
        // whatever text they already had.
        if (!T.isEmpty(order_data.source_shop)) {
            tv_other_r4.setText(order_data.source_shop);
        }
        if (!T.isEmpty(order_data.source_order_id)) {
            tv_other_r5.setText(order_data.source_order_id);
        }
    }
}
