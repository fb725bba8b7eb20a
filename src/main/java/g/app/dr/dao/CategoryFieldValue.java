/*
 * Plain greenDAO entity that CategoryFieldValueDao maps, column by column, to the
 * CATEGORY_FIELD_VALUE table; the DAO calls these getters when binding rows and these setters when
 * reading them back.
 */
package g.app.dr.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A value offered by a CategoryField; field_id is that field's id. chairNumber holds the chosen
 * count and is stored as 0.
 */
@Entity
public class CategoryFieldValue {
    /**
     * Primitive long, so an entity never lacks a key. After an insert the DAO overwrites it with
     * SQLite's row id, which is this column because it is the INTEGER PRIMARY KEY.
     */
    @Id @Unique @NotNull
    private long id;
    /**
     * Wrapper types here and below keep SQL NULL apart from zero: the DAO binds nothing for a null
     * and reads a NULL column back as null.
     */
    private Long field_id;
    private Integer is_default;
    private String value;
    private Integer need_num;
    private Integer chairNumber;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getField_id() {
        return this.field_id;
    }

    public void setField_id(Long field_id) {
        this.field_id = field_id;
    }

    public Integer getIs_default() {
        return this.is_default;
    }

    public void setIs_default(Integer is_default) {
        this.is_default = is_default;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getNeed_num() {
        return this.need_num;
    }

    public void setNeed_num(Integer need_num) {
        this.need_num = need_num;
    }

    public Integer getChairNumber() {
        return this.chairNumber;
    }

    public void setChairNumber(Integer chairNumber) {
        this.chairNumber = chairNumber;
    }

}
