/*
 * Lists coupon types as flat CouponType entries. Each has the same fields as CouponBean.Info
 * except category, so a change to one shape may need the same change in the other.
 */
package g.app.dr.bean;

import java.io.Serializable;
import java.util.List;

public class CouponTypeBean extends BaseBean {

    public List<CouponType> coupons;

    public static class CouponType implements Serializable {

        public int id;
        public int min_amount;
        public String amount;
        public String start_time;
        public String end_time;
        public int per_limit;
        public int publish_count;
        public int receive_count;
        public int use_count;
        public int is_category;
        public String is_county;
        public int is_level;
        public String name;
        public String is_platform;
        public int is_newuser;
        public String note;
        public String created_at;
    }
}
