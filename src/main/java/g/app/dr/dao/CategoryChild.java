package g.app.dr.dao;

import java.util.List;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Unique;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * A second- or third-level category. A second-level child has its Category's id as pid, a
 * third-level child has its parent child's id.
 */
@Entity
public class CategoryChild {
    @Id @Unique @NotNull
    private long id;
    private Long pid;
    private Integer server_type;
    private Integer install_mode;
    private String icon;
    private String type_name;
    private String en_name;
    private String goods_unit;
    @ToMany(referencedJoinProperty = "pid")
    private List<CategoryChild> childs;
    @ToMany(referencedJoinProperty = "category_id")
    private List<CategoryField> fields;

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

    public Integer getServer_type() {
        return this.server_type;
    }

    public void setServer_type(Integer server_type) {
        this.server_type = server_type;
    }

    public Integer getInstall_mode() {
        return this.install_mode;
    }

    public void setInstall_mode(Integer install_mode) {
        this.install_mode = install_mode;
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

    /**
     * To-many relationship, resolved on first access.
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CategoryChild> getChilds() {
        if (childs == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryChildDao targetDao = daoSession.getCategoryChildDao();
            List<CategoryChild> childsNew = targetDao._queryCategoryChild_Childs(id);
            synchronized (this) {
                if (childs == null) {
                    childs = childsNew;
                }
            }
        }
        return childs;
    }

    /**
     * To-many relationship, resolved on first access.
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CategoryField> getFields() {
        if (fields == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryFieldDao targetDao = daoSession.getCategoryFieldDao();
            List<CategoryField> fieldsNew = targetDao._queryCategoryChild_Fields(id);
            synchronized (this) {
                if (fields == null) {
                    fields = fieldsNew;
                }
            }
        }
        return fields;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
