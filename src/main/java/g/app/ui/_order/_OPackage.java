/*
 * Carries the optional order filters (region codes, service mode, categories, time range, order
 * ids, worker name, client, logistics and contact queries, and an untyped order_status) sent with
 * order list requests; OrderSearchActivity fills one of them per search.
 */
package g.app.ui._order;

import java.io.Serializable;

public class _OPackage {
    public static class OrderRequestData implements Serializable {
        public String city_code;
        public String province_code;
        public String county_code;
        public String service_mode_id;
        public String category_id;
        public String l2_category_id;
        public String l3_category_id;
        public String time_section;
        public String start_time;
        public String end_time;
        public String order_ids;
        public String worker_name;
        public String client_query;
        public String logistics_ids;
        public String contact_query;
        public Object order_status;
    }
}
