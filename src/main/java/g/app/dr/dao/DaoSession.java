/*
 * Gives one unit of work its own DAOs for all seven tables. The constructor copies each table's
 * config from the master's map and attaches an identity scope of the requested type to the copy.
 * It then builds the DAO on that copy and registers it by entity class, so the base session can
 * route generic calls such as insert or load to the right DAO. Each session therefore gets its own
 * identity scope rather than one set on the master's configs.
 */
package g.app.dr.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig categoryDaoConfig;
    private final DaoConfig categoryChildDaoConfig;
    private final DaoConfig categoryFieldDaoConfig;
    private final DaoConfig categoryFieldValueDaoConfig;
    private final DaoConfig dictDaoConfig;
    private final DaoConfig regionDaoConfig;
    private final DaoConfig serviceModeDaoConfig;

    private final CategoryDao categoryDao;
    private final CategoryChildDao categoryChildDao;
    private final CategoryFieldDao categoryFieldDao;
    private final CategoryFieldValueDao categoryFieldValueDao;
    private final DictDao dictDao;
    private final RegionDao regionDao;
    private final ServiceModeDao serviceModeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap must hold this class, as DaoMaster's constructor ensures; a missing entry
        // makes get return null and the clone call throw NullPointerException.
        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        // Cloning first means the identity scope is set on this session's copy, leaving the
        // master's config untouched for later sessions.
        categoryDaoConfig.initIdentityScope(type);

        categoryChildDaoConfig = daoConfigMap.get(CategoryChildDao.class).clone();
        categoryChildDaoConfig.initIdentityScope(type);

        categoryFieldDaoConfig = daoConfigMap.get(CategoryFieldDao.class).clone();
        categoryFieldDaoConfig.initIdentityScope(type);

        categoryFieldValueDaoConfig = daoConfigMap.get(CategoryFieldValueDao.class).clone();
        categoryFieldValueDaoConfig.initIdentityScope(type);

        dictDaoConfig = daoConfigMap.get(DictDao.class).clone();
        dictDaoConfig.initIdentityScope(type);

        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.initIdentityScope(type);

        serviceModeDaoConfig = daoConfigMap.get(ServiceModeDao.class).clone();
        serviceModeDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is ready, and each is tied to this session
        // through its second constructor argument.
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        categoryChildDao = new CategoryChildDao(categoryChildDaoConfig, this);
        categoryFieldDao = new CategoryFieldDao(categoryFieldDaoConfig, this);
        categoryFieldValueDao = new CategoryFieldValueDao(categoryFieldValueDaoConfig, this);
        dictDao = new DictDao(dictDaoConfig, this);
        regionDao = new RegionDao(regionDaoConfig, this);
        serviceModeDao = new ServiceModeDao(serviceModeDaoConfig, this);

        // Keys are entity classes, so the session's generic methods find the DAO from an entity's
        // class.
        registerDao(Category.class, categoryDao);
        registerDao(CategoryChild.class, categoryChildDao);
        registerDao(CategoryField.class, categoryFieldDao);
        registerDao(CategoryFieldValue.class, categoryFieldValueDao);
        registerDao(Dict.class, dictDao);
        registerDao(Region.class, regionDao);
        registerDao(ServiceMode.class, serviceModeDao);
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public CategoryChildDao getCategoryChildDao() {
        return categoryChildDao;
    }

    public CategoryFieldDao getCategoryFieldDao() {
        return categoryFieldDao;
    }

    public CategoryFieldValueDao getCategoryFieldValueDao() {
        return categoryFieldValueDao;
    }

    public DictDao getDictDao() {
        return dictDao;
    }

    public RegionDao getRegionDao() {
        return regionDao;
    }

    public ServiceModeDao getServiceModeDao() {
        return serviceModeDao;
    }

}
