/*
 * Maps CategoryFieldValue objects to rows of CATEGORY_FIELD_VALUE for greenDAO's AbstractDao.
 * AbstractDao calls bindValues to fill insert and update statements, and readKey and readEntity to
 * turn cursor rows back into objects. Column positions are fixed in four places that must change
 * together: the Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes and
 * the 0-based cursor offsets. The key is the SQLite row id, which is written back into the entity
 * after an insert. One extra query lists the values whose FIELD_ID matches a given field; it is
 * built once and then reused through per-thread copies.
 */
package g.app.dr.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "CATEGORY_FIELD_VALUE".
*/
public class CategoryFieldValueDao extends AbstractDao<CategoryFieldValue, Long> {

    public static final String TABLENAME = "CATEGORY_FIELD_VALUE";

    /**
     * Properties of entity CategoryFieldValue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position relative to the offset in readEntity, and the
         * column position in the CREATE TABLE text.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "ID");
        public final static Property Field_id = new Property(1, Long.class, "field_id", false, "FIELD_ID");
        public final static Property Is_default = new Property(2, Integer.class, "is_default", false, "IS_DEFAULT");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
        public final static Property Need_num = new Property(4, Integer.class, "need_num", false, "NEED_NUM");
        public final static Property ChairNumber = new Property(5, Integer.class, "chairNumber", false, "CHAIR_NUMBER");
    }

    /**
     * Built lazily on first use by _queryCategoryField_Fields_values and then shared by every
     * thread; the build is guarded by synchronizing on this DAO.
     */
    private Query<CategoryFieldValue> categoryField_Fields_valuesQuery;

    public CategoryFieldValueDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryFieldValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false, an
        // existing table makes SQLite report an error from execSQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_FIELD_VALUE\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
                "\"FIELD_ID\" INTEGER," + // 1: field_id
                "\"IS_DEFAULT\" INTEGER," + // 2: is_default
                "\"VALUE\" TEXT," + // 3: value
                "\"NEED_NUM\" INTEGER," + // 4: need_num
                "\"CHAIR_NUMBER\" INTEGER);"); // 5: chairNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_FIELD_VALUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryFieldValue entity) {
        // Statements are reused between entities, so old bindings are cleared first. A null field
        // below is then left unbound, which SQLite stores as NULL.
        stmt.clearBindings();
        // id is a primitive and is always bound, so the caller's value becomes the row id that
        // SQLite stores.
        stmt.bindLong(1, entity.getId());
 
        Long field_id = entity.getField_id();
        if (field_id != null) {
            stmt.bindLong(2, field_id);
        }
 
        Integer is_default = entity.getIs_default();
        if (is_default != null) {
            stmt.bindLong(3, is_default);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
 
        Integer need_num = entity.getNeed_num();
        if (need_num != null) {
            stmt.bindLong(5, need_num);
        }
 
        Integer chairNumber = entity.getChairNumber();
        if (chairNumber != null) {
            stmt.bindLong(6, chairNumber);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryFieldValue entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        Long field_id = entity.getField_id();
        if (field_id != null) {
            stmt.bindLong(2, field_id);
        }
 
        Integer is_default = entity.getIs_default();
        if (is_default != null) {
            stmt.bindLong(3, is_default);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
 
        Integer need_num = entity.getNeed_num();
        if (need_num != null) {
            stmt.bindLong(5, need_num);
        }
 
        Integer chairNumber = entity.getChairNumber();
        if (chairNumber != null) {
            stmt.bindLong(6, chairNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 after the offset, read with no null check because ID is declared NOT
        // NULL.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CategoryFieldValue readEntity(Cursor cursor, int offset) {
        CategoryFieldValue entity = new CategoryFieldValue();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CategoryFieldValue entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        // The isNull checks turn NULL columns into null, because the cursor getters return
        // primitives and cannot express a missing value.
        entity.setField_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIs_default(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNeed_num(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setChairNumber(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CategoryFieldValue entity, long rowId) {
        // Because ID is the INTEGER PRIMARY KEY, the row id SQLite assigns is the key itself, so
        // it is copied into the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CategoryFieldValue entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CategoryFieldValue entity) {
        // Throws for any entity, so it cannot be used to ask whether a key is set; the primitive
        // id means one is always present.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query for the values of a category field. */
    public List<CategoryFieldValue> _queryCategoryField_Fields_values(Long field_id) {
        // Only the one-time build is locked; later calls go straight to a per-thread copy.
        synchronized (this) {
            if (categoryField_Fields_valuesQuery == null) {
                QueryBuilder<CategoryFieldValue> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0 in the built query; the real field id is
                // set into that slot on each call below.
                queryBuilder.where(Properties.Field_id.eq(null));
                categoryField_Fields_valuesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // does not race with other threads using the shared query.
        Query<CategoryFieldValue> query = categoryField_Fields_valuesQuery.forCurrentThread();
        query.setParameter(0, field_id);
        return query.list();
    }

}
