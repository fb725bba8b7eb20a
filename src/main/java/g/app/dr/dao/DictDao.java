/*
 * Maps Dict objects to rows of the DICT table for greenDAO's AbstractDao. bindValues writes the
 * six fields into a statement in column order, and readKey and readEntity read them back from a
 * cursor starting at an offset. The key is the String id that the caller sets, not SQLite's row
 * id. Each field is bound only when non-null and read back with an isNull check. Column positions
 * must agree across Properties, the CREATE TABLE text, the bind indexes and the read offsets.
 */
package g.app.dr.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DICT".
*/
public class DictDao extends AbstractDao<Dict, String> {

    public static final String TABLENAME = "DICT";

    /**
     * Properties of entity Dict.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal matches the column's position in the table and its offset in readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Field_form_name = new Property(1, String.class, "field_form_name", false, "FIELD_FORM_NAME");
        public final static Property Field_name = new Property(2, String.class, "field_name", false, "FIELD_NAME");
        public final static Property Field_type = new Property(3, String.class, "field_type", false, "FIELD_TYPE");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        public final static Property Sort = new Property(5, Integer.class, "sort", false, "SORT");
    }

    public DictDao(DaoConfig config) {
        super(config);
    }
    
    public DictDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a TEXT PRIMARY KEY, so it must be unique; a second insert with an id that already
        // exists is rejected by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"DICT\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"FIELD_FORM_NAME\" TEXT," + // 1: field_form_name
                "\"FIELD_NAME\" TEXT," + // 2: field_name
                "\"FIELD_TYPE\" TEXT," + // 3: field_type
                "\"REMARK\" TEXT," + // 4: remark
                "\"SORT\" INTEGER);"); // 5: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DICT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Dict entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's values into
        // fields that are now null.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id stays unbound, which the NOT NULL key column rejects, so an id must be set
            // before insert.
            stmt.bindString(1, id);
        }
 
        String field_form_name = entity.getField_form_name();
        if (field_form_name != null) {
            stmt.bindString(2, field_form_name);
        }
 
        String field_name = entity.getField_name();
        if (field_name != null) {
            stmt.bindString(3, field_name);
        }
 
        String field_type = entity.getField_type();
        if (field_type != null) {
            stmt.bindString(4, field_type);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(6, sort);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Dict entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement; the two
        // must stay in step.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String field_form_name = entity.getField_form_name();
        if (field_form_name != null) {
            stmt.bindString(2, field_form_name);
        }
 
        String field_name = entity.getField_name();
        if (field_name != null) {
            stmt.bindString(3, field_name);
        }
 
        String field_type = entity.getField_type();
        if (field_type != null) {
            stmt.bindString(4, field_type);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(6, sort);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column 0 after the offset holds the key; the offset is nonzero when the Dict columns
        // follow other columns in the same row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Dict readEntity(Cursor cursor, int offset) {
        Dict entity = new Dict();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Dict entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setField_form_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setField_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setField_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // sort is read with getInt only when the column is not NULL, so an absent sort stays null.
        entity.setSort(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Dict entity, long rowId) {
        // The row id from the insert is ignored, because the key is the String id already in the
        // entity.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Dict entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Dict entity) {
        // An entity counts as keyed only when its id is non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
