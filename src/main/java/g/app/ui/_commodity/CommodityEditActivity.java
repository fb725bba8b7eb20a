/*
 * Screen for adding or editing one commodity before it is handed back to the screen that opened
 * it. onCreate reads an optional serialized commodity, builds two image grids and up to four
 * category field menus, then fills them from that commodity. Every handler writes into the one
 * shared commodity object, upload: image lists become comma-joined strings, and category choices
 * and field values go into additional_json. The Back button only closes the screen. Saving checks
 * the required inputs and returns the commodity with its list position as the activity result.
 */
package g.app.ui._commodity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import g.api.tools.T;
import g.app.AppConfig;
import g.app.R;
import g.app.dr.DaoUtil;
import g.app.dr.UP;
import g.app.dr.bean.CategoryBean;
import g.app.dr.bean.CommodityBean;
import g.app.dr.bean.UploadResourceBean;
import g.app.dr.dao.CategoryChild;
import g.app.dr.dao.CategoryField;
import g.app.dr.dao.CategoryFieldDao;
import g.app.dr.dao.CategoryFieldValue;
import g.app.ui._home._HomePackage;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.common.CategoryFieldSelectDialogFragment;
import g.app.ui.common.CategorySelectDialogFragment;
import g.app.ui.views.MineMenuView;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;
import g.support.ps.FullyGridLayoutManager;
import g.support.ps.GlideEngine;
import g.support.ps.MyLocalMedia;
import g.support.ps.PSRecyclerGridAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CommodityEditActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Used both as the column count of each image grid and as the most images each grid may hold.
     */
    private final int MAX_IMG_SIZE = 5;
    /**
     * Category id passed to CategorySelectDialogFragment; when the intent has no "ID" extra it is
     * 1.
     */
    private int id;
    /**
     * Position handed in as "NUMBER" and echoed back unchanged in the result, so the caller can
     * tell which entry was edited; -1 when absent.
     */
    private int index = -1;
    private boolean editMode = false;
    /**
     * The commodity under edit, shared and mutated by every handler below and serialized into the
     * result intent on save.
     */
    private CommodityBean.Commodity upload;
    private RecyclerView productImageList;
    private RecyclerView installImageList;
    private PSRecyclerGridAdapter productImageAdapter;
    private PSRecyclerGridAdapter installImageAdapter;

    private EditText et_msg;
    private MineMenuView categoryMenu;
    private MineMenuView productModelMenu;
    private MineMenuView fieldMenu1;
    private MineMenuView fieldMenu2;
    private MineMenuView fieldMenu3;
    private MineMenuView fieldMenu4;
    /**
     * Field definitions of the currently chosen category; showFields shows only the first four.
     */
    private List<CategoryField> categoryFields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before setContentView because setup uses editMode for the titles,
        // and initData needs upload and the views that setup creates.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("DATA")) {
            upload = (CommodityBean.Commodity) intent.getSerializableExtra("DATA");
            // A "DATA" extra that deserializes to null is treated like no extra: editMode stays
            // false and a blank commodity is used.
            if (upload != null) {
                _HomePackage.object(upload);
                editMode = true;
            }
        }
        if (upload == null) {
            upload = new CommodityBean.Commodity();
        }
        id = getIntent().getIntExtra("ID", 1);
        index = getIntent().getIntExtra("NUMBER", -1);
        setContentView(R.layout.activity_commodity_edit);
        setup();
        initData();
    }

    /**
     * Binds the views and wires the listeners; the adapters created here must exist before
     * onResume and initData use them.
     */
    private void setup() {
        TextView tv_top_title = findView(R.id.tv_top_title);
        // Title and button text switch between the edit wording and the add wording depending on
        // editMode.
        tv_top_title.setText(editMode ? "编辑商品" : "添加商品");
        View iv_top_back = findView(R.id.iv_top_back);
        iv_top_back.setOnClickListener(this);

        TextView bt_next = findView(R.id.bt_next);
        bt_next.setText(editMode ? "保 存" : "确定添加");
        bt_next.setOnClickListener(this);

        /* recycler for product images */
        productImageList = findViewById(R.id.rv_0);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, MAX_IMG_SIZE, RecyclerView.VERTICAL, false);
        productImageList.setLayoutManager(manager1);
        productImageList.addItemDecoration(new GridSpacingItemDecoration(MAX_IMG_SIZE, T.dip2px(this, 5.0F), false));
        productImageAdapter = new PSRecyclerGridAdapter(this, addProductImageListener);
        productImageAdapter.setSelectMax(MAX_IMG_SIZE);
        // Each time the grid's list changes, product_images is rebuilt from scratch as the items'
        // url values joined by commas. For example, urls a and b give "a,b", and an empty or null
        // list gives "".
        productImageAdapter.setOnDatasChangeListener(new PSRecyclerGridAdapter.OnDatasChangeListener() {
            @Override
            public void onDatasChange(List<MyLocalMedia> sources) {
                upload.product_images = "";
                if (sources != null) {
                    for (MyLocalMedia m : sources) {
                        if (!T.isEmpty(upload.product_images)) {
                            upload.product_images += ",";
                        }
                        upload.product_images += m.url;
                    }
                }
            }
        });
        productImageList.setAdapter(productImageAdapter);

        /* recycler for install images */
        installImageList = findViewById(R.id.rv_1);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, MAX_IMG_SIZE, RecyclerView.VERTICAL, false);
        installImageList.setLayoutManager(manager2);
        installImageList.addItemDecoration(new GridSpacingItemDecoration(MAX_IMG_SIZE, T.dip2px(this, 5.0F), false));
        installImageAdapter = new PSRecyclerGridAdapter(this, addInstallImageListener);
        installImageAdapter.setSelectMax(MAX_IMG_SIZE);
        // Same rebuild as for product images, writing install_images instead.
        installImageAdapter.setOnDatasChangeListener(new PSRecyclerGridAdapter.OnDatasChangeListener() {
            @Override
            public void onDatasChange(List<MyLocalMedia> sources) {
                upload.install_images = "";
                if (sources != null) {
                    for (MyLocalMedia m : sources) {
                        if (!T.isEmpty(upload.install_images)) {
                            upload.install_images += ",";
                        }
                        upload.install_images += m.url;
                    }
                }
            }
        });
        installImageList.setAdapter(installImageAdapter);

        /* category menu */
        categoryMenu = findViewById(R.id.mmv_0);
        productModelMenu = findViewById(R.id.mmv_5);
        // Only the category menu and the four field menus are made clickable here;
        // productModelMenu gets no listener, and its text is read on save.
        categoryMenu.setOnClickListener(this);
        fieldMenu1 = findViewById(R.id.mmv_1);
        fieldMenu2 = findViewById(R.id.mmv_2);
        fieldMenu3 = findViewById(R.id.mmv_3);
        fieldMenu4 = findViewById(R.id.mmv_4);
        fieldMenu1.setOnClickListener(this);
        fieldMenu2.setOnClickListener(this);
        fieldMenu3.setOnClickListener(this);
        fieldMenu4.setOnClickListener(this);
        et_msg = findViewById(R.id.et_msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pick, MyResultCallback sets the flag and the selection on the adapter. Here the
        // flag is cleared first, so a later resume does not send the same selection again, and a
        // non-empty selection is then handed to onSelectImg.
        if (productImageAdapter.isBackFromSelect()) {
            productImageAdapter.setBackFromSelect(false);
            if (!T.isEmpty(productImageAdapter.getSelectList())) {
                onSelectImg(productImageAdapter);
            }
        }
        if (installImageAdapter.isBackFromSelect()) {
            installImageAdapter.setBackFromSelect(false);
            if (!T.isEmpty(installImageAdapter.getSelectList())) {
                onSelectImg(installImageAdapter);
            }
        }
    }

    /**
     * Hands the adapter's pending selection to common_upload_resource and shows a loading dialog
     * when the request starts.
     */
    private void onSelectImg(final PSRecyclerGridAdapter adapter) {
        UP.getInstance().common_upload_resource(1, adapter.getSelectList(), new GsonCallBack<UploadResourceBean>(this) {

            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog("正在上传"), CommodityEditActivity.this.getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(UploadResourceBean res) {
                T.showToast(context, res.message);
                List<MyLocalMedia> datas = adapter.getDatas();
                // Each returned path is appended to the existing items, with the CDN host prefixed
                // for display and the bare path kept as the second argument. The adapter's
                // data-change listener then rebuilds the matching comma string.
                for (UploadResourceBean.Result r : res.result) {
                    datas.add(new MyLocalMedia(AppConfig.getCdnHost() + r.url, r.url));
                }
                adapter.setDatas(datas);
                adapter.notifyDataSetChanged();
                // Clearing the selection keeps the same picks from being sent twice.
                adapter.setSelectList(null);
                dismissLoading();
            }

        });
    }

    /**
     * Receives the picker's result on behalf of one adapter. The adapter is held weakly, so a
     * pending picker callback does not keep it alive after the screen is gone.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<PSRecyclerGridAdapter> mAdapterWeakReference;

        public MyResultCallback(PSRecyclerGridAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // If the adapter has already been collected, the result is dropped.
            if (mAdapterWeakReference.get() != null) {
                PSRecyclerGridAdapter mAdapter = mAdapterWeakReference.get();
                mAdapter.setBackFromSelect(true);
                mAdapter.setSelectList(result);
            }
        }

        @Override
        public void onCancel() {

        }
    }

    private final PSRecyclerGridAdapter.onAddPicClickListener addProductImageListener = new PSRecyclerGridAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Lets the user pick only as many images as remain under the cap: with 3 product
            // images present, the picker allows 1 to 2 more.
            PictureSelector.create(CommodityEditActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(MAX_IMG_SIZE - productImageAdapter.getDatas().size())
                    .setMinSelectNum(1)
                    .forResult(new MyResultCallback(productImageAdapter));
        }
    };

    private final PSRecyclerGridAdapter.onAddPicClickListener addInstallImageListener = new PSRecyclerGridAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Same picker setup as for product images, counted against the install image grid.
            PictureSelector.create(CommodityEditActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(MAX_IMG_SIZE - installImageAdapter.getDatas().size())
                    .setMinSelectNum(1)
                    .forResult(new MyResultCallback(installImageAdapter));
        }
    };

    /**
     * Fills the screen from upload. Each stored comma-separated path list is split back into grid
     * items, and the field definitions for the stored category are loaded so the saved values can
     * be shown.
     */
    private void initData() {
        categoryFields = new ArrayList<>();

        // Paths are prefixed with the CDN host for display, and the bare path is kept for the
        // stored string, matching what onSelectImg adds.
        if (!T.isEmpty(upload.product_images)) {
            List<MyLocalMedia> datas = productImageAdapter.getDatas();
            for (String s : upload.product_images.split(",")) {
                datas.add(new MyLocalMedia(AppConfig.getCdnHost() + s, s));
            }
            productImageAdapter.setDatas(datas);
            productImageAdapter.notifyDataSetChanged();
        }

        if (!T.isEmpty(upload.install_images)) {
            List<MyLocalMedia> datas = installImageAdapter.getDatas();
            for (String s : upload.install_images.split(",")) {
                datas.add(new MyLocalMedia(AppConfig.getCdnHost() + s, s));
            }
            installImageAdapter.setDatas(datas);
            installImageAdapter.notifyDataSetChanged();
        }

        productModelMenu.setInfo(upload.product_model);
        et_msg.setText(upload.special_requirement);

        // The fields come from the level-3 category when there is one, otherwise from level 2.
        // They are read from the local database, filtered by that category id.
        if (upload.l2_category != null) {
            if (upload.l3_category != null) {
                categoryMenu.setInfo(upload.l2_category.type_name + "(" + upload.l3_category.type_name + ")");
                List<CategoryField> list = DaoUtil.getInstance(this).getDaoSession().getCategoryFieldDao()
                        .queryBuilder()
                        .where(CategoryFieldDao.Properties.Category_id.eq(upload.l3_category.id))
                        .list();
                categoryFields.clear();
                categoryFields.addAll(list);
            } else {
                categoryMenu.setInfo(upload.l2_category.type_name);
                List<CategoryField> list = DaoUtil.getInstance(this).getDaoSession().getCategoryFieldDao()
                        .queryBuilder()
                        .where(CategoryFieldDao.Properties.Category_id.eq(upload.l2_category.id))
                        .list();
                categoryFields.clear();
                categoryFields.addAll(list);
            }
            // false means the stored values in additional_json are shown in the rebuilt menus
            // instead of being left blank.
            showFields(false);
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows that menu's hint as a toast:
     * at least one product image, a chosen category, then each required field menu that is visible
     * and has no text.
     */
    private void doNext() {
        // 检查图片上传
        if (T.isEmpty(upload.product_images)) {
            T.showToast(this, "请至少上传一张商品图片");
            return;
        }
        if (T.isEmpty(categoryMenu.getInfo())) {
            T.showToast(this, categoryMenu.getInfoHint());
            return;
        }
        // Hidden menus are skipped, so a required field beyond the category's defined fields never
        // blocks saving.
        if (fieldMenu1.isRequired() && fieldMenu1.getVisibility() == View.VISIBLE && T.isEmpty(fieldMenu1.getInfo())) {
            T.showToast(this, fieldMenu1.getInfoHint());
            return;
        }
        if (fieldMenu2.isRequired() && fieldMenu2.getVisibility() == View.VISIBLE && T.isEmpty(fieldMenu2.getInfo())) {
            T.showToast(this, fieldMenu2.getInfoHint());
            return;
        }
        if (fieldMenu3.isRequired() && fieldMenu3.getVisibility() == View.VISIBLE && T.isEmpty(fieldMenu3.getInfo())) {
            T.showToast(this, fieldMenu3.getInfoHint());
            return;
        }
        if (fieldMenu4.isRequired() && fieldMenu4.getVisibility() == View.VISIBLE && T.isEmpty(fieldMenu4.getInfo())) {
            T.showToast(this, fieldMenu4.getInfoHint());
            return;
        }
        // Typed text fields are copied into additional_json before serializing, because they are
        // only held in the views until then.
        keepTypedFields();
        upload.product_model = productModelMenu.getInfo();
        upload.special_requirement = et_msg.getText().toString().trim();
        // A commodity with no quantity is returned with a quantity of 1.
        if (upload.quantity == null) {
            upload.quantity = 1;
        }
        // 提交
        Intent res = new Intent();
        // The caller receives the serialized commodity together with the original position from
        // "NUMBER".
        res.putExtra("DATA", _HomePackage.serialize(upload));
        res.putExtra("NUMBER", index);
        setResult(RESULT_OK, res);
        finish();
    }

    @Override
    public void onClick(View v) {
        // This local id hides the field id, which is why the category dialog below is given
        // this.id.
        int id = v.getId();
        if (id == R.id.iv_top_back) {
            finish();
        } else if (id == R.id.bt_next) {
            doNext();
        } else if (id == R.id.mmv_0) {
            CategorySelectDialogFragment categorySelect = new CategorySelectDialogFragment(this.id);
            categorySelect.setOnDataSelectListener(new CategorySelectDialogFragment.OnDataSelectListener() {
                @Override
                public void onDataSelect(CategoryChild[] children) {
                    upload.l2_category = new CategoryBean.Category();
                    upload.l2_category.id = (int) children[0].getId();
                    upload.l2_category.icon = children[0].getIcon();
                    upload.l2_category.goods_unit = children[0].getGoods_unit();
                    upload.l2_category.type_name = children[0].getType_name();
                    upload.l2_category.en_name = children[0].getEn_name();
                    upload.l2_category.pid = children[0].getPid().intValue();
                    if (children[1] != null) {
                        upload.l3_category = new CategoryBean.Category();
                        upload.l3_category.id = (int) children[1].getId();
                        upload.l3_category.icon = children[1].getIcon();
                        upload.l3_category.goods_unit = children[1].getGoods_unit();
                        upload.l3_category.type_name = children[1].getType_name();
                        upload.l3_category.en_name = children[1].getEn_name();
                        upload.l3_category.pid = children[1].getPid().intValue();
                        upload.l3_category.fields = _HomePackage.reConvertCategoryField(children[1].getFields());
                        upload.addform_l2_category = upload.l3_category.fields;
                        upload.goods_unit = upload.l3_category.goods_unit;
                        categoryMenu.setInfo(children[0].getType_name() + "(" + children[1].getType_name() + ")");
                        categoryFields.clear();
                        categoryFields.addAll(children[1].getFields());
                    } else {
                        // A level-3 category picked before is dropped with its fields.
                        upload.l3_category = null;
                        upload.l2_category.fields = _HomePackage.reConvertCategoryField(children[0].getFields());
                        upload.addform_l2_category = upload.l2_category.fields;
                        upload.goods_unit = upload.l2_category.goods_unit;
                        categoryMenu.setInfo(children[0].getType_name());
                        categoryFields.clear();
                        categoryFields.addAll(children[0].getFields());
                    }
                    // Values stored for the previous category's fields no longer apply, so they
                    // are dropped, and showFields(true) leaves the new menus empty.
                    if (upload.additional_json != null) {
                        upload.additional_json.clear();
                    }
                    showFields(true);
                }
            });
            categorySelect.show(getSupportFragmentManager());
        } else if (id == R.id.mmv_1 || id == R.id.mmv_2 || id == R.id.mmv_3 || id == R.id.mmv_4) {
            // The tag is the CategoryField that showFields attached to this menu; the dialog opens
            // for that field.
            CategoryField tappedField = (CategoryField) v.getTag();
            CategoryFieldSelectDialogFragment categoryFieldSelect = new CategoryFieldSelectDialogFragment(tappedField);
            categoryFieldSelect.setOnDataSelectListener(new CategoryFieldSelectDialogFragment.OnDataSelectListener() {
                @Override
                public void onDataSelect(CategoryField field, List<CategoryFieldValue> children) {
                    if (upload.additional_json == null) {
                        // Keys stay in ascending string order, which is the order showFields goes
                        // through them.
                        upload.additional_json = new TreeMap<>(new Comparator<String>() {
                            @Override
                            public int compare(String key1, String key2) {
                                return key1.compareTo(key2);
                            }
                        });
                    }
                    // The old value is removed first, so confirming with nothing selected leaves
                    // the field empty; a chair count goes with an old value that named 椅子.
                    if (CommodityBean.Commodity.namesChairs(upload.additional_json.remove(field.getField_form_name()))) {
                        upload.additional_json.remove("chairNumber");
                    }
                    if (!T.isEmpty(children)) {
                        // Field types starting with "checkbox" store every chosen value as a JSON
                        // array. Any other type stores only the first chosen value as a single
                        // primitive.
                        if (field.getField_type().startsWith("checkbox")) {
                            JsonArray json = new JsonArray();
                            for (CategoryFieldValue c : children) {
                                json.add(c.getValue());
                            }
                            upload.additional_json.put(field.getField_form_name(), json);
                        } else {
                            CategoryFieldValue first = children.get(0);
                            upload.additional_json.put(field.getField_form_name(), new JsonPrimitive(first.getValue()));
                            // For a value naming 椅子, a positive chair count from the value is
                            // stored under "chairNumber". A count of zero or less removes it. The
                            // count on the value object is then set back to 1.
                            if (first.getValue().contains("椅子")) {
                                if (first.getChairNumber().intValue() > 0) {
                                    upload.additional_json.put("chairNumber", new JsonPrimitive(first.getChairNumber()));
                                } else {
                                    upload.additional_json.remove("chairNumber");
                                }
                                first.setChairNumber(1);
                            }
                        }
                    }
                    // Text typed into other fields is kept, as showFields rebuilds every menu.
                    keepTypedFields();
                    showFields(false);
                }
            });
            categoryFieldSelect.show(getSupportFragmentManager());
        }
    }

    /**
     * Typed "text" fields are stored under their form name, where showFields reads them back.
     */
    private void keepTypedFields() {
        for (MineMenuView menu : new MineMenuView[]{fieldMenu1, fieldMenu2, fieldMenu3, fieldMenu4}) {
            CategoryField field = (CategoryField) menu.getTag();
            if (menu.getVisibility() == View.VISIBLE && field != null && field.getField_type().equals("text")) {
                if (upload.additional_json == null) upload.additional_json = new TreeMap<>();
                // The stored text is trimmed, so a field of only spaces is saved as an empty
                // string.
                upload.additional_json.put(field.getField_form_name(), new JsonPrimitive(menu.getInfo().trim()));
            }
        }
    }

    /**
     * Every call first hides and clears all four menus, then sets up one menu per field for at
     * most four fields. clearOld set to true leaves the menus blank; false refills them from
     * additional_json.
     */
    private void showFields(boolean clearOld) {
        MineMenuView[] fieldMenus = {fieldMenu1, fieldMenu2, fieldMenu3, fieldMenu4};
        resetMMV(fieldMenus[0]);
        resetMMV(fieldMenus[1]);
        resetMMV(fieldMenus[2]);
        resetMMV(fieldMenus[3]);
        if (!T.isEmpty(categoryFields)) {
            for (int i = 0; i < Math.min(categoryFields.size(), 4); i++) {
                CategoryField f = categoryFields.get(i);
                // A required value of 1 marks the menu as required, which doNext checks. Any other
                // value makes it optional.
                fieldMenus[i].setRequired(f.getRequired().intValue() == 1);
                fieldMenus[i].setTitle(f.getField_name());
                fieldMenus[i].setInfoHint(f.getPlaceholder());
                fieldMenus[i].setTag(f);
                fieldMenus[i].setVisibility(View.VISIBLE);
                // Text fields are typed directly into the menu. Every other type becomes a
                // clickable row with a go arrow, which opens CategoryFieldSelectDialogFragment
                // through onClick.
                if (f.getField_type().equals("text")) {
                    fieldMenus[i].setEditable(true);
                } else {
                    fieldMenus[i].setClickable(true);
                    fieldMenus[i].setShowGoVisible(true);
                }
                if (!clearOld) {
                    Map<String, ?> additional_json = upload.additional_json;
                    if (additional_json != null) {
                        String sum = "";
                        for (Map.Entry<String, ?> e : additional_json.entrySet()) {
                            if (e.getKey().equals(f.getField_form_name())) {
                                JsonElement ele = (JsonElement) e.getValue();
                                // Array values are joined with commas for display, so ["a","b"]
                                // shows as "a,b".
                                if (ele.isJsonArray()) {
                                    JsonArray arr = ele.getAsJsonArray();
                                    for (int k = 0; k < arr.size(); k++) {
                                        if (!T.isEmpty(sum)) {
                                            sum += ",";
                                        }
                                        sum += arr.get(k).getAsString();
                                    }
                                } else {
                                    // A whole number shows as its integer, e.g. "07" shows as
                                    // "7"; 2.5, or anything that is not a number, is shown as its
                                    // raw string.
                                    try {
                                        sum += CommodityBean.Commodity.numberText(ele);
                                    } catch (Exception e2) {
                                        sum += ele.getAsString();
                                    }
                                }
                            } else if (e.getKey().equals("chairNumber") && CommodityBean.Commodity.namesChairs(additional_json.get(f.getField_form_name()))) {
                                sum += "x" + e.getValue();
                            }
                        }
                        // The text is set even when no entry matched, so the menu then shows an
                        // empty string.
                        fieldMenus[i].setInfo(sum);
                    }
                }
            }
        }
    }

    /**
     * Clears every setting that showFields may have applied. A null tag also makes keepTypedFields
     * and the click handler ignore a menu that is no longer used.
     */
    private void resetMMV(MineMenuView mmv) {
        mmv.setTag(null);
        mmv.setTitle(null);
        mmv.setEditable(false);
        mmv.setInfoHint(null);
        mmv.setInfo(null);
        mmv.setShowGoVisible(false);
        mmv.setVisibility(View.GONE);
        mmv.setClickable(false);
    }
}
