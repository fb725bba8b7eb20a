/*
 * greenDAO entity for the DICT table, read and written by DictDao. Every field is a String or an
 * Integer, so any of them may be absent in a row.
 */
package g.app.dr.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A dictionary entry; id is field_form_name + "_" + field_type.
 */
@Entity
public class Dict {
    /**
     * A String key that the caller must supply before insert: DictDao never derives it from the
     * row id, and the ID column is NOT NULL.
     */
    @Id
    private String id;
    private String field_form_name;
    private String field_name;
    private String field_type;
    private String remark;
    /**
     * Integer rather than int, so an unset sort stays null instead of becoming 0.
     */
    private Integer sort;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getField_form_name() {
        return this.field_form_name;
    }

    public void setField_form_name(String field_form_name) {
        this.field_form_name = field_form_name;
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

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

}
