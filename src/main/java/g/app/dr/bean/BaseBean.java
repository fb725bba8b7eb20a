/*
 * Common base of the reply beans in this package. Each reply fills code, error and message, and
 * handleSelf decides whether the reply counts as a success, reporting any failure text to the
 * callback.
 */
package g.app.dr.bean;

import android.content.Context;

import g.api.tools.T;
import g.app.util.GsonCallBack;

import java.io.Serializable;

public class BaseBean implements Serializable {

    /**
     * Starts at -1, so a reply with no code field is treated as a failure by handleSelf.
     */
    public int code = -1;

    public String error;
    public String message;

    public boolean handleSelf(Context context, GsonCallBack gsonCallBack) {
        if (code == 0) {
            return true;
        } else if (gsonCallBack != null) {
            // error is preferred, and message is used when T.isEmpty reports error empty.
            String errorStr = T.isEmpty(error) ? message : error;
            gsonCallBack.onFailure(errorStr);
        }
        return false;
    }
}
