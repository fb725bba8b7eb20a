/*
 * Models a logistics tracking reply. Success is signalled by code 1001 rather than the base rule's
 * 0. The tracking result is kept as a raw JsonElement, and Result and Step describe a waybill with
 * its list of time and status steps.
 */
package g.app.dr.bean;

import android.content.Context;

import com.google.gson.JsonElement;

import g.api.tools.T;
import g.app.util.GsonCallBack;

import java.io.Serializable;
import java.util.List;

public class LogisticsBean extends BaseBean {

    public String msg;
    public int status;
    public Logistics logistics;

    /**
     * On any other code, the callback gets error, or message when T.isEmpty reports error empty;
     * without a callback the method just returns false.
     */
    @Override
    public boolean handleSelf(Context context, GsonCallBack gsonCallBack) {
        if (code == 1001) {
            return true;
        } else if (gsonCallBack != null) {
            String errorStr = T.isEmpty(error) ? message : error;
            gsonCallBack.onFailure(errorStr);
        }
        return false;
    }


    public static class Logistics implements Serializable {

        public int status;
        public String msg;
        public JsonElement result;

    }

    public static class Result implements Serializable {

        public String number;
        public String type;
        public String typename;
        public String logo;
        public int issign;
        public int deliverystatus;
        public List<Step> list;

    }

    public static class Step implements Serializable {

        public String time;
        public String status;

    }
}
