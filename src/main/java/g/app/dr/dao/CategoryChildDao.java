/*
 * Maps CategoryChild entities to the CATEGORY_CHILD table. createTable and dropTable manage the
 * schema. bindValues writes an entity's eight fields into a statement, and readEntity rebuilds an
 * entity from a cursor row; both follow the column order in Properties. Each entity passed to
 * attachEntity receives the DaoSession given to the two-argument constructor, which CategoryChild
 * needs to load its childs and fields lazily. _queryCategoryChild_Childs serves the first of those
 * relations by listing the rows whose PID equals a given id, so a child's own children are the
 * rows that name it as pid.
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
 * DAO for table "CATEGORY_CHILD".
*/
public class CategoryChildDao extends AbstractDao<CategoryChild, Long> {

    public static final String TABLENAME = "CATEGORY_CHILD";

    /**
     * Properties of entity CategoryChild.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the 0-based column position added to the cursor offset in readEntity; the
         * index passed to bindValues is that ordinal plus one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "ID");
        public final static Property Pid = new Property(1, Long.class, "pid", false, "PID");
        public final static Property Server_type = new Property(2, Integer.class, "server_type", false, "SERVER_TYPE");
        public final static Property Install_mode = new Property(3, Integer.class, "install_mode", false, "INSTALL_MODE");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Type_name = new Property(5, String.class, "type_name", false, "TYPE_NAME");
        public final static Property En_name = new Property(6, String.class, "en_name", false, "EN_NAME");
        public final static Property Goods_unit = new Property(7, String.class, "goods_unit", false, "GOODS_UNIT");
    }

    /**
     * Stays null when the one-argument constructor is used; entities attached then get a null
     * session, and their childs and fields getters throw DaoException.
     */
    private DaoSession daoSession;

    /**
     * Built on the first childs lookup and then reused for every parent id; only its parameter
     * changes between calls.
     */
    private Query<CategoryChild> categoryChild_ChildsQuery;

    public CategoryChildDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryChildDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CATEGORY_CHILD"
        // (...) and does nothing when the table exists; with false, SQLite rejects it if the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_CHILD\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
                "\"PID\" INTEGER," + // 1: pid
                "\"SERVER_TYPE\" INTEGER," + // 2: server_type
                "\"INSTALL_MODE\" INTEGER," + // 3: install_mode
                "\"ICON\" TEXT," + // 4: icon
                "\"TYPE_NAME\" TEXT," + // 5: type_name
                "\"EN_NAME\" TEXT," + // 6: en_name
                "\"GOODS_UNIT\" TEXT);"); // 7: goods_unit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_CHILD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryChild entity) {
        // The statement can be reused for many entities and a null field is skipped below, so
        // clearing first is what leaves that slot NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
        // Bind indices are 1-based: ID, column 0, goes to index 1, and goods_unit, column 7, to
        // index 8.
        stmt.bindLong(1, entity.getId());
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
 
        Integer server_type = entity.getServer_type();
        if (server_type != null) {
            stmt.bindLong(3, server_type);
        }
 
        Integer install_mode = entity.getInstall_mode();
        if (install_mode != null) {
            stmt.bindLong(4, install_mode);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(6, type_name);
        }
 
        String en_name = entity.getEn_name();
        if (en_name != null) {
            stmt.bindString(7, en_name);
        }
 
        String goods_unit = entity.getGoods_unit();
        if (goods_unit != null) {
            stmt.bindString(8, goods_unit);
        }
    }

    /**
     * Same bindings as the overload above, for a plain Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryChild entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
 
        Integer server_type = entity.getServer_type();
        if (server_type != null) {
            stmt.bindLong(3, server_type);
        }
 
        Integer install_mode = entity.getInstall_mode();
        if (install_mode != null) {
            stmt.bindLong(4, install_mode);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(6, type_name);
        }
 
        String en_name = entity.getEn_name();
        if (en_name != null) {
            stmt.bindString(7, en_name);
        }
 
        String goods_unit = entity.getGoods_unit();
        if (goods_unit != null) {
            stmt.bindString(8, goods_unit);
        }
    }

    @Override
    protected final void attachEntity(CategoryChild entity) {
        super.attachEntity(entity);
        // The session must be set here, before the entity's childs or fields getters can load
        // anything.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, which start at offset in the cursor row.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CategoryChild readEntity(Cursor cursor, int offset) {
        CategoryChild entity = new CategoryChild();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CategoryChild entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        // The isNull check keeps a NULL column as null; getLong or getInt alone would return 0 for
        // it.
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setServer_type(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setInstall_mode(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEn_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGoods_unit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CategoryChild entity, long rowId) {
        // ID is declared INTEGER PRIMARY KEY, so SQLite's row id is the id itself and is copied
        // back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CategoryChild entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CategoryChild entity) {
        // Throws on every call; id is a primitive long, so an entity has no unset key to report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query for the childs of a category child. */
    public List<CategoryChild> _queryCategoryChild_Childs(Long pid) {
        synchronized (this) {
            // The lock makes sure the shared query is built once even if threads arrive together;
            // eq(null) only reserves parameter 0, which is set on each call.
            if (categoryChild_ChildsQuery == null) {
                QueryBuilder<CategoryChild> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Pid.eq(null));
                categoryChild_ChildsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter does not disturb another thread using the same template.
        Query<CategoryChild> query = categoryChild_ChildsQuery.forCurrentThread();
        // Example: pid 12 lists every CATEGORY_CHILD row whose PID is 12, which are the children
        // of child 12.
        query.setParameter(0, pid);
        return query.list();
    }

}
