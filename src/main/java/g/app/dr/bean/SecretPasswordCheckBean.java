/*
 * Reads a boolean result, which stays false when the reply omits it.
 */
package g.app.dr.bean;

public class SecretPasswordCheckBean extends BaseBean {

    public boolean result;


}
