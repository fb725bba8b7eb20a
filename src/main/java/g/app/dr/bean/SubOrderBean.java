/*
 * Reads the id of a sub-order from the reply as sub_order_id.
 */
package g.app.dr.bean;

public class SubOrderBean extends BaseBean {

    public int sub_order_id;

}
