/*
 * Fills the local database with reference data. Category and dictionary data come from callbacks
 * passed to UP.getInstance(), and region data comes from the bundled regions.json asset. Each
 * remote load replaces its tables completely: it deletes every row, then inserts entities
 * converted from the response beans. If the response is rejected or T.isEmpty reports nothing to
 * save, the stored rows stay as they were. Regions are seeded only while the region table is
 * empty, so the asset is parsed at most until the first successful insert.
 */
package g.app.dr;

import android.content.Context;

import com.google.gson.Gson;

import g.api.tools.T;
import g.app.dr.bean.AddressBean;
import g.app.dr.bean.CategoryBean;
import g.app.dr.bean.DictionaryBean;
import g.app.dr.dao.Category;
import g.app.dr.dao.CategoryChild;
import g.app.dr.dao.CategoryChildDao;
import g.app.dr.dao.CategoryDao;
import g.app.dr.dao.CategoryField;
import g.app.dr.dao.CategoryFieldDao;
import g.app.dr.dao.CategoryFieldValue;
import g.app.dr.dao.CategoryFieldValueDao;
import g.app.dr.dao.Dict;
import g.app.dr.dao.DictDao;
import g.app.dr.dao.Region;
import g.app.dr.dao.RegionDao;
import g.app.dr.dao.ServiceMode;
import g.app.dr.dao.ServiceModeDao;
import g.app.util.GsonCallBack;

import java.util.ArrayList;
import java.util.List;

