/*
 * Builds and fills one order row of the list driven by OLAdapter. createView inflates the row
 * layout, keeps its child views in fields, takes the adapter's next-button listener and makes this
 * holder the click handler of the three buttons. showData then reads the order at a position and
 * the adapter's per-status details map, and sets the labels, images, countdown or price, and
 * button texts and styles. A holder is reused across rows, so every branch sets visibility and
 * style again rather than relying on layout defaults. A button click sends the row position stored
 * in its tag back to the listener.
 */
package g.app.ui._order_list;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import g.api.tools.T;
import g.api.tools.gadapter.GAdapterTag;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.AppConfig;
import g.app.R;
import g.app.dr.bean.OrderBean;
import g.app.ui.views.ToMapView;
import g.app.util.GUtils;

import java.util.Date;
import java.util.Map;

public class OLViewHolder extends GSimpleViewHolder<OrderBean.Order> implements View.OnClickListener {
    //标签 订单号 日期 标题
    private TextView tv_lab_t0, tv_lab_t1, tv_order_code, tv_order_date, tv_title;
    //订单状态 地址
    private TextView tv_order_status, tv_address;
    private ToMapView iv_address_map;
    //关闭时间
    private TextView tv_close_at;
    //物流状态和其他标签
    private TextView tv_lab_1, tv_lab_2, tv_lab_3;
    //报价人数或工人姓名 商品图片 工人头像
    private TextView tv_worker_count;
    private ImageView iv_item;
    private ImageView iv_worker_1, iv_worker_2, iv_worker_3;
    //操作按钮
    private TextView bt_1, bt_2, bt_3;

    /**
     * Taken from the adapter once in createView; when it is null, button clicks do nothing.
     */
    private OLAdapter.OnNextButtonClickListener onNextButtonClickListener;

