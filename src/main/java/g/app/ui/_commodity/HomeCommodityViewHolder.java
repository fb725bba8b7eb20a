/*
 * Builds one row of a commodity list and forwards the row's taps and quantity edits to its
 * HomeCommodityAdapter. createView inflates the layout once and attaches listeners that read the
 * row position from view tags. showData runs on every bind: it first rewrites those tags, then
 * fills the image, category name, up to four dynamic field lines, model, quantity with unit, and
 * remark. Because a row is reused for different positions, each bind must reset every view's
 * visibility and text rather than rely on earlier state.
 */
package g.app.ui._commodity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.AppConfig;
import g.app.R;
import g.app.dr.DaoUtil;
import g.app.dr.bean.CommodityBean;
import g.app.dr.dao.CategoryField;
import g.app.dr.dao.CategoryFieldDao;
import g.app.ui.views.MPEditText;
import g.app.util.GUtils;

import java.util.List;
import java.util.Map;

public class HomeCommodityViewHolder extends GSimpleViewHolder<CommodityBean.Commodity> {
    private ConstraintLayout cl_outside;
    private ImageView iv_goods_img;
    private TextView tv_goods_name;
    private TextView tv_goods_info_1;
    private TextView tv_goods_info_2;
    private TextView tv_goods_info_3;
    private TextView tv_goods_info_4;
    private TextView tv_goods_model;
    private TextView tv_goods_unit;
    private TextView tv_goods_remark;
    private MPEditText mpet_num;
    private ImageView iv_delete;

