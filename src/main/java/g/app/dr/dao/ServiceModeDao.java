/*
 * Maps ServiceMode entities to rows of the SERVICE_MODE SQLite table for greenDAO. createTable and
 * dropTable manage the schema. The two bindValues methods write an entity's fields into a prepared
 * statement by column position, and the readEntity methods rebuild an entity from a cursor in the
 * same order. The Properties indices, the CREATE TABLE column order, the bind positions and the
 * cursor offsets must all agree, so adding or reordering a column means changing every one of
 * them. A lazily built, cached query loads the service modes whose CATEGORY_ID matches a given
 * category.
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
 * DAO for table "SERVICE_MODE".
*/
public class ServiceModeDao extends AbstractDao<ServiceMode, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out separately, so a rename has
     * to change those strings too.
     */
    public static final String TABLENAME = "SERVICE_MODE";

    /**
     * Properties of entity ServiceMode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's ordinal and equals its position in the table
         * and in cursor reads. Id is a primitive long and the primary key, so it is never null.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "ID");
        public final static Property Server_type = new Property(1, Integer.class, "server_type", false, "SERVER_TYPE");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Type_name = new Property(3, String.class, "type_name", false, "TYPE_NAME");
        public final static Property Support_fixed_price = new Property(4, Integer.class, "support_fixed_price", false, "SUPPORT_FIXED_PRICE");
        public final static Property Express_mode = new Property(5, Integer.class, "express_mode", false, "EXPRESS_MODE");
        public final static Property Install_mode = new Property(6, Integer.class, "install_mode", false, "INSTALL_MODE");
        public final static Property Repair_mode = new Property(7, Integer.class, "repair_mode", false, "REPAIR_MODE");
        public final static Property Accessory_service = new Property(8, Integer.class, "accessory_service", false, "ACCESSORY_SERVICE");
        public final static Property Explain = new Property(9, String.class, "explain", false, "EXPLAIN");
        public final static Property Sort = new Property(10, Integer.class, "sort", false, "SORT");
        /**
         * CATEGORY_ID links a row to its category and is the column the cached category query
         * filters on.
         */
        public final static Property Category_id = new Property(11, Long.class, "category_id", false, "CATEGORY_ID");
    }

    /**
     * Built on the first call of _queryCategory_Service_modes and reused afterwards. It is created
     * under this DAO's monitor.
     */
    private Query<ServiceMode> category_Service_modesQuery;

    public ServiceModeDao(DaoConfig config) {
        super(config);
    }
    
    public ServiceModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement succeeds even when the table is already present;
        // with false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID INTEGER PRIMARY KEY makes ID the SQLite rowid alias, so the row id returned by an
        // insert is the key that updateKeyAfterInsert writes back. Every other column is nullable,
        // matching the boxed getters.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_MODE\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
                "\"SERVER_TYPE\" INTEGER," + // 1: server_type
                "\"ICON\" TEXT," + // 2: icon
                "\"TYPE_NAME\" TEXT," + // 3: type_name
                "\"SUPPORT_FIXED_PRICE\" INTEGER," + // 4: support_fixed_price
                "\"EXPRESS_MODE\" INTEGER," + // 5: express_mode
                "\"INSTALL_MODE\" INTEGER," + // 6: install_mode
                "\"REPAIR_MODE\" INTEGER," + // 7: repair_mode
                "\"ACCESSORY_SERVICE\" INTEGER," + // 8: accessory_service
                "\"EXPLAIN\" TEXT," + // 9: explain
                "\"SORT\" INTEGER," + // 10: sort
                "\"CATEGORY_ID\" INTEGER);"); // 11: category_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_MODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceMode entity) {
        // Prepared statements are reused across entities, so bindings are cleared first. Any field
        // that is null here and skipped below then binds as SQL NULL. Without this, an entity with
        // a null icon written after one whose icon was "x" would get "x".
        stmt.clearBindings();
        // SQLite bind positions are 1-based, so each position is the property ordinal plus one.
        // The id is bound unconditionally because it is a primitive.
        stmt.bindLong(1, entity.getId());
 
        Integer server_type = entity.getServer_type();
        if (server_type != null) {
            // The Integer is unboxed and widened to long. Every nullable field follows this
            // pattern: it is bound only when non-null and otherwise left cleared.
            stmt.bindLong(2, server_type);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(4, type_name);
        }
 
        Integer support_fixed_price = entity.getSupport_fixed_price();
        if (support_fixed_price != null) {
            stmt.bindLong(5, support_fixed_price);
        }
 
        Integer express_mode = entity.getExpress_mode();
        if (express_mode != null) {
            stmt.bindLong(6, express_mode);
        }
 
        Integer install_mode = entity.getInstall_mode();
        if (install_mode != null) {
            stmt.bindLong(7, install_mode);
        }
 
        Integer repair_mode = entity.getRepair_mode();
        if (repair_mode != null) {
            stmt.bindLong(8, repair_mode);
        }
 
        Integer accessory_service = entity.getAccessory_service();
        if (accessory_service != null) {
            stmt.bindLong(9, accessory_service);
        }
 
        String explain = entity.getExplain();
        if (explain != null) {
            stmt.bindString(10, explain);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(11, sort);
        }
 
        Long category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(12, category_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceMode entity) {
        // This is the same binding as the DatabaseStatement variant, but for Android's
        // SQLiteStatement. The two methods must stay identical in position and null handling.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        Integer server_type = entity.getServer_type();
        if (server_type != null) {
            stmt.bindLong(2, server_type);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(4, type_name);
        }
 
        Integer support_fixed_price = entity.getSupport_fixed_price();
        if (support_fixed_price != null) {
            stmt.bindLong(5, support_fixed_price);
        }
 
        Integer express_mode = entity.getExpress_mode();
        if (express_mode != null) {
            stmt.bindLong(6, express_mode);
        }
 
        Integer install_mode = entity.getInstall_mode();
        if (install_mode != null) {
            stmt.bindLong(7, install_mode);
        }
 
        Integer repair_mode = entity.getRepair_mode();
        if (repair_mode != null) {
            stmt.bindLong(8, repair_mode);
        }
 
        Integer accessory_service = entity.getAccessory_service();
        if (accessory_service != null) {
            stmt.bindLong(9, accessory_service);
        }
 
        String explain = entity.getExplain();
        if (explain != null) {
            stmt.bindString(10, explain);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(11, sort);
        }
 
        Long category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(12, category_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset. offset is non-zero when this entity's columns do
        // not start at the cursor's first column.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ServiceMode readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument overload, so both read
        // paths share one column mapping.
        ServiceMode entity = new ServiceMode();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServiceMode entity, int offset) {
        // Each column is read at offset plus its ordinal. The isNull checks keep a NULL column as
        // null in the entity instead of reading it as a number.
        entity.setId(cursor.getLong(offset + 0));
        entity.setServer_type(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSupport_fixed_price(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setExpress_mode(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setInstall_mode(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setRepair_mode(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAccessory_service(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setExplain(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSort(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCategory_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ServiceMode entity, long rowId) {
        // The SQLite row id of the new row becomes the entity's id, which matches the table
        // because ID is the rowid alias.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ServiceMode entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ServiceMode entity) {
        // Throws on every call, so no caller can use it to test whether a ServiceMode has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type.
        return true;
    }

    /** Internal query for the service modes of a category. */
    public List<ServiceMode> _queryCategory_Service_modes(Long category_id) {
        // Only the one-time construction is locked, so that concurrent first calls do not build
        // two queries. Later calls skip the block once the field is set.
        synchronized (this) {
            if (category_Service_modesQuery == null) {
                QueryBuilder<ServiceMode> queryBuilder = queryBuilder();
                // The eq(null) condition registers parameter slot 0 as a placeholder; the real
                // category id is supplied on each call.
                queryBuilder.where(Properties.Category_id.eq(null));
                category_Service_modesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance for the calling thread, so setParameter here does
        // not change the value another thread is using on the shared query.
        Query<ServiceMode> query = category_Service_modesQuery.forCurrentThread();
        query.setParameter(0, category_id);
        // Returns every row whose CATEGORY_ID equals the given value, or an empty list when none
        // match.
        return query.list();
    }

}
