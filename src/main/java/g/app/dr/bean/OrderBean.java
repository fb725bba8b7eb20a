/*
 * Models a paged order list reply: orders wraps one page of Order rows together with the paging
 * numbers and link entries. Each Order holds the client, address, worker, payment and status
 * fields as the server sends them. Two getters turn the numeric source and publish type into
 * Chinese labels. OrderDetailBean.Order extends Order and overrides its full_area getter, so the
 * list reply and the detail reply share one order shape.
 */
package g.app.dr.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean extends BaseBean {
    public Orders orders;


    /**
     * Paging block with page numbers, page size, totals and neighbouring page URLs; data holds the
     * rows of this page and links holds the link entries.
     */
    public static class Orders implements Serializable {

        public int current_page;
        public String first_page_url;
        public int from;
        public int last_page;
        public String last_page_url;
        public String next_page_url;
        public String path;
        public int per_page;
        public String prev_page_url;
        public int to;
        public int total;
        public List<Order> data;
        public List<Links> links;


    }

    public static class Order implements Serializable {

        public int id;
        public String order_id;
        public String client_name;
        public String client_mobile;
        public String contact_name;
        public String contact_mobile;
        public String paid_at;
        public String address_detail;
        public String expected_service_time;
        public String created_at;
        public String closed_at;
        public String expected_price;
        public String order_price;
        public int order_status;
        public List<String> sub_orders;
        public int worker_count;
        public int whether_sub_orders;


        public String street_code;
        public String lng;
        public String cancel_reason;
        public int work_status;
        public String pack;

        public int refund_status;
        public int appoint_worker_status;
        public String appoint_quote_id;
        public String lat;
        /**
         * Boxed so that a missing value stays null, which getOrder_source_str maps to its default
         * label.
         */
        public Integer order_source;

        public String category_type_name;
        public String service_mode_type_name;
        public String worker_status_cn;//工人状态
        public String worker_id;
        public String worker_name;
        public Logistics logistics;
        public String lnglat;
        public Integer elevator;
        public Integer write_off_type;
        public String write_off_order_id;
        public int rate_type;
        public String rate_fee;

        public String address_total;

        public String worker_avatar;

        public Integer floor;

        public String confirm_code;

        public Integer publish_type;
        public String service_remark;
        public String source_order_id;
        public String product_images;
        public String install_images;
        public String updated_at;
        public String source_shop;

        /**
         * Starts from "商家" and replaces it only for codes 2, 3 or 4, so a null source, code 1 or
         * any other number all give "商家". Example: order_source 3 gives "家庭".
         */
        public String getOrder_source_str() {
            String order_source_str = "商家";
            if (this.order_source != null) {
                if (this.order_source == 1) {
                    order_source_str = "商家";
                } else if (this.order_source == 2) {
                    order_source_str = "总包";
                } else if (this.order_source == 3) {
                    order_source_str = "家庭";
                } else if (this.order_source == 4) {
                    order_source_str = "其他";
                }
            }
            return order_source_str;
        }

        /**
         * Same pattern with "其他" as the default: codes 1 to 4 map to "抢单报价", "一口价", "意向单" and
         * "预付款", and null or any other value gives "其他".
         */
        public String getPublish_type_str() {
            String publish_type_str = "其他";
            if (this.publish_type != null) {
                if (this.publish_type == 1) {
                    publish_type_str = "抢单报价";
                } else if (this.publish_type == 2) {
                    publish_type_str = "一口价";
                } else if (this.publish_type == 3) {
                    publish_type_str = "意向单";
                } else if (this.publish_type == 4) {
                    publish_type_str = "预付款";
                }
            }
            return publish_type_str;
        }

        /**
         * Private and reached only through the setter and getter; OrderDetailBean.Order overrides
         * the getter so that it first fills this field from full_address.
         */
        private String full_area;


        public void setFull_area(String full_area) {
            this.full_area = full_area;
        }

        public String getFull_area() {
            return full_area;
        }
    }

    public static class Links implements Serializable {

        public String url;
        public String label;
        public boolean active;

    }


    /**
     * Logistics record attached to an order. The count, volume, freight and flag values arrive as
     * strings, and status is the only numeric state field.
     */
    public static class Logistics implements Serializable {
        public int id;
        public int order_id;
        public String created_at;
        public String updated_at;
        public String company;
        public String number;
        public String quanlity;//count
        public String cubic_meter;//vol

        public String signed_at;

        public String arrival_time;
        public String pick_up_mobile;
        public String pick_up_address;

        public String product_image;
        public String freight;
        public String whether_pay;
        public String losted;
        public int status;
    }
}
