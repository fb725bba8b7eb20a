/*
 * Screen for entering the contact and visit address that is handed back to the caller. On open it
 * takes an address bean from the "DATA" intent extra, otherwise the last one cached for this
 * class, otherwise an empty one. The user may paste free text and have it parsed remotely, pick a
 * region from a dialog, or type the fields directly; saveBean is the shared state that the parse
 * result, the region dialog and doNext all write to. doNext validates the fields in order, caches
 * the bean and the raw text, and returns the bean as the result.
 */
package g.app.ui._home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import g.api.tools.T;
import g.api.tools.cache.ACache;
import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.AddressParseBean;
import g.app.dr.dao.Region;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.common.RegionSelectDialogFragment;
import g.app.ui.views.MineMenuView;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

public class AddressActivity extends MyBaseActivity implements View.OnClickListener {
    private EditText et_smart_address;
    private MineMenuView mmv_0;//联系人
    private MineMenuView mmv_1;//联系电话
    private MineMenuView mmv_2;//选择地区
    private MineMenuView mmv_3;//具体地址
    /**
     * Cache scoped by this class's simple name; it holds the raw pasted text under "address" and
     * the last confirmed bean under "address_bean".
     */
    private ACache ac;
    private String address;
    private AddressParseBean saveBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        setup();
    }

    private void setup() {
        // An address passed in by the caller takes priority over the cached one.
        saveBean = (AddressParseBean) getIntent().getSerializableExtra("DATA");

        ac = ACache.get(this, getClass().getSimpleName());
        address = ac.getAsString("address");
        if (saveBean == null) {
            saveBean = (AddressParseBean) ac.getAsObject("address_bean");
        }
        if (saveBean == null) {
            saveBean = new AddressParseBean();
        }

        ((TextView) findView(R.id.tv_top_title)).setText("添加/编辑上门信息");
        findView(R.id.iv_top_back).setOnClickListener(this);
        findView(R.id.bt_clear).setOnClickListener(this);
        findView(R.id.bt_parse).setOnClickListener(this);

        et_smart_address = findView(R.id.et_smart_address);
        // Restores the text pasted on the last confirmed visit so it can be parsed again.
        et_smart_address.setText(address);

        mmv_0 = findView(R.id.mmv_0);
        mmv_1 = findView(R.id.mmv_1);
        mmv_2 = findView(R.id.mmv_2);
        mmv_3 = findView(R.id.mmv_3);

        //最多10字
        mmv_0.setEditableMaxLength(10);
        //电话用数字键盘
        mmv_1.getInfoEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mmv_1.setEditableMaxLength(11);
        //选择地区
        mmv_2.setOnClickListener(this);
        //最多100字，3行
        mmv_3.setEditableMaxLength(100);
        mmv_3.getInfoEditText().setMaxLines(3);

        findView(R.id.bt_next).setOnClickListener(this);

        showData(saveBean);
    }

    /**
     * The region line concatenates province, city, county and town with no separators; a null bean
     * leaves the views as they are and only resets saveBean.
     */
    private void showData(AddressParseBean addressBean) {
        if (addressBean != null) {
            mmv_0.setInfo(addressBean.person);
            mmv_1.setInfo(addressBean.phonenum);
            mmv_2.setInfo(addressBean.getProvince() + addressBean.getCity() + addressBean.getCounty() + addressBean.getTown());
            mmv_3.setInfo(addressBean.detail);
        } else {
            saveBean = new AddressParseBean();
        }
    }

    private void doParseAddress(final String address) {
        // Blank input sends no request; the keyboard is raised on the text box instead.
        if (T.isEmpty(address)) {
            T.showSoftInput(et_smart_address);
            T.showToast(this, "请输入或粘贴地址信息");
            return;
        }
        UP.getInstance()
                .address_parse(address, new GsonCallBack<AddressParseBean>(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading(LoadingDialogFragment.createDialog("正在识别"), getSupportFragmentManager());
                    }

                    @Override
                    protected void onDoSuccess(AddressParseBean data) {
                        dismissLoading();

                        // The parse result replaces saveBean wholesale, and showData overwrites
                        // all four fields, discarding earlier region picks and typed values.
                        saveBean = data;
                        showData(data);
                    }
                });
    }

    /**
     * Checks run in on-screen order and stop at the first failure, showing that field's hint as
     * the message.
     */
    private void doNext() {
        if (T.isEmpty(mmv_0.getInfo())) {
            T.showToast(this, mmv_0.getInfoHint());
            return;
        }
        if (T.isEmpty(mmv_1.getInfo())) {
            T.showToast(this, mmv_1.getInfoHint());
            return;
        }
        // A parse that found no county leaves the region to be picked; the order needs its code.
        if (T.isEmpty(mmv_2.getInfo()) || T.isEmpty(saveBean.county_code)) {
            T.showToast(this, mmv_2.getInfoHint());
            return;
        }
        if (T.isEmpty(mmv_3.getInfo())) {
            T.showToast(this, mmv_3.getInfoHint());
            return;
        }

        // Only the typed fields are copied from the views; region names, codes and coordinates
        // were already stored by the parse or the region dialog.
        saveBean.person = mmv_0.getInfo();
        saveBean.phonenum = mmv_1.getInfo();
        saveBean.detail = mmv_3.getInfo();
        // Both values are cached only on a successful confirm, so leaving via back keeps the
        // previous cache.
        ac.put("address_bean", saveBean);
        ac.put("address", et_smart_address.getText()
                .toString()
                .trim());

        Intent data = new Intent();
        // The result uses the same "DATA" key as the incoming extra, so a caller can pass this
        // bean back in for editing.
        data.putExtra("DATA", saveBean);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back) {
            // Finishing without setResult returns RESULT_CANCELED to the caller.
            finish();
        } else if (id == R.id.bt_parse) {
            doParseAddress(et_smart_address.getText()
                    .toString()
                    .trim());
        } else if (id == R.id.bt_clear) {
            // Only the free-text box is cleared; the parsed fields and saveBean stay as they are.
            et_smart_address.setText("");
        } else if (id == R.id.mmv_2) {
            RegionSelectDialogFragment dialogFragment = new RegionSelectDialogFragment();
            dialogFragment.setOnDataSelectListener(new RegionSelectDialogFragment.OnDataSelectListener() {
                @Override
                public void onDataSelect(Region[] regions) {
                    // The dialog is expected to deliver at least three levels: province, city and
                    // county. Coordinates come from the county. A town from an earlier parse is
                    // dropped, as it belongs to the old county.
                    saveBean.province = regions[0].getName();
                    saveBean.city = regions[1].getName();
                    saveBean.county = regions[2].getName();

                    saveBean.province_code = regions[0].getId();
                    saveBean.city_code = regions[1].getId();
                    saveBean.county_code = regions[2].getId();
                    saveBean.town = null;
                    saveBean.town_code = null;

                    saveBean.lat = regions[2].getLatitude();
                    saveBean.lng = regions[2].getLongitude();

                    // The display omits the town, matching the town being cleared above.
                    mmv_2.setInfo(regions[0].getName() + regions[1].getName() + regions[2].getName());
                }
            });
            dialogFragment.show(getSupportFragmentManager());
        } else if (id == R.id.bt_next) {
            doNext();
        }
    }
}
