/*
 * Reads a user profile: the ids, type and level as boxed Longs, and the names, avatar, address
 * parts and mobile as strings.
 */
package g.app.dr.bean;

import java.io.Serializable;

public class UserProfileBean extends BaseBean {

    public Profile profile;


    public static class Profile implements Serializable {

        /**
         * Boxed so that values absent from the reply stay null; unboxing one without a null check
         * throws a NullPointerException.
         */
        public Long id;
        public Long user_id;
        public Long type;
        public Long level;
        public String created_at;
        public String updated_at;
        public String full_name;
        public String username;
        public String name;
        public String headimg;
        public String address_province;
        public String address_city;
        public String address_county;
        public String address_street;
        public String operate_address;
        public String address_detail;
        public String mobile;

    }
}
