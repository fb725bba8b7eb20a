/*
 * Reads one sub-order with its ids, reason, amount_total text, numeric status, timestamps, and
 * service mode and category names.
 */
package g.app.dr.bean;

import java.io.Serializable;

public class PaySubOrderBean extends BaseBean {

    public SubOrder sub_order;


    public static class SubOrder implements Serializable {

        public int id;
        public int user_id;
        public String order_id;
        public String reason;
        public String amount_total;
        public int status;
        public String created_at;
        public String updated_at;
        public String order_service_mode_name;
        public String order_category_name;

    }
}
