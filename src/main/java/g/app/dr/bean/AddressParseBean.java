/*
 * Holds the result of parsing an address: coordinates, person, phone, detail text and region names
 * with their codes. handleSelf is overridden to accept every reply without checking code.
 */
package g.app.dr.bean;

import android.content.Context;

import g.api.tools.T;
import g.app.util.GsonCallBack;

public class AddressParseBean extends BaseBean {
    public long log_id;
    public double lat;//纬度
    public double lng;//经度
    public String person;//姓名
    public String phonenum;//电话号码
    public String text;
    public String detail;
    public String province;
    public String city;
    public String county;
    public String town;

    public String province_code;
    public String city_code;
    public String county_code;
    public String town_code;

    /**
     * All four region getters follow the same rule. When T.isEmpty reports the value empty, or the
     * value is the literal text "null", the getter returns "", so callers never display "null".
     */
    public String getProvince() {
        return T.isEmpty(province) || province.equals("null") ? "" : province;
    }

    public String getCity() {
        return T.isEmpty(city) || city.equals("null") ? "" : city;
    }

    public String getCounty() {
        return T.isEmpty(county) || county.equals("null") ? "" : county;
    }

    public String getTown() {
        return T.isEmpty(town) || town.equals("null") ? "" : town;
    }


    @Override
    public boolean handleSelf(Context context, GsonCallBack gsonCallBack) {
        return true;
    }
}
