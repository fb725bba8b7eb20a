/*
 * Lists service categories with id, name, install price, pid and icon; handleSelf accepts every
 * reply, so code is never checked.
 */
package g.app.dr.bean;

import android.content.Context;

import g.app.util.GsonCallBack;

import java.io.Serializable;
import java.util.List;

public class ServiceCategoryBean extends BaseBean {
    public List<Data> datas;


    @Override
    public boolean handleSelf(Context context, GsonCallBack gsonCallBack) {
        return true;
    }

    public static class Data implements Serializable {
        public int id;
        public String type_name;
        /**
         * install_price is an int here, unlike CategoryBean.Category, where it is a string.
         */
        public int install_price;
        public String pid;
        public String icon;
    }
}
