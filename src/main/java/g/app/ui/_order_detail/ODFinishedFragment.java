/*
 * Builds a list of labelled photo rows from the finished section of the order held by the host
 * ODActivity. Each row shows a caption and an image loaded from the CDN host. The rows are
 * collected once in onCreate, so the activity must already hold the order. setup then binds that
 * list to the adapter of a cached root view, and tapping an image opens it full size.
 */
package g.app.ui._order_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import g.api.tools.T;
import g.api.tools.gadapter.GAdapterTag;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.AppConfig;
import g.app.R;
import g.app.dr.bean.OrderDetailBean;
import g.app.ui.base.MyBaseFragment;
import g.app.util.GUtils;
import g.support.photo.PhotoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情 - 安装明细
 */
public class ODFinishedFragment extends MyBaseFragment {

    private View rootView;
    private ODActivity parentActivity;

    private ListView lv_list;
    private GSimpleAdapter<String[]> adapter;

    /**
     * Each entry is {label, relative image path}. The path gets AppConfig.getCdnHost() prefixed
     * only when the image is displayed or opened.
     */
    private List<String[]> datas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs this fragment to be hosted by ODActivity, and it must come before
        // initData, which reads the order from the activity.
        parentActivity = (ODActivity) getActivity();
        initData();
    }

    /**
     * Rows come in this order: every completion photo, then every work-clothes photo, then one
     * sign-for photo. The first two fields hold comma-separated paths, so "a.jpg,b.jpg" gives the
     * rows 完工照片1 and 完工照片2. The sign-for field is added whole, without splitting.
     */
    private void initData() {
        OrderDetailBean.Order order = parentActivity.getOrder_data();
        if (!T.isEmpty(order.finished.finished_images_url)) {
            String[] finished_images_url = order.finished.finished_images_url.split(",");
            for (int i = 0; i < finished_images_url.length; i++) {
                datas.add(new String[]{"完工照片" + (i + 1) + "：", finished_images_url[i]});
            }
        }
        if (!T.isEmpty(order.finished.work_clothes_image_url)) {
            String[] work_clothes_image_url = order.finished.work_clothes_image_url.split(",");
            for (int i = 0; i < work_clothes_image_url.length; i++) {
                datas.add(new String[]{"师傅工装照片" + (i + 1) + "：", work_clothes_image_url[i]});
            }
        }
        if (!T.isEmpty(order.finished.sign_for_image_url)) {
            datas.add(new String[]{"签收单照片：", order.finished.sign_for_image_url});
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so a recreated fragment view reuses it and setup
        // runs only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_od_order_finished, container, false);
            setup(rootView);
        }
        return T.getNoParentView(rootView);
    }

    private void setup(View root) {
        adapter = new GSimpleAdapter<>(this, ViewHolder.class);
        lv_list = root.findViewById(R.id.lv_list);
        lv_list.setAdapter(adapter);
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
    }

    public static class ViewHolder extends GSimpleViewHolder<String[]> {

        private TextView tv_name;
        private ImageView iv_item;

        @Override
        public View createView(LayoutInflater inflater) {
            View root = inflater.inflate(R.layout.adapter_list_finished, null);
            iv_item = root.findViewById(R.id.iv_img);
            tv_name = root.findViewById(R.id.tv_name);
            return root;
        }

        @Override
        public void showData(final int position, GSimpleAdapter<String[]> adapter) {
            final String[] data = adapter.getItem(position);
            tv_name.setText(data[0]);
            // When isDifferentTag returns false for this path and image view, the method stops
            // here. Only the caption is refreshed, and the listener and image load are skipped.
            if (!GAdapterTag.isDifferentTag(data[1], iv_item)) {
                return;
            }
            iv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets a one-item list with start index 0, so it shows only this
                    // row's image.
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(AppConfig.getCdnHost() + data[1]);
                    PhotoUtils.toBig(v.getContext(), urls, 0);
                }
            });
            ImageLoader.getInstance().displayImage(AppConfig.getCdnHost() + data[1],
                    iv_item, GUtils.getImageOptions());
        }
    }
}
