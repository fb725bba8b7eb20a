/*
 * Holds a list of Coupon entries. Each entry carries its own amount, minimum, validity window and
 * type, plus a nested Info block with per-user limit, publication counters, flag fields and an
 * optional category.
 */
package g.app.dr.bean;

import java.io.Serializable;
import java.util.List;

public class CouponBean extends BaseBean {

    public List<Coupon> coupons;

    public static class Coupon implements Serializable {

        public int id;
        public String name;
        public String coupon_sn;
        public String amount;
        public Info info;
        public int min_amount;
        public String start_time;
        public String end_time;
        public String note;
        public int type;

    }

    public static class Info implements Serializable {
        public int id;
        public int min_amount;
        public String amount;
        public String start_time;
        public String end_time;
        public int per_limit;

        /**
         * publish_count, receive_count and use_count are separate counters filled from the reply;
         * nothing here derives one from another.
         */
        public int publish_count;

        public int receive_count;

        public int use_count;

        public String is_county;

        public int is_category;

        public int is_level;

        public String name;

        public String is_platform;

        public int is_newuser;

        public String note;

        public CategoryBean.Category category;

        public String created_at;
    }
}
