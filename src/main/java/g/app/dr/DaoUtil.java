package g.app.dr;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

import g.app.dr.dao.DaoMaster;
import g.app.dr.dao.DaoSession;

/**
 * Owns the local database "app.db" and the one DaoSession used by the whole app.
 */
public class DaoUtil {
    private static final String DB_NAME = "app.db";
    private static DaoUtil instance;

    private final DaoSession daoSession;

    private DaoUtil(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DaoUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DaoUtil(context);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static void deleteAll(AbstractDao<?, ?> dao) {
        dao.deleteAll();
    }

    /**
     * Inserts the list in one transaction. A row whose key is already stored replaces it, so
     * entries that share an id (e.g. two Dicts with the same form name and type) keep the last one.
     */
    public static <E> void insertInTx(AbstractDao<E, ?> dao, List<E> list) {
        dao.insertOrReplaceInTx(list);
    }
}
