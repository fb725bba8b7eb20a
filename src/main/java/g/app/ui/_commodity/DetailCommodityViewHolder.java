/*
 * Fills one row of a commodity detail list. createView builds two horizontal image strips, each
 * with its own ImgAdapter, and caches the text views. For a given position, showData hands the
 * product and install image paths to those adapters and fills the title and text lines. Each
 * strip's VH loads a rounded thumbnail from the CDN host and, on tap, opens a full-size viewer
 * over that strip's images, starting at the tapped one. The title gets a "商品类别：" prefix; the info
 * lines, model, quantity, unit and remark follow the same rules as in CommodityViewHolder.
 */
package g.app.ui._commodity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.luck.picture.lib.decoration.HorizontalItemDecoration;

import g.api.tools.T;
import g.api.tools.gadapter.GRecyclerAdapter;
import g.api.tools.gadapter.GRecyclerViewHolder;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.AppConfig;
import g.app.R;
import g.app.dr.DaoUtil;
import g.app.dr.bean.CommodityBean;
import g.app.dr.dao.CategoryField;
import g.app.dr.dao.CategoryFieldDao;
import g.app.util.GUtils;
import g.support.photo.PhotoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DetailCommodityViewHolder extends GSimpleViewHolder<CommodityBean.Commodity> {

    /**
     * Child views and both adapters are set up once in createView, and showData assumes they
     * exist.
     */
    private ConstraintLayout cl_outside;
    private RecyclerView rv_0, rv_1;
    /**
     * Each strip keeps one adapter for the life of the view. showData only swaps its data, so
     * adapters and layout managers are not rebuilt on each bind.
     */
    private ImgAdapter adapter_0;
    private ImgAdapter adapter_1;
    private TextView tv_goods_name;
    private TextView tv_goods_info_1, tv_goods_info_2, tv_goods_info_3, tv_goods_info_4;
    private TextView tv_goods_model, tv_goods_unit, tv_goods_remark;
    private LinearLayout ll_install;
    private TextView et_num;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.adapter_list_commodity_detail, null);
        cl_outside = view.findViewById(R.id.cl_outside);
        ll_install = view.findViewById(R.id.ll_install);

        rv_0 = view.findViewById(R.id.rv_0);
        // A horizontal, non-reversed linear layout, so the images scroll sideways in the order
        // they are listed.
        rv_0.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_0.addItemDecoration(new HorizontalItemDecoration(Integer.MAX_VALUE, T.dip2px(view.getContext(), 5)));
        // The product strip; rv_1 below gets a separate adapter for install images, so the two
        // lists never share data.
        adapter_0 = new ImgAdapter(view.getContext());
        rv_0.setAdapter(adapter_0);

        rv_1 = view.findViewById(R.id.rv_1);
        rv_1.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_1.addItemDecoration(new HorizontalItemDecoration(Integer.MAX_VALUE, T.dip2px(view.getContext(), 5)));
        adapter_1 = new ImgAdapter(view.getContext());
        rv_1.setAdapter(adapter_1);

        tv_goods_name = view.findViewById(R.id.tv_goods_name);
        tv_goods_info_1 = view.findViewById(R.id.tv_goods_info_1);
        tv_goods_info_2 = view.findViewById(R.id.tv_goods_info_2);
        tv_goods_info_3 = view.findViewById(R.id.tv_goods_info_3);
        tv_goods_info_4 = view.findViewById(R.id.tv_goods_info_4);
        tv_goods_model = view.findViewById(R.id.tv_goods_model);
        tv_goods_unit = view.findViewById(R.id.tv_goods_unit);
        tv_goods_remark = view.findViewById(R.id.tv_goods_remark);
        et_num = view.findViewById(R.id.et_num);

        return view;
    }

    @Override
    public void showData(int position, final GSimpleAdapter<CommodityBean.Commodity> adapter) {
        // Tags carry the position so code reading them can tell which item this reused row shows.
        cl_outside.setTag(position);
        et_num.setTag(position);

        final CommodityBean.Commodity commodity = adapter.getItem(position);
        //图片
        String[] product_images = commodity.product_images.split(",");
        // Arrays.asList wraps the split array as a fixed-size list, and notifyDataSetChanged
        // redraws the strip for the new item; for example, "a.jpg,b.jpg" yields a two-image strip.
        adapter_0.setDatas(Arrays.asList(product_images));
        adapter_0.notifyDataSetChanged();
        // A null or empty value hides the install section.
        if (!T.isEmpty(commodity.install_images)) {
            ll_install.setVisibility(View.VISIBLE);
            String[] install_images = commodity.install_images.split(",");
            // The install adapter is refreshed only in this branch; when the section is hidden, it
            // keeps the previous item's paths, which stay off screen.
            adapter_1.setDatas(Arrays.asList(install_images));
            adapter_1.notifyDataSetChanged();
        } else {
            ll_install.setVisibility(View.GONE);
        }
        //标题
        String category_name = "";
        // The l2 name is followed by the l3 name in parentheses, so "Table" and "Round" give
        // "商品类别：Table(Round)"; with no l2 category, only the prefix shows.
        if (commodity.l2_category != null) {
            category_name = category_name + commodity.l2_category.type_name;
            if (commodity.l3_category != null) {
                category_name = category_name + "(" + commodity.l3_category.type_name + ")";
            }
        }
        tv_goods_name.setText("商品类别：" + category_name);
        //信息
        TextView[] tv_goods_info = new TextView[]{tv_goods_info_1, tv_goods_info_2, tv_goods_info_3, tv_goods_info_4};
        // Reset first so a reused row drops an earlier item's lines: the first line keeps its
        // space while hidden, and the rest collapse.
        tv_goods_info_1.setVisibility(View.INVISIBLE);
        for (int i = 1; i < tv_goods_info.length; i++) {
            tv_goods_info[i].setVisibility(View.GONE);
        }
        CategoryFieldDao categoryFieldDao = DaoUtil.getInstance(cl_outside.getContext()).getDaoSession().getCategoryFieldDao();
        if (commodity.l3_category != null) {
            // Field definitions come from the local DAO session, queried by the l3 category id on
            // each bind.
            List<CategoryField> fields = categoryFieldDao.queryBuilder().where(CategoryFieldDao.Properties.Category_id.eq(commodity.l3_category.id)).list();
            if (!T.isEmpty(fields)) {
                // Field j maps to info view j, for at most four fields; a field whose text comes
                // out empty leaves its view hidden instead of shifting later fields up.
                for (int j = 0; j < Math.min(fields.size(), tv_goods_info.length); j++) {
                    CategoryField field = fields.get(j);
                    Map jsonObj = commodity.additional_json;
                    if (jsonObj != null) {
                        String info = "";
                        // Array values are joined with commas. A "chairNumber" entry adds "x" plus
                        // its count, in map order, to the field whose value names 椅子. For
                        // example, "餐桌+椅子" followed by chairNumber 4 gives "餐桌+椅子x4".
                        for (Object rawEntry : jsonObj.entrySet()) {
                            // Keys are read as String and values as JsonElement; an entry of
                            // another type fails this cast.
                            Map.Entry<String, JsonElement> entry = (Map.Entry<String, JsonElement>) rawEntry;
                            if (entry.getKey().equals(field.getField_form_name())) {
                                if (entry.getValue().isJsonArray()) {
                                    JsonArray array = entry.getValue().getAsJsonArray();
                                    for (int i = 0; i < array.size(); i++) {
                                        if (!T.isEmpty(info)) {
                                            info = info + ",";
                                        }
                                        info = info + array.get(i).getAsString();
                                    }
                                } else {
                                    try {
                                        // A whole number prints as an int (2.0 as 2); 2.5, or a
                                        // value that cannot be read as a number, as its string form.
                                        info = info + CommodityBean.Commodity.numberText(entry.getValue());
                                    } catch (Exception e) {
                                        info = info + entry.getValue().getAsString();
                                    }
                                }
                            } else if (entry.getKey().equals("chairNumber") && CommodityBean.Commodity.namesChairs(jsonObj.get(field.getField_form_name()))) {
                                info = info + "x" + entry.getValue().getAsInt();
                            }
                        }
                        // Shown as field name, full-width colon, then the collected text, for
                        // example "Color：red,blue".
                        if (!T.isEmpty(info)) {
                            tv_goods_info[j].setVisibility(View.VISIBLE);
                            tv_goods_info[j].setText(field.getField_name() + "：" + info);
                        }
                    }
                }
            }
        }
        // A missing model keeps the line's space (INVISIBLE); the remark below collapses instead
        // (GONE).
        if (!T.isEmpty(commodity.product_model)) {
            tv_goods_model.setText("商品型号：" + commodity.product_model);
            tv_goods_model.setVisibility(View.VISIBLE);
        } else {
            tv_goods_model.setVisibility(View.INVISIBLE);
        }
        // With no quantity, the number is blanked and the unit hidden; when goods_unit passes
        // T.isEmpty, "个" is shown as the unit.
        if (commodity.quantity != null) {
            et_num.setText(commodity.quantity + "");
            tv_goods_unit.setText(T.isEmpty(commodity.goods_unit) ? "个" : commodity.goods_unit);
            tv_goods_unit.setVisibility(View.VISIBLE);
        } else {
            et_num.setText("");
            tv_goods_unit.setVisibility(View.INVISIBLE);
        }
        if (!T.isEmpty(commodity.special_requirement)) {
            tv_goods_remark.setText("特殊要求：" + commodity.special_requirement);
            tv_goods_remark.setVisibility(View.VISIBLE);
        } else {
            tv_goods_remark.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one image of a strip. It keeps its ImgAdapter so that a tap can read every path in the
     * strip, not only its own.
     */
    public static class VH extends GRecyclerViewHolder<String> implements View.OnClickListener {

        private ImageView iv_img;
        private ImgAdapter adapter;

        public VH(View itemView, ImgAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_img.setOnClickListener(this);
        }

        @Override
        public void showData(int position, GRecyclerAdapter<String, ? extends RecyclerView.ViewHolder> adapter) {
            // onClick receives only the view, so the position is stored as its tag and parsed back
            // there to choose the starting image.
            iv_img.setTag(position);
            // Paths are held without the host, so the CDN host is prepended here and again in
            // onClick.
            GUtils.showRoundedImage(iv_img, AppConfig.getCdnHost() + adapter.getItem(position), T.dip2px(iv_img.getContext(), 5), true);
        }

        @Override
        public void onClick(View v) {
            // Tapping the third image gives tag 2, so the viewer opens at index 2 of the full path
            // list.
            int index = Integer.parseInt(v.getTag().toString());
            ArrayList paths = new ArrayList();
            // Rebuilt on each tap from the adapter's current data, so the viewer always reflects
            // what the strip holds now.
            for (String path : adapter.getDatas()) {
                paths.add(AppConfig.getCdnHost() + path);
            }
            // Only this strip's list is passed, with null for the second list and for both titles;
            // CommodityViewHolder instead passes product and install images together.
            PhotoUtils.toBig(v.getContext(), paths, null, null, null, index, 0);
        }
    }

    /**
     * Adapter for one strip's image paths; it passes itself to each VH so that clicks can reach
     * getDatas.
     */
    public static class ImgAdapter extends GRecyclerAdapter<String, VH> {

        public ImgAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each item view is inflated from its own layout without a parent and is tied to this
            // adapter.
            return new VH(View.inflate(parent.getContext(), R.layout.adapter_recycler_commodity_detail_item, null), this);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Binding is delegated to the holder, which looks up the path for this position
            // through the adapter.
            holder.showData(position, this);
        }
    }
}
