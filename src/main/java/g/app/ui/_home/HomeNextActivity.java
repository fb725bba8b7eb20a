/*
 * Second step of publishing an order: it takes the order draft from the launching intent under
 * "DATA" and the commodity list under "DATA2", fills default values, and shows the client address,
 * the commodities, a logistics section and extra-info rows. Picker callbacks write straight into
 * the shared upload object, and the logistics query looks up tracking info by number. doNext
 * copies the remaining row values into upload and sends it with UP.order. On success it opens
 * PublishSuccActivity with the response and finishes with RESULT_OK. initData must run before
 * setup, because setup reads fields of upload.
 */
package g.app.ui._home;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;

import g.api.tools.T;
import g.api.tools.cache.SCache;
import g.api.views.listview.AddListView;
import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.CommodityBean;
import g.app.dr.bean.LogisticsBean;
import g.app.dr.bean.OrderPublishBean;
import g.app.dr.bean.OrderUploadBean;
import g.app.ui._commodity.CommodityAdapter;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.common.DateSelectFragment;
import g.app.ui.common.ExpressSelectDialogFragment;
import g.app.ui.common.LogisticsInfoDialogFragment;
import g.app.ui.common.PersonSelectDialogFragment;
import g.app.ui.views.CheckChildLayout;
import g.app.ui.views.HiddenCtrlView;
import g.app.ui.views.MineMenuView;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

