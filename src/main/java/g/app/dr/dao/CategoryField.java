/*
 * Holds one row of CATEGORY_FIELD, a form field that belongs to a category child. CategoryFieldDao
 * fills it through the setters and reads it through the getters. Its possible values are not a
 * column. getFields_values fetches them on first call from CategoryFieldValueDao as the rows whose
 * field_id equals this id. It does so through the session that CategoryFieldDao.attachEntity
 * stores with __setDaoSession.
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
 * A form field of a category child; category_id is that child's id.
 */
@Entity
public class CategoryField {
    /**
     * Primitive long, so a field always has a key and reads 0 until one is set.
     */
    @Id @Unique @NotNull
    private long id;
    private Long category_id;
    private String field_name;
    private String field_type;
    private String placeholder;
    private String field_form_name;
    /**
     * Integer rather than int, so a NULL REQUIRED column reads back as null instead of 0.
     */
    private Integer required;
    /**
     * CategoryFieldDao maps only the seven scalar fields, so this list comes only from
     * getFields_values.
     */
    @ToMany(referencedJoinProperty = "field_id")
    private List<CategoryFieldValue> fields_values;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getCategory_id() {
        return this.category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    public String getField_name() {
        return this.field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_type() {
        return this.field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public String getPlaceholder() {
        return this.placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getField_form_name() {
        return this.field_form_name;
    }

    public void setField_form_name(String field_form_name) {
        this.field_form_name = field_form_name;
    }

    public Integer getRequired() {
        return this.required;
    }

    public void setRequired(Integer required) {
        this.required = required;
    }

    /**
     * To-many relationship, resolved on first access.
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CategoryFieldValue> getFields_values() {
        // The query runs outside the lock, so racing threads may both run it; the inner check
        // keeps the first list stored. Later calls return that cached list even if the value rows
        // change.
        if (fields_values == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryFieldValueDao targetDao = daoSession.getCategoryFieldValueDao();
            // Passes this field's id, which each value row references through its field_id.
            List<CategoryFieldValue> fields_valuesNew = targetDao._queryCategoryField_Fields_values(id);
            synchronized (this) {
                if (fields_values == null) {
                    fields_values = fields_valuesNew;
                }
            }
        }
        return fields_values;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
