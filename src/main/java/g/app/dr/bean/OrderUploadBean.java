/*
 * Describes an order body. Order gathers the category, address, contact, service time, price and
 * status fields, along with its commodity list and an optional Logistics block. Three fields carry
 * preset values, so a fresh Order already has order_source 1, order_web_app 2 and quote_type 1.
 * Its two label getters repeat those of OrderBean.Order, using switch statements with explicit
 * null checks.
 */
package g.app.dr.bean;

import java.io.Serializable;
import java.util.List;

public class OrderUploadBean extends BaseBean {

    public Order orders;


    public static class Order implements Serializable {
        public int category_id;//二级类目
        public int service_mode_id;

        public String full_address;//拼接地址
        public String address_total;

        /**
         * The region codes are longs, as in OrderDetailBean.Order, while street_code stays a
         * string.
         */
        public long province_code;
        public long city_code;
        public long county_code;
        public String street_code;
        public String address_detail;
        public String client_name;//客户姓名
        public String client_mobile;//客户电话

        public String contact_name;//联系人
        public String contact_mobile;//联系电话

        public String expected_service_time;//期望上门安装时间 服务时间
        public String expected_price;//期望上门年安装费
        public String service_remark;//服务备注


        /**
         * Boxed fields such as pack, quotes_count, publish_type, lat and lng can stay null, and by
         * default Gson leaves null fields out of its output. Primitive fields such as floor and
         * elevator always carry a value, which is 0 when unset.
         */
        public Integer pack;
        public int floor;//楼层
        public int elevator;
        public Integer quotes_count;
        public Integer publish_type;
        /**
         * Defaults to 1, which getOrder_source_str labels "商家".
         */
        public Integer order_source = 1;//订单来源
        public Double lat;
        public Double lng;
        public int express_mode;//快递方式
        public int order_web_app = 2;
        public int quote_type = 1;
        public int work_status;//工人订单状态
        public int order_status;
        public int write_off_type;//销单方式
        public int refund_status;//退款状态
        public int rate_type;//评价等级

        public String paid_at;//付款时间
        public String closed_at;//封案时间
        public String rate_fee;
        public String cancel_reason;//取消原因
        public String service_mode_type_name;
        public String worker_id;
        public String write_off_order_id;
        public String third_party_id;//第三方ID
        public String source_order_id;
        public String source_shop;
        public String category_type_name;
        public String order_id;//订单id
        public String appoint_quote_id;
        public String appinted_price;
        public String updated_at;//updated_at
        public String created_at;//created_at
        public String finished_images;

        public int id;//订单id

        /**
         * Each CommodityBean.Commodity can hold its extra attributes as text or as a map;
         * serializeAdditional collapses them into the additional string.
         */
        public List<CommodityBean.Commodity> commoditys;
        public Logistics logistics;


        /**
         * The null check is required, because switching on a null Integer unboxes it and throws a
         * NullPointerException. Values outside 1 to 4 fall through every case and keep "商家".
         */
        public String getOrder_source_str() {
            if (order_source == null) {
                return "商家";
            }
            String order_source_str = "商家";
            switch (order_source) {
                case 1:
                    order_source_str = "商家";
                    break;
                case 2:
                    order_source_str = "总包";
                    break;
                case 3:
                    order_source_str = "家庭";
                    break;
                case 4:
                    order_source_str = "其他";
                    break;
            }
            return order_source_str;
        }

        /**
         * Same guard and fall-through: null or an unknown value returns "其他", and only codes 1 to
         * 4 pick a specific label.
         */
        public String getPublish_type_str() {
            if (publish_type == null) {
                return "其他";
            }
            String publish_type_str = "其他";
            switch (publish_type) {
                case 1:
                    publish_type_str = "抢单报价";
                    break;
                case 2:
                    publish_type_str = "一口价";
                    break;
                case 3:
                    publish_type_str = "意向单";
                    break;
                case 4:
                    publish_type_str = "预付款";
                    break;
            }
            return publish_type_str;
        }
    }


    /**
     * Has the same fields and types as OrderBean.Logistics in a different order, so both classes
     * read the same JSON.
     */
    public static class Logistics implements Serializable {

        public String company;           // 物流公司
        public String number;         // 运单号
        public String quanlity;             // 提物件数
        public String cubic_meter;          // 提物方数
        public String pick_up_address;         // 提物地址
        public String pick_up_mobile;          // 联系方式
        public String arrival_time;  // 物流到达起始时间
        public String freight;                // 运费
        public String product_image;        // 物流运单图片
        public String whether_pay;           // 是否已付款
        public String losted;       // 是否遗失件
        public String signed_at;
        public int status; // 当前物流状态

        public int id;
        public int order_id;
        public String created_at;
        public String updated_at;
    }

    /**
     * Same fields as OrderDetailBean.L_category, with pid a string in both.
     */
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
