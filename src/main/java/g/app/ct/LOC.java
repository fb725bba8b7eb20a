/*
 * Stores the last AMap location fix as JSON in a separate ACache store named loc_data and reads it
 * back. newLocData copies coordinates and administrative names from an AMapLocation into the
 * serializable LocData holder. saveLocData serializes that holder with Gson, getLocData parses it
 * back, and hasLocData checks whether parsing produced an object.
 */
package g.app.ct;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;

import g.api.tools.cache.ACache;

import java.io.Serializable;

public class LOC {
    private static final String LOC_DATA = "LOC_DATA";

    /**
     * A null aMapLocation throws NullPointerException, since no check comes before the getter
     * calls.
     */
    public static LocData newLocData(AMapLocation aMapLocation) {
        return new LocData(aMapLocation.getLatitude(), aMapLocation.getLongitude(),
                aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict(),
                aMapLocation.getAddress(), aMapLocation.getAdCode());
    }

    /**
     * 保存定位数据
     */
    public static void saveLocData(Context context, LocData locData) {
        if (context == null || locData == null) {
            return;
        }

        // Saved as a JSON string, not as a serialized object, so reading must use getAsString and
        // Gson rather than getAsObject.
        ACache.get(context, "loc_data").put(LOC_DATA, new Gson().toJson(locData));
    }

    /**
     * 移除定位数据
     */
    public static void removeLocData(Context context) {
        if (context == null) {
            return;
        }

        ACache.get(context, "loc_data").remove(LOC_DATA);
    }

    /**
     * 获取定位数据
     */
    public static LocData getLocData(Context context) {
        if (context == null) {
            return null;
        }

        // Read from the same loc_data store that saveLocData writes to; the default store would
        // not hold this entry.
        String json = ACache.get(context, "loc_data").getAsString(LOC_DATA);
        // Gson.fromJson returns null for a null string, which is how a missing entry can come out
        // as null here.
        return new Gson().fromJson(json, LocData.class);
    }

    /**
     * 是否有定位数据
     */
    public static boolean hasLocData(Context context) {
        // Parses the whole entry just to test presence, so a stored string that Gson reads as null
        // also counts as absent.
        return getLocData(context) != null;
    }

    /**
     * 定位数据包装类
     */
    public static class LocData implements Serializable {
        /**
         * Fields are private and set only in the constructor, so a LocData is read-only once
         * built; Gson fills them by field name when parsing.
         */
        private double lat;
        private double lng;
        private String province;
        private String city;
        private String district;
        private String address;
        private String adCode;

        public LocData(double lat, double lng, String province, String city, String district, String address, String adCode) {
            this.lat = lat;
            this.lng = lng;
            this.province = province;
            this.city = city;
            this.district = district;
            this.address = address;
            this.adCode = adCode;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAdCode() {
            return adCode;
        }

        public String getAddress() {
            return address;
        }
    }
}
