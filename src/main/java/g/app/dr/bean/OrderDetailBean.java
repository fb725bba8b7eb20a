/*
 * Models the single-order detail reply. Its Order extends the list Order with payments,
 * commodities, finish records and region codes, and overrides getFull_area to prefer full_address.
 * Because Commodity.additionals is typed as Object, transAdditionals pulls the field map out of it
 * by round-tripping it through Gson.
 */
package g.app.dr.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import g.api.tools.T;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

public class OrderDetailBean extends BaseBean {

    public Order orders;

    public static class Order extends OrderBean.Order {
        public List<Payments> payments;

        public List<CommodityBean.Commodity> commoditys;

        public int category_id;

        public Integer quotes_count;

        public String full_address;

        public String finished_images;

        public Finished finished;

        public String appinted_price;

        public int service_mode_id;

        /**
         * The region codes are longs here, while AddressParseBean keeps them as strings, so they
         * must be converted when copied from one to the other.
         */
        public long city_code;

        public long province_code;

        public long county_code;

        public String third_party_id;


        /**
         * Side effect: a non-empty full_address (as judged by T.isEmpty) overwrites whatever
         * setFull_area stored before. Otherwise the earlier value is returned, and it may be null.
         */
        @Override
        public String getFull_area() {
            if (!T.isEmpty(full_address)) {
                setFull_area(full_address);
            }
            return super.getFull_area();
        }
    }

    /**
     * The shape into which transAdditionals reads a commodity's additionals object.
     */
    public static class Additionals implements Serializable {
        public int id;
        public int order_id;
        public int commodity_id;
        public TreeMap<String, JsonElement> fields;
    }

    /**
     * Returns null when the commodity or its additionals is null, or when the converted object has
     * no fields member. The object is written to JSON and read back as Additionals, so a map set
     * by objectAdditional yields fields only if it contains a "fields" key.
     */
    public static TreeMap<String, JsonElement> transAdditionals(CommodityBean.Commodity commodity) {
        TreeMap<String, JsonElement> additionals_json = null;
        if (commodity != null && commodity.additionals != null) {
            Gson gson = new Gson();
            Additionals additionals = gson.fromJson(gson.toJson(commodity.additionals), Additionals.class);
            if (additionals != null) {
                if (additionals.fields != null) {
                    additionals_json = additionals.fields;
                }
            }
        }
        return additionals_json;
    }

    public static class Finished implements Serializable {

        public int id;
        public String order_id;
        public int whether_work_clothes;
        public String work_clothes_image_url;
        public String finished_images_url;
        public String finished_video_url;
        public String sign_for_image_url;
        public int sign_receipt_type;
        public String created_at;
        public String updated_at;
    }

    public static class Payments implements Serializable {

        public int id;
        public String out_trade_no;
        public int appointed_id;
        public String user_id;
        public int worker_id;
        public String type;
        public int order_id;
        public String order_amount_total;
        public String product_amount_total;
        public String trade_no;
        public String paid_at;
        public String created_at;
        public String updated_at;
        public int pay_channel;
    }


    public static class L_category implements Serializable {
        public int id;
        public String type_name;
        public String install_price;
        public String pid;
        public String en_name;
        public String icon;

        public String goods_unit;
    }

}