public class BaseData {
    /**
     * Hands UP a GsonCallBack that accepts only a bare JSON array of categories. It wraps that
     * array so it fits CategoryBean, then rebuilds the category, service mode, child, field and
     * field value tables from it.
     */
    public static void initCategoryData(final Context context) {
        UP.getInstance().categories(new GsonCallBack<CategoryBean>(context) {
            @Override
            protected void onDoSuccess(CategoryBean response) {
                // Returning here skips saveDatas, so an empty category list never wipes the tables
                // that are already stored.
                if (T.isEmpty(response.datas)) return;
                saveDatas(context, response.datas);
            }

            @Override
            public void onSuccess(String json) {
                // Trimming stops surrounding whitespace from defeating the bracket check. For
                // example, " [{…}] " becomes {"datas":[{…}]}, which matches the datas list in
                // CategoryBean before super.onSuccess handles it.
                json = json.trim();
                if (json.startsWith("[") && json.endsWith("]")) {
                    json = "{\"datas\":" + json + "}";
                    super.onSuccess(json);
                } else {
                    // Any body that is not a bracketed array, such as a JSON object, goes to
                    // onFailure with null instead of the normal parse. Nothing is deleted in that
                    // case.
                    onFailure(null);
                }
            }

            // Replaces the whole category tree. All five tables are cleared first, so stored data
            // always reflects only the latest accepted response.
            private void saveDatas(Context context, List<CategoryBean.Category> datas) {
                CategoryDao categoryDao = DaoUtil.getInstance(context).getDaoSession().getCategoryDao();
                ServiceModeDao modeDao = DaoUtil.getInstance(context).getDaoSession().getServiceModeDao();
                CategoryChildDao childDao = DaoUtil.getInstance(context).getDaoSession().getCategoryChildDao();
                CategoryFieldDao fieldDao = DaoUtil.getInstance(context).getDaoSession().getCategoryFieldDao();
                CategoryFieldValueDao valueDao = DaoUtil.getInstance(context).getDaoSession().getCategoryFieldValueDao();

                // Deletion runs in the reverse order of insertion: values, fields, children and
                // modes go before the categories they belong to.
                DaoUtil.deleteAll(valueDao);
                DaoUtil.deleteAll(fieldDao);
                DaoUtil.deleteAll(childDao);
                DaoUtil.deleteAll(modeDao);
                DaoUtil.deleteAll(categoryDao);

                // Top-level categories go in as one batch. Each category then adds its own service
                // modes and up to two levels of children.
                DaoUtil.insertInTx(categoryDao, convertCategory(datas));
                for (CategoryBean.Category category : datas) {
                    if (!T.isEmpty(category.service_modes)) {
                        // The bean list carries no parent link that this code reads, so every mode
                        // is stamped with the id of the category being looped over.
                        DaoUtil.insertInTx(modeDao, convertServiceMode(category.id, category.service_modes));
                    }
                    if (!T.isEmpty(category.childs)) {
                        // First-level children get pid = category.id.
                        DaoUtil.insertInTx(childDao, convertCategoryChild(category.id, category.childs));

                        for (CategoryBean.Child child : category.childs) {
                            if (!T.isEmpty(child.childs)) {
                                // Second-level children go into the same CategoryChild table with
                                // pid = the first-level child's id, so the two levels differ only
                                // by pid. For example, category 1 → child 10 (pid 1) → grandchild
                                // 100 (pid 10).
                                DaoUtil.insertInTx(childDao, convertCategoryChild(child.id, child.childs));

                                for (CategoryBean.Child grandChild : child.childs) {
                                    if (!T.isEmpty(grandChild.fields)) {
                                        // Fields are read only from grandchildren; any fields on
                                        // first-level children or on categories are not saved.
                                        // Each field keeps the category_id from its own bean
                                        // rather than one taken from the loop.
                                        DaoUtil.insertInTx(fieldDao, convertCategoryField(grandChild.fields));

                                        for (CategoryBean.Fields categoryField : grandChild.fields) {
                                            if (!T.isEmpty(categoryField.field_values)) {
                                                // Values keep the field_id from their own bean, so
                                                // they are linked to a field only by that server id.
                                                DaoUtil.insertInTx(valueDao, convertCategoryFieldValue(categoryField.field_values));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Maps each bean to exactly one Category, in input order. The bean's pid is widened to
            // long for the entity.
            private List<Category> convertCategory(List<CategoryBean.Category> categories) {
                List<Category> list = new ArrayList<>();
                for (CategoryBean.Category bean : categories) {
                    Category category = new Category();

                    category.setId(bean.id);
                    category.setEn_name(bean.en_name);
                    category.setGoods_unit(bean.goods_unit);
                    category.setIcon(bean.icon);
                    category.setInstall_price(bean.install_price);
                    category.setPid((long) bean.pid);
                    category.setType_name(bean.type_name);

                    list.add(category);
                }
                return list;
            }

            // Builds one ServiceMode per bean and copies its fields across unchanged, except that
            // the category_id comes from the caller.
            private List<ServiceMode> convertServiceMode(long categoryId, List<CategoryBean.Service_mode> service_modes) {
                List<ServiceMode> list = new ArrayList<>();
                for (CategoryBean.Service_mode bean : service_modes) {
                    ServiceMode serviceMode = new ServiceMode();
                    serviceMode.setId(bean.id);
                    serviceMode.setServer_type(bean.server_type);
                    serviceMode.setIcon(bean.icon);
                    serviceMode.setType_name(bean.type_name);
                    serviceMode.setSupport_fixed_price(bean.support_fixed_price);
                    serviceMode.setExpress_mode(bean.express_mode);
                    serviceMode.setInstall_mode(bean.install_mode);
                    serviceMode.setRepair_mode(bean.repair_mode);
                    serviceMode.setAccessory_service(bean.accessory_service);
                    serviceMode.setExplain(bean.explain);
                    serviceMode.setSort(bean.sort);
                    serviceMode.setCategory_id(categoryId);
                    list.add(serviceMode);
                }
                return list;
            }

            // The same converter serves both child levels; the caller picks pid as either the
            // category id or the parent child's id.
            private List<CategoryChild> convertCategoryChild(long pid, List<CategoryBean.Child> childs) {
                List<CategoryChild> list = new ArrayList<>();
                for (CategoryBean.Child bean : childs) {
                    CategoryChild categoryChild = new CategoryChild();
                    categoryChild.setId(bean.id);
                    categoryChild.setServer_type(bean.server_type);
                    categoryChild.setIcon(bean.icon);
                    categoryChild.setType_name(bean.type_name);
                    categoryChild.setInstall_mode(bean.install_mode);
                    categoryChild.setEn_name(bean.en_name);
                    categoryChild.setGoods_unit(bean.goods_unit);
                    categoryChild.setPid(pid);
                    list.add(categoryChild);
                }
                return list;
            }

            private List<CategoryField> convertCategoryField(List<CategoryBean.Fields> categoryFields) {
                List<CategoryField> list = new ArrayList<>();
                for (CategoryBean.Fields bean : categoryFields) {
                    CategoryField categoryField = new CategoryField();
                    categoryField.setId(bean.id);
                    // category_id is cast to long, just as pid is in convertCategory.
                    categoryField.setCategory_id((long) bean.category_id);
                    categoryField.setField_name(bean.field_name);
                    categoryField.setField_type(bean.field_type);
                    categoryField.setPlaceholder(bean.placeholder);
                    categoryField.setField_form_name(bean.field_form_name);
                    categoryField.setRequired(bean.required);
                    // A field whose form name is "accessory" is always stored as required = 1,
                    // whatever value the server sent.
                    if ("accessory".equals(categoryField.getField_form_name())) categoryField.setRequired(1);
                    list.add(categoryField);
                }
                return list;
            }

            private List<CategoryFieldValue> convertCategoryFieldValue(List<CategoryBean.FieldValues> fieldValues) {
                List<CategoryFieldValue> list = new ArrayList<>();
                for (CategoryBean.FieldValues bean : fieldValues) {
                    CategoryFieldValue value = new CategoryFieldValue();
                    value.setId(bean.id);
                    value.setField_id((long) bean.field_id);
                    value.setIs_default(bean.is_default);
                    value.setValue(bean.value);
                    value.setNeed_num(bean.need_num);
                    // Every value starts with chairNumber 0, because the server response does not
                    // supply it.
                    value.setChairNumber(0);
                    list.add(value);
                }
                return list;
            }

        });
    }

    /**
     * Uses the same replace-all pattern as initCategoryData, but for the Dict table. The raw
     * response goes straight to the default GsonCallBack handling, with no array wrapping.
     */
    public static void initDictData(final Context context) {
        UP.getInstance().dictionary(new GsonCallBack<DictionaryBean>(context) {
            @Override
            protected void onDoSuccess(DictionaryBean response) {
                // When T.isEmpty reports no fields, nothing is deleted and the existing dictionary
                // rows stay.
                if (!T.isEmpty(response.fields)) saveDatas(context, response.fields);
            }

            private void saveDatas(Context context, List<DictionaryBean.Fields> fieldses) {
                DictDao dictDao = DaoUtil.getInstance(context).getDaoSession().getDictDao();

                DaoUtil.deleteAll(dictDao);
                DaoUtil.insertInTx(dictDao, convertDatas(fieldses));
            }

            private List<Dict> convertDatas(List<DictionaryBean.Fields> fieldses) {
                List<Dict> list = new ArrayList<>();
                for (DictionaryBean.Fields bean : fieldses) {
                    // The id combines form name and type. For example, form name "brand" with type
                    // 2 gives "brand_2", so two beans with the same pair map to the same id.
                    String id = bean.field_form_name + "_" + bean.field_type;
                    Dict dict = new Dict();
                    dict.setId(id);
                    dict.setField_form_name(bean.field_form_name);
                    dict.setField_name(bean.field_name);
                    dict.setField_type(bean.field_type);
                    dict.setSort(bean.sort);
                    // An empty remark is replaced by a full-width colon "：" so the stored remark
                    // is never left empty.
                    dict.setRemark(T.isEmpty(bean.remark) ? "：" : bean.remark);
                    list.add(dict);
                }
                return list;
            }
        });
    }

    /**
     * Seeds regions only when the table has no rows. Any exception from reading the asset, parsing
     * it or inserting is printed and swallowed, which leaves the table unchanged.
     */
    public static void initRegionData(final Context context) {
        DaoUtil daoUtil = DaoUtil.getInstance(context);
        try {
            if (daoUtil.getDaoSession().getRegionDao().count() == 0) {

                RegionDao regionDao = daoUtil.getDaoSession().getRegionDao();

                if (regionDao.count() == 0) {
                    DaoUtil.insertInTx(regionDao, getAllRegions(context));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得全国地区
     */
    public static List<Region> getAllRegions(Context context) throws Exception {
        // Parses the asset with a fresh Gson straight into AddressBean. The three-level tree is
        // then flattened into a single list.
        Gson gson = new Gson();
        AddressBean addressBean = gson.fromJson(T.getAssetsStr(context, "regions.json"), AddressBean.class);

        List<Region> list = new ArrayList<>();
        // A null parse result or an empty regions list gives an empty list, so initRegionData
        // inserts nothing.
        if (addressBean == null) return list;
        if (T.isEmpty(addressBean.regions)) return list;

        // The list is built in preorder: each province, then each of its cities followed by that
        // city's districts. For example, province P with city C1 (districts D1, D2) and city C2
        // gives P, C1, D1, D2, C2.
        for (AddressBean.RegionProvince province : addressBean.regions) {
            // The province, city and district beans are added directly to the Region list with no
            // conversion.
            list.add(province);

            // A province with no cities still appears in the list; only the descent into its
            // cities is skipped.
            if (T.isEmpty(province.childs)) continue;
            for (AddressBean.RegionCity city : province.childs) {
                list.add(city);

                if (T.isEmpty(city.childs)) continue;
                for (AddressBean.RegionDistrict district : city.childs) {
                    list.add(district);
                }
            }
        }

        return list;
    }

}
