/*
 * Carries one payment summary for an order: paid time, numeric pay method, and the main amount and
 * total fee as strings.
 */
package g.app.dr.bean;

import java.io.Serializable;

public class OrderPaymentBean extends BaseBean {
    public Payment payments;


    public static class Payment implements Serializable {

        public String order_id;
        public String paid_at;
        public int pay_method;
        public String order_main_amount;
        public String order_total_fee;

    }

}
