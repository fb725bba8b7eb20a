/*
 * Holds one row of the CATEGORY table. CategoryDao fills it through the setters when reading a
 * cursor and reads it through the getters when binding insert or update statements. The service
 * mode list is not a column. getService_modes loads it on first call from ServiceModeDao, as the
 * rows whose category_id equals this id. It does so through the DaoSession that
 * CategoryDao.attachEntity stores with __setDaoSession. A Category that no DAO has attached has no
 * session, so that getter throws DaoException.
 */
package g.app.dr.dao;

import java.util.List;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Unique;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * One top-level category. pid is stored as the server sends it.
 */
@Entity
public class Category {
    /**
     * Primitive long, so every Category carries a key; one that is never given an id holds 0.
     */
    @Id @Unique @NotNull
    private long id;
    private Long pid;
    private String type_name;
    private String en_name;
    private String goods_unit;
    private String icon;
    private String install_price;
    /**
     * CategoryDao maps only the seven scalar fields, so this list is filled only by
     * getService_modes.
     */
    @ToMany(referencedJoinProperty = "category_id")
    private List<ServiceMode> service_modes;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getPid() {
        return this.pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getType_name() {
        return this.type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getEn_name() {
        return this.en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getGoods_unit() {
        return this.goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInstall_price() {
        return this.install_price;
    }

    public void setInstall_price(String install_price) {
        this.install_price = install_price;
    }

    /**
     * To-many relationship, resolved on first access.
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ServiceMode> getService_modes() {
        // The query runs outside the lock, so two threads may both run it; the inner check keeps
        // whichever list was stored first. After that, the cached list is returned on every call
        // and later changes to service mode rows are not seen.
        if (service_modes == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ServiceModeDao targetDao = daoSession.getServiceModeDao();
            // Passes this row's id, which service modes reference through their category_id.
            List<ServiceMode> service_modesNew = targetDao._queryCategory_Service_modes(id);
            synchronized (this) {
                if (service_modes == null) {
                    service_modes = service_modesNew;
                }
            }
        }
        return service_modes;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
