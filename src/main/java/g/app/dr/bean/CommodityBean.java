/*
 * Holds commodity lists, either flat in datas or grouped by category in result. Each Commodity
 * keeps its extra attributes either as JSON text in additional or as a parsed map in
 * additional_json, which additionals mirrors. serializeAdditional and objectAdditional switch
 * between the two forms, and whichever of them acts leaves only its target form filled. Two static
 * helpers read values out of those attributes.
 */
package g.app.dr.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import g.api.tools.T;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

public class CommodityBean extends BaseBean {

    public List<Result> result;
    public List<Commodity> datas;

    public static class Result implements Serializable {

        public int id;
        public String type_name;
        public List<Commodity> commoditys;
    }

    public static class Commodity implements Serializable {

        public int id;
        public String goods_unit;//商品单位
        public Integer quantity;
        public String specification;//规格说明
        public String product_model;//产品型号
        public String additional;//附加
        public String special_requirement;//特殊要求
        public String updated_at;
        public String deleted_at;
        public int user_id;
        public int category_id;
        public int service_mode_id;
        public String description;//产品描述
        public String product_video;//产品视频
        public String l4_category_id;
        public CategoryBean.Category l3_category;//三级类目
        public CategoryBean.Category l2_category;
        public List<CategoryBean.Fields> addform_l2_category;
        public int l3_category_id;
        public int l2_category_id;
        public String product_images;
        public String install_images;
        private boolean is_select = false;

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }

        /**
         * TreeMap keeps its keys sorted, so the text written by serializeAdditional lists the
         * attributes in key order.
         */
        public TreeMap<String, JsonElement> additional_json;
        public Object additionals;

        /**
         * Folds the map into additional and clears both map fields, leaving the text as the only
         * form. When additional_json is null nothing changes, so an existing additional string is
         * kept.
         */
        public void serializeAdditional() {
            if (additional_json != null) {
                additional = new Gson().toJson(this.additional_json);
                additional_json = null;
                additionals = null;
            }
        }

        /**
         * Inverse of serializeAdditional: it parses additional into a sorted map, clears the text,
         * and points additionals at that same map object, so an edit through either map field is
         * seen through both. Skipped when T.isEmpty reports additional empty.
         */
        public void objectAdditional() {
            if (!T.isEmpty(additional)) {
                this.additional_json = new Gson().fromJson(this.additional, new TypeToken<TreeMap<String, JsonElement>>() {
                }.getType());
                this.additional = null;
                this.additionals = additional_json;
            }
        }

        /**
         * A field's stored value that names 椅子 is the one a "chairNumber" count belongs to.
         */
        public static boolean namesChairs(Object fieldValue) {
            // String.valueOf turns a null value into "null", so a null value never matches.
            return String.valueOf(fieldValue).contains("椅子");
        }

        /**
         * A whole number as an int (2.0 as "2"); 2.5 as "2.5". A value that is not a number throws.
         */
        public static String numberText(JsonElement value) {
            // Example: 3.0 % 1 == 0, so getAsInt yields "3"; 3.25 leaves a remainder, so its own
            // text is returned.
            return value.getAsDouble() % 1 == 0 ? value.getAsInt() + "" : value.getAsString();
        }
    }
}
