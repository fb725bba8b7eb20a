/*
 * Maps Category entities to the CATEGORY table. createTable and dropTable manage the schema.
 * bindValues writes the seven scalar fields into an insert or update statement, and readEntity
 * fills a Category from a cursor row; both follow the column order in Properties. Unlike the child
 * and field DAOs, it holds no relation query of its own. attachEntity only gives each Category the
 * DaoSession, which getService_modes uses to reach ServiceModeDao.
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
 * DAO for table "CATEGORY".
*/
public class CategoryDao extends AbstractDao<Category, Long> {

    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the 0-based column relative to the cursor offset; bindValues binds at
         * ordinal plus one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "ID");
        public final static Property Pid = new Property(1, Long.class, "pid", false, "PID");
        public final static Property Type_name = new Property(2, String.class, "type_name", false, "TYPE_NAME");
        public final static Property En_name = new Property(3, String.class, "en_name", false, "EN_NAME");
        public final static Property Goods_unit = new Property(4, String.class, "goods_unit", false, "GOODS_UNIT");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public final static Property Install_price = new Property(6, String.class, "install_price", false, "INSTALL_PRICE");
    }

    /**
     * Null when the one-argument constructor is used, and then attached categories cannot load
     * their service modes.
     */
    private DaoSession daoSession;

    public CategoryDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CATEGORY" (...)
        // and leaves an existing table alone; with false, an existing table makes it fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
                "\"PID\" INTEGER," + // 1: pid
                "\"TYPE_NAME\" TEXT," + // 2: type_name
                "\"EN_NAME\" TEXT," + // 3: en_name
                "\"GOODS_UNIT\" TEXT," + // 4: goods_unit
                "\"ICON\" TEXT," + // 5: icon
                "\"INSTALL_PRICE\" TEXT);"); // 6: install_price
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        // Needed because null fields are skipped below; without it, a reused statement would keep
        // the previous category's values in those slots instead of NULL.
        stmt.clearBindings();
        // Indices start at 1, so type_name, column 2, binds at 3 and install_price, column 6, at
        // 7.
        stmt.bindLong(1, entity.getId());
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(3, type_name);
        }
 
        String en_name = entity.getEn_name();
        if (en_name != null) {
            stmt.bindString(4, en_name);
        }
 
        String goods_unit = entity.getGoods_unit();
        if (goods_unit != null) {
            stmt.bindString(5, goods_unit);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
 
        String install_price = entity.getInstall_price();
        if (install_price != null) {
            stmt.bindString(7, install_price);
        }
    }

    /**
     * Same bindings as the overload above, for a plain Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(3, type_name);
        }
 
        String en_name = entity.getEn_name();
        if (en_name != null) {
            stmt.bindString(4, en_name);
        }
 
        String goods_unit = entity.getGoods_unit();
        if (goods_unit != null) {
            stmt.bindString(5, goods_unit);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
 
        String install_price = entity.getInstall_price();
        if (install_price != null) {
            stmt.bindString(7, install_price);
        }
    }

    @Override
    protected final void attachEntity(Category entity) {
        super.attachEntity(entity);
        // Without this, getService_modes on the loaded category throws DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id is the first of the entity's columns, beginning at offset.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Category readEntity(Cursor cursor, int offset) {
        Category entity = new Category();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        // A NULL PID reads back as null; without the isNull check, getLong would turn it into 0.
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEn_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoods_unit(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInstall_price(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        // ID is an INTEGER PRIMARY KEY, so the row id SQLite reports after insert equals the
        // stored id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Category entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Category entity) {
        // Always throws, because id is a primitive long and never absent.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
