/*
 * Lists the quotes on an order. Each Quotes entry gives the quoter's price, contact details,
 * deposit, counts and a Scores block of rating figures.
 */
package g.app.dr.bean;

import java.io.Serializable;
import java.util.List;

public class OrderQuotesBean extends BaseBean {
    public List<Quotes> quotes;


    public static class Quotes implements Serializable {

        public Integer id;
        public String price;
        public String message;
        public String created_at;
        public String updated_at;
        public String name;
        public String mobile;
        public String avatar;
        public String security_deposit_amount;
        public Scores scores;
        /**
         * The counts and scores are boxed Integers, so a field absent from the reply stays null
         * rather than 0; check for null before unboxing.
         */
        public Integer orders_count;
        public Integer certification;
        public int appoint;
        public String sale_price;
        public Integer pay_time;

    }

    public static class Scores implements Serializable {

        public String praise;
        public Integer on_time_completed;
        public Integer reservation_successed;
        public Integer reservation_timely;
        public Integer white_off_successed;

    }
}
