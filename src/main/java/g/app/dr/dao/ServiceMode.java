/*
 * Holds one row of a greenDAO-managed table as a plain bean with no logic of its own. The
 * generated DAO reads and writes the row through these getters and setters. The primary key is a
 * primitive long, so it can never be null. Every other number is a boxed Integer or Long that may
 * be null.
 */
package g.app.dr.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A service mode of a Category; category_id is that category's id.
 */
@Entity
public class ServiceMode {
    /**
     * greenDAO uses this value as the row key. Because it is a primitive it cannot be null, and a
     * new object holds 0 until the key is set.
     */
    @Id @Unique @NotNull
    private long id;
    /**
     * Boxed so the value can be null. A caller that unboxes it into an int must check for null
     * first, or it gets a NullPointerException.
     */
    private Integer server_type;
    private String icon;
    private String type_name;
    private Integer support_fixed_price;
    private Integer express_mode;
    private Integer install_mode;
    private Integer repair_mode;
    private Integer accessory_service;
    private String explain;
    /**
     * Kept as a boxed Integer, so any comparison or sort on it must handle null before unboxing.
     */
    private Integer sort;
    /**
     * A Long rather than a long, so a row may carry no category at all. In that case the value is
     * null.
     */
    private Long category_id;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getServer_type() {
        return this.server_type;
    }

    public void setServer_type(Integer server_type) {
        this.server_type = server_type;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType_name() {
        return this.type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public Integer getSupport_fixed_price() {
        return this.support_fixed_price;
    }

    public void setSupport_fixed_price(Integer support_fixed_price) {
        this.support_fixed_price = support_fixed_price;
    }

    public Integer getExpress_mode() {
        return this.express_mode;
    }

    public void setExpress_mode(Integer express_mode) {
        this.express_mode = express_mode;
    }

    public Integer getInstall_mode() {
        return this.install_mode;
    }

    public void setInstall_mode(Integer install_mode) {
        this.install_mode = install_mode;
    }

    public Integer getRepair_mode() {
        return this.repair_mode;
    }

    public void setRepair_mode(Integer repair_mode) {
        this.repair_mode = repair_mode;
    }

    public Integer getAccessory_service() {
        return this.accessory_service;
    }

    public void setAccessory_service(Integer accessory_service) {
        this.accessory_service = accessory_service;
    }

    public String getExplain() {
        return this.explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Returns the boxed value as stored. It may be null, as described for the field.
     */
    public Long getCategory_id() {
        return this.category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

}
