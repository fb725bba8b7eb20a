/*
 * Reads the wallet's balance and security amount, both kept as strings.
 */
package g.app.dr.bean;

import java.io.Serializable;

public class WalletBalanceBean extends BaseBean {

    public Wallet wallet;

    public static class Wallet implements Serializable {

        public String balance;
        public String security_amount;

    }
}