    @Override
    public View createView(LayoutInflater inflater, GSimpleAdapter adapter) {
        // The cast means the holder works only with an OLAdapter; any other adapter throws
        // ClassCastException here.
        onNextButtonClickListener = ((OLAdapter) adapter).getOnNextButtonClickListener();

        View view = inflater.inflate(R.layout.adapter_list_ol_order, null);

        tv_lab_t0 = view.findViewById(R.id.tv_lab_t0);
        tv_lab_t1 = view.findViewById(R.id.tv_lab_t1);
        tv_order_code = view.findViewById(R.id.tv_order_code);
        tv_order_date = view.findViewById(R.id.tv_order_date);
        tv_title = view.findViewById(R.id.tv_title);
        tv_order_status = view.findViewById(R.id.tv_order_status);
        tv_address = view.findViewById(R.id.tv_address);
        tv_close_at = view.findViewById(R.id.tv_close_at);
        tv_lab_1 = view.findViewById(R.id.tv_lab_1);
        tv_lab_2 = view.findViewById(R.id.tv_lab_2);
        tv_lab_3 = view.findViewById(R.id.tv_lab_3);
        iv_address_map = view.findViewById(R.id.iv_address_map);
        tv_worker_count = view.findViewById(R.id.tv_worker_count);
        iv_item = view.findViewById(R.id.iv_img);
        iv_worker_1 = view.findViewById(R.id.iv_worker_1);
        iv_worker_2 = view.findViewById(R.id.iv_worker_2);
        iv_worker_3 = view.findViewById(R.id.iv_worker_3);
        bt_1 = view.findViewById(R.id.bt_1);
        bt_2 = view.findViewById(R.id.bt_2);
        bt_3 = view.findViewById(R.id.bt_3);

        // The three buttons share this holder's onClick, which tells them apart by view id.
        bt_1.setOnClickListener(this);
        bt_2.setOnClickListener(this);
        bt_3.setOnClickListener(this);

        return view;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void showData(int position, GSimpleAdapter<OrderBean.Order> simpleAdapter) {
        OLAdapter adapter = (OLAdapter) simpleAdapter;
        OrderBean.Order order = adapter.getItem(position);
        //状态
        Map<String, String> details = adapter.getOrder_status_map().get(order.order_status + "");
        tv_order_status.setText(details.get("message"));

        tv_lab_t0.setText(order.getPublish_type_str());
        tv_lab_t1.setText(order.getOrder_source_str());
        tv_order_code.setText("订单号：" + order.order_id);
        tv_order_date.setText(order.created_at);
        tv_title.setText(order.category_type_name + order.service_mode_type_name);
        tv_address.setText(order.getFull_area());
        iv_address_map.setAddress(order.getFull_area());
        this.tv_lab_1.setVisibility(View.VISIBLE);
        // Logistics status 0 gets the filled orange label; a missing logistics object or any other
        // status gets the outlined one. Both branches set text, background and color, so a reused
        // row never keeps the previous order's style.
        if (order.logistics != null && order.logistics.status == 0) {
            this.tv_lab_1.setText("已到货");
            this.tv_lab_1.setBackgroundResource(R.drawable.xmlbg_orange_r15dp);
            this.tv_lab_1.setTextColor(Color.WHITE);
        } else {
            this.tv_lab_1.setText("未到货");
            this.tv_lab_1.setBackgroundResource(R.drawable.xmlbg_ffffff_r15dp_s1dp_orange);
            this.tv_lab_1.setTextColor(this.tv_lab_1.getResources().getColor(R.color.c_orange));
        }
        // Elevator 1 shows only the elevator label and 2 shows only the floor label, so floor 6
        // gives "6层"; null or any other value hides both.
        if (order.elevator != null && order.elevator == 1) {
            tv_lab_2.setText("有电梯");
            tv_lab_2.setVisibility(View.VISIBLE);
            tv_lab_3.setVisibility(View.GONE);
        } else if (order.elevator != null && order.elevator == 2) {
            tv_lab_3.setText(order.floor + "层");
            tv_lab_2.setVisibility(View.GONE);
            tv_lab_3.setVisibility(View.VISIBLE);
        } else {
            tv_lab_2.setVisibility(View.GONE);
            tv_lab_3.setVisibility(View.GONE);
        }

        // Only the first comma-separated path is shown, prefixed with the CDN host, and the load
        // runs only when GAdapterTag.isDifferentTag reports that this path differs from the view's
        // tag.
        String[] imagesArr = order.product_images.split(",");
        if (imagesArr.length > 0 && GAdapterTag.isDifferentTag(imagesArr[0], iv_item)) {
            GUtils.showRoundedImage(iv_item, AppConfig.getCdnHost() + imagesArr[0],
                    T.dip2px(iv_item.getContext(), 5), true);
        }

        //倒计时
        float hours = (T.getCalendar(order.closed_at).getTimeInMillis() - new Date().getTime()) / 1000F / 60F / 60F;
        //图标和文字
        switch (order.order_status) {
            // Status -1 keeps the quote count but shows a fixed ended text instead of a countdown.
            case -1:
                tv_worker_count.setText("..." + order.worker_count + "人报价");
                tv_close_at.setText("报价结束");
                showWorkerPlaceholder();
                iv_worker_1.setVisibility(View.VISIBLE);
                iv_worker_2.setVisibility(View.VISIBLE);
                iv_worker_3.setVisibility(View.VISIBLE);
                break;
            case 0:
            case 1:

                tv_worker_count.setText("..." + order.worker_count + "人报价");
                // Hours left until closed_at are cut to a whole number with a floor of 0:
                // closed_at 5.5 hours ahead shows 5, and any time already past shows 0.
                tv_close_at.setText(String.format("%d", hours < 0 ? 0 : (int) hours) + "小时后停止报价");
                showWorkerPlaceholder();
                iv_worker_1.setVisibility(View.VISIBLE);
                iv_worker_2.setVisibility(View.VISIBLE);
                iv_worker_3.setVisibility(View.VISIBLE);
                break;
            // Every other status shows the assigned worker, with one avatar icon, the worker's
            // name in the count view and the order price in the close-time view.
            default:
                iv_worker_1.setVisibility(View.VISIBLE);
                iv_worker_2.setVisibility(View.GONE);
                iv_worker_3.setVisibility(View.GONE);
                tv_worker_count.setText(order.worker_name);
                if (GAdapterTag.isDifferentTag(order.worker_avatar, iv_worker_1)) {
                    GUtils.showRoundedImage(iv_worker_1, AppConfig.getCdnHost() + order.worker_avatar,
                            T.dip2px(iv_worker_1.getContext(), 10), true);
                }
                tv_close_at.setText("￥" + order.order_price);
        }

        // onClick parses the position back from each button's tag, so the tag is set again on
        // every bind; otherwise a reused row would report its old position.
        this.bt_1.setTag(position);
        bt_2.setTag(position);
        bt_3.setTag(position);
        //按钮文字
        String bt_1_txt = details.get("bt_1");
        // A label that is missing or empty in the details map hides that button, so the map alone
        // decides which buttons a status shows.
        if (!T.isEmpty(bt_1_txt)) {
            this.bt_1.setVisibility(View.VISIBLE);
            this.bt_1.setText(bt_1_txt);
        } else {
            this.bt_1.setVisibility(View.GONE);
        }
        String bt_2_txt = details.get("bt_2");
        if (!T.isEmpty(bt_2_txt)) {
            bt_2.setVisibility(View.VISIBLE);
            bt_2.setText(bt_2_txt);
        } else {
            bt_2.setVisibility(View.GONE);
        }
        String bt_3_txt = details.get("bt_3");
        if (!T.isEmpty(bt_3_txt)) {
            bt_3.setVisibility(View.VISIBLE);
            bt_3.setText(bt_3_txt);
        } else {
            bt_3.setVisibility(View.GONE);
        }
        // In status 1, bt_1 looks active only when at least one worker has quoted; every other
        // status gets the active look back on a reused row.
        if (order.order_status != 1 || order.worker_count > 0) {
            this.bt_1.setBackgroundResource(R.drawable.xmlbg_ffffff_r5dp_s1dp_theme);
            this.bt_1.setTextColor(this.bt_1.getResources().getColor(R.color.c_theme));
        } else {
            this.bt_1.setBackgroundResource(R.drawable.xmlbg_ffffff_r5dp_s1dp_919191);
            this.bt_1.setTextColor(this.bt_1.getResources().getColor(R.color.c_gray_2));
        }
    }

    /**
     * A reused row drops the avatar an assigned worker's order left in the first icon.
     */
    private void showWorkerPlaceholder() {
        // Clearing the tag makes a later avatar path compare as different, so the default branch
        // loads the avatar again after the placeholder.
        GAdapterTag.setTag(null, iv_worker_1);
        // Cancels any pending avatar load so it cannot land on top of the placeholder set next.
        ImageLoader.getInstance().cancelDisplayTask(iv_worker_1);
        iv_worker_1.setImageResource(R.drawable.ic_placeholder);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Depends on showData having stored the position as the tag; toString and parseInt turn
        // the stored Integer back into an int.
        int position = Integer.parseInt(view.getTag().toString());
        if (id == R.id.bt_1 || id == R.id.bt_2 || id == R.id.bt_3) {
            if (this.onNextButtonClickListener != null) {
                this.onNextButtonClickListener.onClick(view, position);
            }
        }
    }
}
