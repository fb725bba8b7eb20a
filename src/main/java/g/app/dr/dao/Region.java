package g.app.dr.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A province (level 1), city (level 2) or county (level 3). id is the 6-digit administrative code
 * and pid the code of the parent region ("0" for a province). Not final and with these field
 * names, because AddressBean's region classes extend it and Gson fills them from regions.json.
 */
@Entity
public class Region {
    @Id
    private String id;
    private String pid;
    private int level;
    private String name;
    private double latitude;
    private double longitude;

    public Region() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

}
