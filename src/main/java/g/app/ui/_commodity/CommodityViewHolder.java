/*
 * Fills one row of a commodity list from a CommodityBean.Commodity. createView inflates the layout
 * once and caches its child views, and showData rebinds them for a position each time the row is
 * shown. Binding loads a rounded thumbnail, opens a full-size viewer of product and install images
 * on tap, builds a title from the category names, and fills up to four info lines. Those lines
 * come from the category's fields, looked up in the local database and matched against the
 * commodity's additional_json. Because a view is reused across positions, showData sets or hides
 * every view it may have changed for an earlier item.
 */
package g.app.ui._commodity;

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
import g.app.util.GUtils;
import g.support.photo.PhotoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommodityViewHolder extends GSimpleViewHolder<CommodityBean.Commodity> {

    /**
     * Child views are found once in createView; showData relies on createView having run first,
     * since every field is null until then.
     */
    private ConstraintLayout cl_outside;
    private ImageView iv_goods_img;
    private TextView tv_goods_name;
    private TextView tv_goods_info_1, tv_goods_info_2, tv_goods_info_3, tv_goods_info_4;
    private TextView tv_goods_model, tv_goods_unit, tv_goods_remark, tv_img_flag;
    private TextView et_num;

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflating with a null parent leaves the root unattached, so the root's layout_
        // attributes get no parent params at this point.
        View view = inflater.inflate(R.layout.adapter_list_commodity, null);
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
        tv_img_flag = view.findViewById(R.id.tv_img_flag);
        et_num = view.findViewById(R.id.et_num);

        return view;
    }

    @Override
    public void showData(int position, final GSimpleAdapter<CommodityBean.Commodity> adapter) {
        // The position is written into the tags of the row and the quantity view, so code that
        // reads those tags later can tell which item the reused view now shows.
        cl_outside.setTag(position);
        et_num.setTag(position);

        final CommodityBean.Commodity commodity = adapter.getItem(position);
        //图片
        String[] installImages = null;
        // installImages stays null unless the T.isEmpty check fails; null later counts as zero
        // install images and as an empty install list in the viewer.
        if (!T.isEmpty(commodity.install_images)) {
            installImages = commodity.install_images.split(",");
        }
        // The thumbnail uses the first split entry with the CDN host prepended; for example
        // "a.jpg,b.jpg" splits into two entries and shows a.jpg.
        final String[] product_images = commodity.product_images.split(",");
        GUtils.showRoundedImage(iv_goods_img, AppConfig.getCdnHost() + product_images[0], T.dip2px(iv_goods_img.getContext(), 5), true);
        // Copied into a final local because installImages is reassigned above, and a lambda may
        // capture only effectively final variables.
        final String[] install_images = installImages;
        // On tap, the CDN host is prepended to each product and install path, and both lists go to
        // the viewer with their two titles, product images first. The listener is replaced on
        // every bind, so it refers to the current item's images.
        iv_goods_img.setOnClickListener(v -> {
            ArrayList productPhotoUrls = new ArrayList<>();
            if (product_images != null) {
                for (String product_image : product_images) {
                    productPhotoUrls.add(AppConfig.getCdnHost() + product_image);
                }
            }
            ArrayList installPhotoUrls = new ArrayList<>();
            if (install_images != null) {
                for (String install_image : install_images) {
                    installPhotoUrls.add(AppConfig.getCdnHost() + install_image);
                }
            }
            PhotoUtils.toBig(v.getContext(), productPhotoUrls, installPhotoUrls, "商品图片", "安装环境图", 0, 0);
        });
        // The flag shows only when the row has more than one image in total: one product and two
        // install images give 3, so VISIBLE; one product image and none for install give 1, so
        // GONE.
        tv_img_flag.setVisibility((product_images.length + (installImages == null ? 0 : installImages.length)) > 1 ? View.VISIBLE : View.GONE);
        //标题
        String category_name = "";
        if (commodity.l2_category != null) {
            category_name = category_name + commodity.l2_category.type_name;
            if (commodity.l3_category != null) {
                category_name = category_name + "(" + commodity.l3_category.type_name + ")";
            }
        }
        tv_goods_name.setText(category_name);
        //信息
        TextView[] tv_goods_info = new TextView[]{tv_goods_info_1, tv_goods_info_2, tv_goods_info_3, tv_goods_info_4};
        // Reset before filling: the first info line keeps its space while hidden (INVISIBLE) and
        // the other three collapse (GONE), so text left from an earlier item does not stay on
        // screen.
        tv_goods_info_1.setVisibility(View.INVISIBLE);
        for (int i = 1; i < tv_goods_info.length; i++) {
            tv_goods_info[i].setVisibility(View.GONE);
        }
        // Field definitions are queried from the local DAO session by the l3 category id on every
        // bind; with no l3 category, every info line stays hidden.
        CategoryFieldDao categoryFieldDao = DaoUtil.getInstance(cl_outside.getContext()).getDaoSession().getCategoryFieldDao();
        if (commodity.l3_category != null) {
            List<CategoryField> fields = categoryFieldDao.queryBuilder().where(CategoryFieldDao.Properties.Category_id.eq(commodity.l3_category.id)).list();
            if (!T.isEmpty(fields)) {
                // Field j fills info view j, for at most four fields, and any field past the
                // fourth is ignored. A field with no matching value leaves its view hidden, and
                // later fields do not move up to fill the gap.
                for (int j = 0; j < Math.min(fields.size(), tv_goods_info.length); j++) {
                    CategoryField field = fields.get(j);
                    Map jsonObj = commodity.additional_json;
                    if (jsonObj != null) {
                        String info = "";
                        // Every entry is scanned for each field. Array values are joined with
                        // commas. A "chairNumber" entry is appended as "x" plus its count, in map
                        // order, to the field whose value names 椅子. For example, "餐桌+椅子"
                        // followed by chairNumber 4 gives "餐桌+椅子x4".
                        for (Object rawEntry : jsonObj.entrySet()) {
                            // The raw map is read as String keys with JsonElement values; an entry
                            // of any other type fails this cast with a ClassCastException.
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
                        // A line is shown only when its text is not empty, as the field name, a
                        // full-width colon, then the text, for example "Color：red,blue".
                        if (!T.isEmpty(info)) {
                            tv_goods_info[j].setVisibility(View.VISIBLE);
                            tv_goods_info[j].setText(field.getField_name() + "：" + info);
                        }
                    }
                }
            }
        }
        // An empty model hides the line but keeps its space (INVISIBLE), unlike the remark below,
        // which collapses (GONE).
        if (!T.isEmpty(commodity.product_model)) {
            tv_goods_model.setText("商品型号：" + commodity.product_model);
            tv_goods_model.setVisibility(View.VISIBLE);
        } else {
            tv_goods_model.setVisibility(View.INVISIBLE);
        }
        if (commodity.quantity != null) {
            // The quantity is shown in its string form. When goods_unit passes T.isEmpty, the unit
            // falls back to "个"; with no quantity, the number is blanked and the unit hidden.
            et_num.setText(commodity.quantity + "");
            tv_goods_unit.setText(T.isEmpty(commodity.goods_unit) ? "个" : commodity.goods_unit);
            tv_goods_unit.setVisibility(View.VISIBLE);
        } else {
            et_num.setText("");
            tv_goods_unit.setVisibility(View.INVISIBLE);
        }
        // The remark is prefixed with "特殊要求：" and is removed from the layout entirely when there
        // is none.
        if (!T.isEmpty(commodity.special_requirement)) {
            tv_goods_remark.setText("特殊要求：" + commodity.special_requirement);
            tv_goods_remark.setVisibility(View.VISIBLE);
        } else {
            tv_goods_remark.setVisibility(View.GONE);
        }
    }

}