    @SuppressLint("SetTextI18n")
    @Override
    public View createView(LayoutInflater layoutInflater, final GSimpleAdapter gSimpleAdapter) {
        // The cast requires the holder to be used only with a HomeCommodityAdapter, since
        // deleteItem, toCommodityItem and changeItemNum live there.
        final HomeCommodityAdapter adapter = (HomeCommodityAdapter) gSimpleAdapter;

        // With a null parent, the root layout params from the XML are not applied when inflating.
        View view = layoutInflater.inflate(R.layout.adapter_list_home_commodity, null);
        cl_outside = view.findViewById(R.id.cl_outside);
        iv_goods_img = view.findViewById(R.id.iv_goods_img);
        tv_goods_name = view.findViewById(R.id.tv_goods_name);
        tv_goods_info_1 = view.findViewById(R.id.tv_goods_info_1);
        tv_goods_info_2 = view.findViewById(R.id.tv_goods_info_2);
        tv_goods_info_3 = view.findViewById(R.id.tv_goods_info_3);
        tv_goods_info_4 = view.findViewById(R.id.tv_goods_info_4);
        tv_goods_model = view.findViewById(R.id.tv_goods_model);
        tv_goods_unit = view.findViewById(R.id.tv_goods_unit);
        tv_goods_remark = view.findViewById(R.id.tv_goods_remark);
        mpet_num = view.findViewById(R.id.mpet_num);

        iv_delete = view.findViewById(R.id.iv_del);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the position last written by showData, so a reused row reports its
                // current item rather than the one it was created for.
                int index = Integer.parseInt(v.getTag().toString());
                adapter.deleteItem(index);
            }
        });
        cl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Integer.parseInt(v.getTag().toString());
                adapter.toCommodityItem(index);
            }
        });

        mpet_num.setOnValueChangeListener(new MPEditText.OnValueChangeListener() {
            @Override
            public void onValueChange(MPEditText editText, int num) {
                int index = Integer.parseInt(editText.getTag().toString());
                adapter.changeItemNum(index, num);
            }
        });

        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showData(final int position, GSimpleAdapter<CommodityBean.Commodity> gSimpleAdapter) {
        HomeCommodityAdapter adapter = (HomeCommodityAdapter) gSimpleAdapter;

        // Tags are set before anything else so the listeners created once in createView always
        // resolve to this bind's position.
        cl_outside.setTag(position);
        iv_delete.setTag(position);
        mpet_num.setTag(position);

        CommodityBean.Commodity commodity = gSimpleAdapter.getItem(position);

        // product_images is a comma-separated list and only the first entry is shown; a value
        // without commas yields a one-element array holding the whole string.
        String[] image_str_array = commodity.product_images.split(",");
        // Corner radius is 5dp converted to pixels for the current screen density.
        GUtils.showRoundedImage(iv_goods_img, AppConfig.getCdnHost() + image_str_array[0],
                T.dip2px(iv_goods_img.getContext(), 5), true);

        // The name is the level-2 type name with the level-3 name in parentheses, e.g. "Chair" and
        // "Office" give "Chair(Office)"; a level-3 category without a level-2 one is not shown.
        String goods_name = "";
        if (commodity.l2_category != null) {
            goods_name += commodity.l2_category.type_name;
            if (commodity.l3_category != null) {
                goods_name += "(" + commodity.l3_category.type_name + ")";
            }
        }
        tv_goods_name.setText(goods_name);

        TextView[] textViews = new TextView[]{
                tv_goods_info_1, tv_goods_info_2, tv_goods_info_3, tv_goods_info_4};

        // The first info line stays INVISIBLE so it keeps its space, while the others collapse;
        // this reset clears lines left visible by a previous item in this row.
        textViews[0].setVisibility(View.INVISIBLE);
        textViews[1].setVisibility(View.GONE);
        textViews[2].setVisibility(View.GONE);
        textViews[3].setVisibility(View.GONE);

        CategoryFieldDao categoryFieldDao = DaoUtil.getInstance(cl_outside.getContext()).getDaoSession().getCategoryFieldDao();

        if (commodity.l3_category != null) {
            // The displayed fields come from the local database rows whose category id equals the
            // level-3 category's id.
            List<CategoryField> category_field_list = categoryFieldDao.queryBuilder()
                    .where(CategoryFieldDao.Properties.Category_id.eq(commodity.l3_category.id))
                    .list();

            if (!T.isEmpty(category_field_list)) {

                for (int i = 0; i < Math.min(category_field_list.size(), 4); i++) {
                    CategoryField categoryField = category_field_list.get(i);
                    String field_value = "";

                    // The raw map is read here only for the chair lookup below; the loop iterates
                    // the same map as JsonElement entries.
                    Map additional_json = commodity.additional_json;

                    if (additional_json != null) {
                        //遍历该动态字段对应的属性，并获得对应值
                        for (Map.Entry<String, JsonElement> stringEntry : commodity.additional_json.entrySet()) {

                            if (stringEntry.getKey()
                                    .equals(categoryField.getField_form_name())) {

                                JsonElement json_value = stringEntry.getValue();

                                // Array values are joined with commas and no leading comma, e.g.
                                // ["a","b"] gives "a,b".
                                if (json_value.isJsonArray()) {
                                    JsonArray js_array = json_value.getAsJsonArray();
                                    for (int ii = 0; ii < js_array.size(); ii++) {
                                        if (!T.isEmpty(field_value)) {
                                            field_value += ",";
                                        }
                                        field_value += js_array.get(ii)
                                                .getAsString();
                                    }
                                } else {
                                    // Whole numbers are shown as ints; 2.5 shows as "2.5". A
                                    // non-numeric string throws and falls back to its raw text.
                                    try {
                                        field_value += CommodityBean.Commodity.numberText(json_value);
                                    } catch (Exception e) {
                                        field_value += json_value.getAsString();
                                    }
                                }
                            } else if (stringEntry.getKey()
                                    .equals("chairNumber") && CommodityBean.Commodity.namesChairs(additional_json.get(categoryField.getField_form_name()))) {
                                // This "x" suffix is appended when the "chairNumber" entry is
                                // reached; whether it lands before or after the matched value
                                // depends on the map's iteration order.
                                field_value += "x" + stringEntry.getValue()
                                        .getAsInt();
                            }
                        }
                        if (!T.isEmpty(field_value)) {
                            textViews[i].setVisibility(View.VISIBLE);
                            // Each line is the field's display name, a full-width colon, then the
                            // collected value.
                            textViews[i].setText(categoryField.getField_name() + "："
                                    + field_value);
                        }
                    }
                }
            }
        }

        //商品型号
        if (!T.isEmpty(commodity.product_model)) {
            tv_goods_model.setText("商品型号：" + commodity.product_model);
            tv_goods_model.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row height stable when there is no model.
            tv_goods_model.setVisibility(View.INVISIBLE);
        }

        // Without a quantity, the editor's text is cleared and the unit hidden; with one, an empty
        // goods_unit falls back to the default unit text.
        if (commodity.quantity != null) {
            mpet_num.setValue(commodity.quantity);
            tv_goods_unit.setText(T.isEmpty(commodity.goods_unit) ? "个" : commodity.goods_unit);
            tv_goods_unit.setVisibility(View.VISIBLE);
        } else {
            mpet_num.getEditText().setText("");
            tv_goods_unit.setVisibility(View.INVISIBLE);
        }

        //特殊要求
        if (!T.isEmpty(commodity.special_requirement)) {
            tv_goods_remark.setText("特殊要求：" + commodity.special_requirement);
            tv_goods_remark.setVisibility(View.VISIBLE);
        } else {
            // GONE collapses the remark line entirely, unlike the model line above.
            tv_goods_remark.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null; rows are built by the overload taking the adapter, which also attaches the
     * listeners.
     */
    @Override
    public View createView(LayoutInflater layoutInflater) {
        return null;
    }
}
