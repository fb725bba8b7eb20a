/*
 * Reads one order summary: identifiers, client and address, service and category names, the
 * worker's name, mobile and certification, and amount_total. Every value except id is kept as a
 * string.
 */
package g.app.dr.bean;

import java.io.Serializable;

public class PayOrderBean extends BaseBean {
    public Order order;


    public static class Order implements Serializable {

        public int id;
        public String full_address;
        public String order_id;
        public String client_name;
        public String client_mobile;
        public String address_detail;
        public String service_mode_name;
        public String category_name;
        public String worker_name;
        public String worker_mobile;
        public String worker_certification;
        public String amount_total;

    }
}
