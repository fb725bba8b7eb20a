/*
 * Carries a list of people, each with an id, name, mobile and a type string.
 */
package g.app.dr.bean;

import java.io.Serializable;
import java.util.List;

public class PersonBean extends BaseBean {
    public List<Person> persons;


    public static class Person implements Serializable {

        public int id;
        public String name;
        public String mobile;
        public String type;

    }
}
