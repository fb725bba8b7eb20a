/*
 * Lists service modes with their numeric flags, explanation, name and icon; handleSelf is
 * overridden to accept every reply without checking code.
 */
package g.app.dr.bean;

import android.content.Context;

import g.app.util.GsonCallBack;

import java.io.Serializable;
import java.util.List;

public class ServiceModeBean extends BaseBean {
    public List<Data> datas;


    @Override
    public boolean handleSelf(Context context, GsonCallBack gsonCallBack) {
        return true;
    }

    public static class Data implements Serializable {
        public int id;
        public int sort;
        public int server_type;
        public String explain;
        public int install_mode;
        public int repair_mode;
        /**
         * express_mode is a string here but an int in both CategoryBean.Service_mode and
         * OrderUploadBean.Order.
         */
        public String express_mode;
        public int accessory_service;
        public int support_fixed_price;
        public String type_name;
        public String icon;
    }
}
