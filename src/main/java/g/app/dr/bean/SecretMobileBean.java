/*
 * Reads a single mobile string from the reply, under BaseBean's success rule.
 */
package g.app.dr.bean;

public class SecretMobileBean extends BaseBean {

    public String mobile;
}
