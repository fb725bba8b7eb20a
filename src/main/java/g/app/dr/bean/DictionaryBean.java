/*
 * Carries a list of form field descriptions, each with its two names, its type, a remark and a
 * sort position.
 */
package g.app.dr.bean;

import java.io.Serializable;
import java.util.List;

public class DictionaryBean extends BaseBean {
    public List<Fields> fields;


    public static class Fields implements Serializable {
        public String field_name;
        public String field_form_name;
        public String field_type;
        public String remark;
        public int sort;
    }

}