public class HomeNextActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Order draft shared by every step: defaults are set in initData, picker callbacks edit it,
     * and doNext completes it before it is sent whole.
     */
    private OrderUploadBean.Order upload;

    /**
     * Remembers the last contact name and mobile across launches; initData reads them and doNext
     * writes them.
     */
    private SCache sc;

    private TextView tv_address_item_1;
    private TextView tv_address_item_2;
    private TextView tv_address_item_3;
    private AddListView lv_commodity;
    private CommodityAdapter adapter_commodity;
    private LinearLayout ll_logistic;
    private CheckChildLayout ccl_logistic;
    /**
     * Logistics rows as doNext reads them: 0 number, 1 company, 2 arrival date (set only by its
     * picker), 3 pick-up mobile, 4 pick-up address, 5 quantity; 6 only gets a numeric input type
     * here.
     */
    private MineMenuView mmv_logistic_0;

    private MineMenuView mmv_logistic_1;
    private MineMenuView mmv_logistic_2;
    private MineMenuView mmv_logistic_3;
    private MineMenuView mmv_logistic_4;
    private MineMenuView mmv_logistic_5;
    private MineMenuView mmv_logistic_6;

    private TextView tv_logistic_query;
    private LinearLayout ll_pick;
    private HiddenCtrlView hcv_pick;
    /**
     * Extra rows: 0 contact, 1 expected service time, 2 source shop, 3 third-party id, 4 service
     * remark.
     */
    private MineMenuView mmv_other_0;
    private MineMenuView mmv_other_1;
    private MineMenuView mmv_other_2;
    private MineMenuView mmv_other_3;
    private MineMenuView mmv_other_4;
    private TextView bt_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache is created before initData because initData reads the saved contact from it.
        sc = new SCache(HomeNextActivity.this);
        setContentView(R.layout.activity_home_next);
        initData();
        setup();
    }

    private void initData() {
        // Requires the launching intent to carry an OrderUploadBean.Order under "DATA"; it is
        // dereferenced right away.
        upload = (OrderUploadBean.Order) getIntent().getSerializableExtra("DATA");
        @SuppressWarnings("unchecked")
        List<CommodityBean.Commodity> commoditys = (List<CommodityBean.Commodity>) getIntent().getSerializableExtra("DATA2");
        // objectList runs objectAdditional on each commodity and hands back the same list
        // instance, so the loop below works on the converted items.
        upload.commoditys = _HomePackage.objectList(commoditys);

        for (CommodityBean.Commodity commodity : upload.commoditys) {
            // A missing additional_json gets one new TreeMap assigned to both additionals and
            // additional_json, so both fields point at the same map and the put below lands in
            // both.
            if (commodity.additional_json == null) {
                commodity.additionals = commodity.additional_json = new TreeMap<>();
            }
            if (commodity.l2_category != null) {
                commodity.l2_category_id = commodity.l2_category.id;
            }
            // The level-3 id is copied only when a level-2 category is present too.
            if (commodity.l2_category != null && commodity.l3_category != null) {
                commodity.l3_category_id = commodity.l3_category.id;
            }
            if (T.isEmpty(commodity.install_images)) {// 默认是不上传
                // If additional_json already existed, this replaces any earlier value stored under
                // upload_install_img.
                commodity.additional_json.put("upload_install_img", new JsonPrimitive("不上传"));
            }
        }

        // Logistics, fee, write-off, elevator and floor fields are reset to fixed values each time
        // the screen opens, replacing whatever the incoming draft held. The contact falls back to
        // empty strings when none was cached.
        upload.logistics = new OrderUploadBean.Logistics();
        upload.logistics.status = 0;
        upload.rate_fee = "0";
        upload.rate_type = 0;
        upload.write_off_type = 0;
        upload.write_off_order_id = "";
        upload.elevator = 0;
        upload.floor = 1;
        upload.contact_mobile = sc.getString("contact_mobile", "");
        upload.contact_name = sc.getString("contact_name", "");
    }

    private void setup() {
    	TextView tv_toptitle = findView(R.id.tv_top_title);
    	tv_toptitle.setText("物流信息-其他信息");
        findView(R.id.iv_top_back).setOnClickListener(this);
        tv_address_item_1 = findView(R.id.tv_address_item_1);
        tv_address_item_2 = findView(R.id.tv_address_item_2);
        tv_address_item_3 = findView(R.id.tv_address_item_3);
        tv_address_item_1.setText(upload.client_name);
        tv_address_item_2.setText(upload.client_mobile);
        tv_address_item_3.setText(upload.full_address);
        lv_commodity = findViewById(R.id.lv_commodity);
        lv_commodity.setAddMode(true);
        lv_commodity.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter_commodity = new CommodityAdapter(HomeNextActivity.this);
        lv_commodity.setAdapter(adapter_commodity);
        adapter_commodity.setDatas(upload.commoditys);
        adapter_commodity.notifyDataSetChanged();

        ll_logistic = findView(R.id.ll_logistic);
        ccl_logistic = findView(R.id.ccl_logistic);

        tv_logistic_query = findView(R.id.tv_logistic_query);
        // The first colour argument is the theme colour and the other three are gray; which view
        // states they map to depends on T.getColorStateList.
        ColorStateList csl = T.getColorStateList(getResources().getColor(R.color.c_theme), getResources().getColor(
                R.color.c_gray), getResources().getColor(R.color.c_gray), getResources().getColor(R.color.c_gray));
        tv_logistic_query.setTextColor(csl);
        tv_logistic_query.setOnClickListener(this);
        mmv_logistic_0 = findView(R.id.mmv_logistic_0);
        mmv_logistic_1 = findView(R.id.mmv_logistic_1);
        mmv_logistic_2 = findView(R.id.mmv_logistic_2);
        mmv_logistic_3 = findView(R.id.mmv_logistic_3);
        mmv_logistic_4 = findView(R.id.mmv_logistic_4);
        mmv_logistic_5 = findView(R.id.mmv_logistic_5);
        mmv_logistic_6 = findView(R.id.mmv_logistic_6);
        mmv_logistic_1.setOnClickListener(this);
        mmv_logistic_2.setOnClickListener(this);
        // Pick-up mobile, quantity and row 6 accept only digits.
        mmv_logistic_3.getInfoEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mmv_logistic_5.getInfoEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mmv_logistic_6.getInfoEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

        ll_pick = findView(R.id.ll_pick);
        hcv_pick = findView(R.id.hcv_pick);
        // hcv_pick toggles the visibility of ll_pick.
        hcv_pick.setHidden_target(ll_pick);

        // express_mode picks the layout. With 0 the whole logistics block is hidden. With 1 the
        // block shows but the pick-up toggle is gone. Any other value, for example 2, shows the
        // block, the pick-up area and its toggle; doHidden(true) is called in both non-zero cases.
        if (upload.express_mode == 0) {
            ll_logistic.setVisibility(View.GONE);
        } else {
            ll_logistic.setVisibility(View.VISIBLE);
            if (upload.express_mode == 1) {
                hcv_pick.setVisibility(View.GONE);
                hcv_pick.doHidden(true);
            } else {
                ll_pick.setVisibility(View.VISIBLE);
                hcv_pick.doHidden(true);
            }
        }

        mmv_other_0 = findView(R.id.mmv_other_0);
        mmv_other_1 = findView(R.id.mmv_other_1);
        mmv_other_2 = findView(R.id.mmv_other_2);
        mmv_other_3 = findView(R.id.mmv_other_3);
        mmv_other_4 = findView(R.id.mmv_other_4);
        // With a cached name "A" and mobile "1" this shows "A 1"; with nothing cached the row
        // shows a single space.
        mmv_other_0.setInfo(upload.contact_name + " " + upload.contact_mobile);
        mmv_other_0.setOnClickListener(this);
        mmv_other_1.setOnClickListener(this);

        bt_next = findView(R.id.bt_next);
        bt_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.bt_next:
                doNext();
                break;
            case R.id.tv_logistic_query:
                doQueryLogistic();
                break;
            case R.id.mmv_logistic_2:// 到货时间
                // The arrival time is stored with seconds in logistics.arrival_time, while the row
                // shows only the date.
                DateSelectFragment arrivalDateSelectFragment = new DateSelectFragment();
                arrivalDateSelectFragment.setOnDataSelectListener(new DateSelectFragment.OnDataSelectListener() {

                    @Override
                    public void onDataSelect(Calendar calendar) {
                        upload.logistics.arrival_time = T.getFormatTime(calendar, "yyyy-MM-dd HH:mm:ss");
                        mmv_logistic_2.setInfo(T.getFormatTime(calendar, "yyyy-MM-dd"));
                    }
                });
                arrivalDateSelectFragment.show(getSupportFragmentManager());
                break;
            case R.id.mmv_logistic_1:// 物流公司
                // This picker only sets the row text; doNext later reads that text into
                // logistics.company.
                ExpressSelectDialogFragment expressSelectDialogFragment = new ExpressSelectDialogFragment();
                expressSelectDialogFragment.setOnDataSelectListener(new ExpressSelectDialogFragment.OnDataSelectListener() {

                    @Override
                    public void onDataSelect(String data) {
                        mmv_logistic_1.setInfo(data);
                    }
                });
                expressSelectDialogFragment.show(getSupportFragmentManager());
                break;

            case R.id.mmv_other_0:
                // The chosen contact goes into upload at once. It is written to the cache only
                // when doNext runs.
                PersonSelectDialogFragment personSelectDialogFragment = new PersonSelectDialogFragment();
                personSelectDialogFragment.setOnDataSelectListener(new PersonSelectDialogFragment.OnDataSelectListener() {

                    @Override
                    public void onDataSelect(String contact_name, String contact_mobile) {
                        upload.contact_name = contact_name;
                        upload.contact_mobile = contact_mobile;
                        mmv_other_0.setInfo(contact_name + " " + contact_mobile);
                    }
                });
                personSelectDialogFragment.show(getSupportFragmentManager());
                break;
            case R.id.mmv_other_1:
                // Same pattern as the arrival date, but the full timestamp goes to
                // upload.expected_service_time.
                DateSelectFragment serviceDateSelectFragment = new DateSelectFragment();
                serviceDateSelectFragment.setOnDataSelectListener(new DateSelectFragment.OnDataSelectListener() {

                    @Override
                    public void onDataSelect(Calendar calendar) {
                        upload.expected_service_time = T.getFormatTime(calendar, "yyyy-MM-dd HH:mm:ss");
                        mmv_other_1.setInfo(T.getFormatTime(calendar, "yyyy-MM-dd"));
                    }
                });
                serviceDateSelectFragment.show(getSupportFragmentManager());
                break;
        }
    }

    private void doQueryLogistic() {
        // The query needs a tracking number; an empty row shows a toast asking for one and stops.
        String number = mmv_logistic_0.getInfo();
        if (T.isEmpty(number)) {
            T.showToast(this, "请填写物流单号");
            return;
        }
        UP.getInstance().logistics(number, new GsonCallBack<LogisticsBean>(this) {

            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog("正在查询"), HomeNextActivity.this.getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(LogisticsBean t) {
                // A status of 0 counts as found. Then result, a JSON string, is parsed with Gson,
                // shown in a dialog, and its typename fills the company row. Any other status
                // shows msg as a toast. The loading dialog is closed after either branch.
                if (t.logistics.status == 0) {
                    LogisticsBean.Result result = new Gson().fromJson(t.logistics.result, LogisticsBean.Result.class);
                    LogisticsInfoDialogFragment logisticsInfoDialogFragment = new LogisticsInfoDialogFragment();
                    logisticsInfoDialogFragment.setResult(result);
                    logisticsInfoDialogFragment.show(HomeNextActivity.this.getSupportFragmentManager());

                    mmv_logistic_1.setInfo(result.typename);
                } else {
                    T.showToast(context, t.logistics.msg);
                }
                dismissLoading();
            }
        });
    }

    private void doNext() {
        // The contact is cached before validation, so empty values also overwrite what was stored.
        sc.putString("contact_name", upload.contact_name);
        sc.putString("contact_mobile", upload.contact_mobile);
        if (T.isEmpty(upload.contact_name) || T.isEmpty(upload.contact_mobile)) {
            // The contact row's hint text doubles as the error message.
            T.showToast(this, mmv_other_0.getInfoHint());
            return;
        }
        upload.source_shop = mmv_other_2.getInfo();
        // The placeholder text "暂不设置" in the third-party row is sent as an empty string.
        upload.third_party_id = mmv_other_3.getInfo().equals("暂不设置") ? "" : mmv_other_3.getInfo();
        upload.service_remark = mmv_other_4.getInfo();

        // Status is 1 when the logistics check box is unchecked and 0 when it is checked.
        upload.logistics.status = !ccl_logistic.isCheck() ? 1 : 0;
        // The logistics fields are copied whatever express_mode is, even when the block is hidden.
        upload.logistics.number = mmv_logistic_0.getInfo();
        upload.logistics.company = mmv_logistic_1.getInfo();
        upload.logistics.pick_up_mobile = mmv_logistic_3.getInfo();
        upload.logistics.pick_up_address = mmv_logistic_4.getInfo();
        upload.logistics.quanlity = mmv_logistic_5.getInfo();
        UP.getInstance().order(upload, new GsonCallBack<OrderPublishBean>(this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog("正在提交"), HomeNextActivity.this.getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(OrderPublishBean t) {
                // The response goes to PublishSuccActivity under "DATA", the key that screen
                // reads. RESULT_OK tells the caller the order was published before this screen
                // closes.
                dismissLoading();
                T.showToast(context, t.message, true);
                Intent intent = new Intent(HomeNextActivity.this, PublishSuccActivity.class);
                intent.putExtra("DATA", t);
                HomeNextActivity.this.startActivity(intent);
                HomeNextActivity.this.setResult(RESULT_OK);
                HomeNextActivity.this.finish();
            }
        });
    }

}
