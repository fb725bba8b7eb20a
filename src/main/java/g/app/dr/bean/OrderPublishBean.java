/*
 * Reads a reply's numeric order_id and its order string.
 */
package g.app.dr.bean;

public class OrderPublishBean extends BaseBean {

    public int order_id;
    public String order;


}
