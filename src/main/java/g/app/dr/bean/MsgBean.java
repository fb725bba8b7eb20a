/*
 * Declares the Msg entry shape (id, icon, title, date, content and unread count); the outer bean
 * adds no fields to BaseBean.
 */
package g.app.dr.bean;

import java.io.Serializable;

public class MsgBean extends BaseBean {
    public static class Msg implements Serializable {

        public String id;
        public int icon;
        public String title;
        public String ddate;
        public String conent;
        public int unread_count;
    }
}
