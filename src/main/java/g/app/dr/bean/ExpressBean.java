/*
 * Carries the list of express companies, each given as a code and a name.
 */
package g.app.dr.bean;

import java.io.Serializable;
import java.util.List;

public class ExpressBean extends BaseBean {
    public List<Expresss> express;


    public static class Expresss implements Serializable {
        public String code;
        public String name;
    }

}
