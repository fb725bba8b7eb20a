/*
 * Reads the access token and its token type from a login reply.
 */
package g.app.dr.bean;

import android.content.Context;

import g.app.R;
import g.app.util.GsonCallBack;

public class LoginBean extends BaseBean {

    public String access_token;
    public String token_type;


    /**
     * Unlike the base rule, only error is reported. An error of "Unauthorized" becomes the
     * R.string.toast_acc_o_pwd_wrong text; any other error, even null, is passed on as it is, and
     * message is never used.
     */
    @Override
    public boolean handleSelf(Context context, GsonCallBack gsonCallBack) {
        if (code == 0) {
            return true;
        } else {
            if (gsonCallBack != null) {
                if ("Unauthorized".equals(error)) {
                    gsonCallBack.onFailure(context.getString(R.string.toast_acc_o_pwd_wrong));
                } else {
                    gsonCallBack.onFailure(error);
                }
            }
        }
        return false;
    }
}
