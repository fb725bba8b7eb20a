/*
 * Reads a transaction reply: the order id, the trade number, and a Transaction with its amounts,
 * creation time and numeric status.
 */
package g.app.dr.bean;

import java.io.Serializable;

public class TransactionBean extends BaseBean {

    public int order_id;
    public String out_trade_no;
    public Transaction transaction;

    public class Transaction implements Serializable {

        public int id;
        public String out_trade_no;
        public String product_amount_total;
        public String order_amount_total;
        public String created_at;
        public int status;


    }
}
