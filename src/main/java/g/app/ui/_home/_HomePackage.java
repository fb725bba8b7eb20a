/*
 * Static helpers that convert commodity and category data. The serialize and object variants call
 * each commodity's serializeAdditional or objectAdditional in place, skip null items and return
 * the same list or object they were given. A list that T.isEmpty reports as empty is returned
 * untouched. reConvertCategoryField builds CategoryBean.Fields from stored CategoryField rows, and
 * each one carries its values converted by reConvertCategoryFieldValue.
 */
package g.app.ui._home;

import g.api.tools.T;
import g.app.dr.bean.CategoryBean;
import g.app.dr.bean.CommodityBean;
import g.app.dr.dao.CategoryField;
import g.app.dr.dao.CategoryFieldValue;

import java.util.ArrayList;
import java.util.List;

public class _HomePackage {
    public static List<CommodityBean.Commodity> serializeList(List<CommodityBean.Commodity> data) {
        if (!T.isEmpty(data)) {
            for (CommodityBean.Commodity commodity : data) {
                serialize(commodity);
            }
        }
        return data;
    }

    public static CommodityBean.Commodity serialize(CommodityBean.Commodity commodity) {
        if (commodity != null) {
            commodity.serializeAdditional();
        }
        return commodity;
    }

    public static List<CommodityBean.Commodity> objectList(List<CommodityBean.Commodity> data) {
        if (!T.isEmpty(data)) {
            for (CommodityBean.Commodity commodity : data) {
                object(commodity);
            }
        }
        return data;
    }

    public static CommodityBean.Commodity object(CommodityBean.Commodity commodity) {
        if (commodity != null) {
            commodity.objectAdditional();
        }
        return commodity;
    }

    public static List<CategoryBean.Fields> reConvertCategoryField(List<CategoryField> data) {
        List<CategoryBean.Fields> result = new ArrayList<>();
        // The input list must be non-null; an empty one yields an empty result list.
        for (CategoryField storedField : data) {
            CategoryBean.Fields f = new CategoryBean.Fields();
            // The id is narrowed to int with a cast, while category_id is unboxed with intValue.
            f.id = (int) storedField.getId();
            f.category_id = storedField.getCategory_id().intValue();
            f.field_name = storedField.getField_name();
            f.field_type = storedField.getField_type();
            f.placeholder = storedField.getPlaceholder();
            f.field_form_name = storedField.getField_form_name();
            f.required = storedField.getRequired();
            // Nested values are converted through the helper below, so each stored field's value
            // list must also be non-null.
            f.field_values = reConvertCategoryFieldValue(storedField.getFields_values());
            result.add(f);
        }
        return result;
    }

    public static List<CategoryBean.FieldValues> reConvertCategoryFieldValue(List<CategoryFieldValue> data) {
        List<CategoryBean.FieldValues> result = new ArrayList<>();
        for (CategoryFieldValue storedValue : data) {
            CategoryBean.FieldValues fv = new CategoryBean.FieldValues();
            fv.id = (int) storedValue.getId();
            // field_id is unboxed, so a null stored field_id cannot be converted.
            fv.field_id = storedValue.getField_id().intValue();
            fv.is_default = storedValue.getIs_default();
            fv.value = storedValue.getValue();
            fv.need_num = storedValue.getNeed_num();
            result.add(fv);
        }
        return result;
    }

}
