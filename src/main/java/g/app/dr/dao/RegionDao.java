/*
 * Maps Region objects to rows of the REGION table for greenDAO's AbstractDao. It binds six fields
 * into statements in column order and reads them back from a cursor at a given offset. The key is
 * the caller-supplied String id, not SQLite's row id. Level, latitude and longitude are primitives
 * in NOT NULL columns, so they are always bound and read without null checks; id, pid and name are
 * bound only when non-null.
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
 * DAO for table "REGION".
*/
public class RegionDao extends AbstractDao<Region, String> {

    public static final String TABLENAME = "REGION";

    /**
     * Properties of entity Region.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Pid = new Property(1, String.class, "pid", false, "PID");
        public final static Property Level = new Property(2, int.class, "level", false, "LEVEL");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Latitude = new Property(4, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(5, double.class, "longitude", false, "LONGITUDE");
    }

    public RegionDao(DaoConfig config) {
        super(config);
    }
    
    public RegionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LEVEL, LATITUDE and LONGITUDE are NOT NULL to match their primitive fields; an unset
        // primitive is stored as 0 or 0.0 rather than NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"REGION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PID\" TEXT," + // 1: pid
                "\"LEVEL\" INTEGER NOT NULL," + // 2: level
                "\"NAME\" TEXT," + // 3: name
                "\"LATITUDE\" REAL NOT NULL," + // 4: latitude
                "\"LONGITUDE\" REAL NOT NULL);"); // 5: longitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Region entity) {
        // Cleared first so a reused statement keeps nothing from the previous entity; nulls
        // skipped below are then stored as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves the NOT NULL key unbound and the insert is rejected, so the id must
            // be set first.
            stmt.bindString(1, id);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(2, pid);
        }
        // The primitive int widens to long for binding, so level 2 binds as 2L; a primitive cannot
        // be null, so no check is needed.
        stmt.bindLong(3, entity.getLevel());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindDouble(6, entity.getLongitude());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Region entity) {
        // Same steps as the DatabaseStatement overload, for the plain Android statement; keep both
        // in step.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(2, pid);
        }
        stmt.bindLong(3, entity.getLevel());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindDouble(6, entity.getLongitude());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 after the offset, read with a null check.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Region readEntity(Cursor cursor, int offset) {
        Region entity = new Region();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Region entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No isNull check here, since LEVEL is NOT NULL; the value goes straight into the int
        // field.
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Latitude and longitude are read directly as doubles, matching their REAL NOT NULL
        // columns.
        entity.setLatitude(cursor.getDouble(offset + 4));
        entity.setLongitude(cursor.getDouble(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Region entity, long rowId) {
        // The row id is ignored, because the String id already in the entity is the key.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Region entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Region entity) {
        // An entity is keyed only once its id is non-null, the same check bindValues applies
        // before binding it.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
