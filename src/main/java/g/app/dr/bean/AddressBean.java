package g.app.dr.bean;

import java.util.List;

import g.app.dr.dao.Region;

/**
 * The region tree in the asset regions.json: provinces, their cities, and the cities' counties.
 * Each node is a Region, so the tree can be stored in the Region table as it is.
 */
public class AddressBean extends BaseBean {
    public List<RegionProvince> regions;

    public static class RegionProvince extends Region {
        public List<RegionCity> childs;
    }

    public static class RegionCity extends Region {
        public List<RegionDistrict> childs;
    }

    public static class RegionDistrict extends Region {
    }
}
