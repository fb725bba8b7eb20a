/*
 * Maps CategoryField entities to the CATEGORY_FIELD table. createTable and dropTable manage the
 * schema. bindValues writes the seven scalar fields into a statement, and readEntity fills an
 * entity from a cursor row; both follow the column order in Properties. attachEntity gives each
 * field the DaoSession from the two-argument constructor so it can load its values lazily.
 * _queryCategoryChild_Fields backs CategoryChild.getFields by listing the rows whose CATEGORY_ID
 * equals that child's id.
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
 * DAO for table "CATEGORY_FIELD".
*/
public class CategoryFieldDao extends AbstractDao<CategoryField, Long> {

    public static final String TABLENAME = "CATEGORY_FIELD";

    /**
     * Properties of entity CategoryField.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's 0-based position after the cursor offset; bindValues uses
         * ordinal plus one as its index.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "ID");
        public final static Property Category_id = new Property(1, Long.class, "category_id", false, "CATEGORY_ID");
        public final static Property Field_name = new Property(2, String.class, "field_name", false, "FIELD_NAME");
        public final static Property Field_type = new Property(3, String.class, "field_type", false, "FIELD_TYPE");
        public final static Property Placeholder = new Property(4, String.class, "placeholder", false, "PLACEHOLDER");
        public final static Property Field_form_name = new Property(5, String.class, "field_form_name", false, "FIELD_FORM_NAME");
        public final static Property Required = new Property(6, Integer.class, "required", false, "REQUIRED");
    }

    /**
     * Null with the one-argument constructor; fields attached then throw DaoException from
     * getFields_values.
     */
    private DaoSession daoSession;

    /**
     * Built on the first fields lookup and then reused for every child id; only its parameter
     * changes.
     */
    private Query<CategoryField> categoryChild_FieldsQuery;

    public CategoryFieldDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryFieldDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CATEGORY_FIELD"
        // (...) and is a no-op on an existing table; with false, it fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_FIELD\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
                "\"CATEGORY_ID\" INTEGER," + // 1: category_id
                "\"FIELD_NAME\" TEXT," + // 2: field_name
                "\"FIELD_TYPE\" TEXT," + // 3: field_type
                "\"PLACEHOLDER\" TEXT," + // 4: placeholder
                "\"FIELD_FORM_NAME\" TEXT," + // 5: field_form_name
                "\"REQUIRED\" INTEGER);"); // 6: required
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_FIELD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryField entity) {
        // Clearing first makes each skipped null field bind as NULL rather than keep the value
        // from the statement's previous use.
        stmt.clearBindings();
        // Indices are 1-based: ID binds at 1, field_form_name, column 5, at 6, and required,
        // column 6, at 7.
        stmt.bindLong(1, entity.getId());
 
        Long category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(2, category_id);
        }
 
        String field_name = entity.getField_name();
        if (field_name != null) {
            stmt.bindString(3, field_name);
        }
 
        String field_type = entity.getField_type();
        if (field_type != null) {
            stmt.bindString(4, field_type);
        }
 
        String placeholder = entity.getPlaceholder();
        if (placeholder != null) {
            stmt.bindString(5, placeholder);
        }
 
        String field_form_name = entity.getField_form_name();
        if (field_form_name != null) {
            stmt.bindString(6, field_form_name);
        }
 
        Integer required = entity.getRequired();
        if (required != null) {
            // The Integer is widened and bound as a long; for example, required 1 is stored as
            // INTEGER 1 and read back by getInt in readEntity.
            stmt.bindLong(7, required);
        }
    }

    /**
     * Same bindings as the overload above, for a plain Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryField entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        Long category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(2, category_id);
        }
 
        String field_name = entity.getField_name();
        if (field_name != null) {
            stmt.bindString(3, field_name);
        }
 
        String field_type = entity.getField_type();
        if (field_type != null) {
            stmt.bindString(4, field_type);
        }
 
        String placeholder = entity.getPlaceholder();
        if (placeholder != null) {
            stmt.bindString(5, placeholder);
        }
 
        String field_form_name = entity.getField_form_name();
        if (field_form_name != null) {
            stmt.bindString(6, field_form_name);
        }
 
        Integer required = entity.getRequired();
        if (required != null) {
            stmt.bindLong(7, required);
        }
    }

    @Override
    protected final void attachEntity(CategoryField entity) {
        super.attachEntity(entity);
        // Gives the field the session that getFields_values needs.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, starting at offset.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CategoryField readEntity(Cursor cursor, int offset) {
        CategoryField entity = new CategoryField();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CategoryField entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        // isNull keeps a missing CATEGORY_ID as null; getLong would return 0 for it.
        entity.setCategory_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setField_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setField_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlaceholder(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setField_form_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRequired(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CategoryField entity, long rowId) {
        // ID is an INTEGER PRIMARY KEY, so the row id from the insert is the id and is written
        // back to the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CategoryField entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CategoryField entity) {
        // Always throws, because id is a primitive long and is never absent.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query for the fields of a category child. */
    public List<CategoryField> _queryCategoryChild_Fields(Long category_id) {
        synchronized (this) {
            // The lock builds the shared query only once, even when threads call together;
            // eq(null) just reserves parameter 0 for the child id.
            if (categoryChild_FieldsQuery == null) {
                QueryBuilder<CategoryField> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Category_id.eq(null));
                categoryChild_FieldsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread instance, so setting parameter 0 does not affect
        // other threads running the same query.
        Query<CategoryField> query = categoryChild_FieldsQuery.forCurrentThread();
        // Example: category_id 7 returns every CATEGORY_FIELD row with CATEGORY_ID 7, the form
        // fields of child 7.
        query.setParameter(0, category_id);
        return query.list();
    }

}
