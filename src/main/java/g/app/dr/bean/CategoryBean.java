/*
 * Describes the category tree from the server. Each top-level Category holds nested Child levels,
 * its form Fields with their FieldValues options, and its Service_mode entries. handleSelf is
 * overridden to accept any reply, so no code check happens and no failure callback is made for
 * this bean.
 */
package g.app.dr.bean;

import android.content.Context;

import g.app.util.GsonCallBack;

import java.io.Serializable;
import java.util.List;

public class CategoryBean extends BaseBean {
    public List<Category> datas;


    @Override
    public boolean handleSelf(Context context, GsonCallBack gsonCallBack) {
        return true;
    }


    /**
     * Top level of the tree; its childs can nest further, because Child holds its own childs list.
     */
    public static class Category implements Serializable {
        public int id;
        public String type_name;
        public String install_price;
        public int pid;
        public String icon;
        public String goods_unit;
        public String en_name;
        public List<Child> childs;
        public List<Fields> fields;
        public List<Service_mode> service_modes;
    }

    public static class Child implements Serializable {
        public int id;
        public String type_name;
        public int install_mode;
        public int pid;
        public String icon;
        public String goods_unit;
        public String en_name;
        public int server_type;
        /**
         * Recursive: the depth is whatever the reply supplies, and a null list ends a branch.
         */
        public List<Child> childs;
        public List<Fields> fields;
    }

    /**
     * One form input for a category; field_values holds its options, and each option points back
     * to the input through field_id.
     */
    public static class Fields implements Serializable {
        public int id;
        public String field_name;
        public int category_id;
        public String field_type;
        public String placeholder;
        public int required;
        public List<FieldValues> field_values;
        public String field_form_name;
    }

    public static class FieldValues implements Serializable {
        public int id;
        public int field_id;
        public String value;
        public int is_default;
        public int need_num;
    }

    public static class Service_mode implements Serializable {
        public int id;
        public int sort;
        public int server_type;
        public int install_mode;
        public int repair_mode;
        public int express_mode;
        public int accessory_service;
        public String explain;
        public int support_fixed_price;
        public String type_name;
        public String icon;
    }

}
