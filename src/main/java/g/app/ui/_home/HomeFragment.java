/*
 * Home screen for building a service order, made of three linked tab rows, an address card and a
 * commodity list of at most 10 entries. The tab rows are category, service mode and publish type,
 * filled from categories loaded from the local database. Each tab row's listener records its
 * position in TAB_0_INDEX, TAB_1_INDEX or TAB_2_INDEX and rebuilds the rows below it, and doNext
 * reads those indexes to build the order passed to HomeNextActivity. Screens launched for address,
 * commodity picking, commodity editing and publishing report back through onActivityResult, which
 * updates addressParseBean and commodities. A "REPUBLISH" event refills every row, the address and
 * the commodities from an earlier order.
 */
package g.app.ui._home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import g.api.tools.T;
import g.api.tools.gevent.GEvent;
import g.api.tools.gevent.GEventStatus;
import g.api.views.listview.AddListView;
import g.app.R;
import g.app.ct.C;
import g.app.dr.DaoUtil;
import g.app.dr.UP;
import g.app.dr.bean.AddressParseBean;
import g.app.dr.bean.CommodityBean;
import g.app.dr.bean.OrderBean;
import g.app.dr.bean.OrderDetailBean;
import g.app.dr.bean.OrderUploadBean;
import g.app.dr.dao.Category;
import g.app.dr.dao.ServiceMode;
import g.app.ui._commodity.CommodityActivity;
import g.app.ui._commodity.CommodityEditActivity;
import g.app.ui._commodity.HomeCommodityAdapter;
import g.app.ui.base.MyBaseFragment;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener for the message icon, the address card, both add buttons and the
 * next button, and dispatches on the view id in onClick.
 */
public class HomeFragment extends MyBaseFragment implements View.OnClickListener {

    private View rootView;
    private TextView bt_commodity_add,bt_commodity_add_local;//添加商品按钮

    private ImageView iv_top_next;//消息
    /**
     * Categories read once in onCreate; every tab index below is a position in this list or in its
     * nested service modes.
     */
    private List<Category> datas = new ArrayList<>();

    private TabLayout tab_0, tab_1, tab_2;//1级服务类目 2级服务方式 3发布方式（招标报价 一口价）

    /**
     * Positions of the selected tab in tab_0, tab_1 and tab_2. They equal the tab ids, because
     * addTabs0, addTabs1 and addTabs2 give each tab its list position as id.
     */
    private int TAB_0_INDEX = 0;
    private int TAB_1_INDEX = 0;
    private int TAB_2_INDEX = 0;

    private TextView tv_address_item_1, tv_address_item_2, tv_address_item_3, tv_address_tip;
    private AddressParseBean addressParseBean;//地址解析
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives "REPUBLISH" events
        // for the fragment's whole lifetime, including while its view is gone.
        EventBus.getDefault().register(this);
        // If the table is empty, showMenu builds no tabs, and both add buttons stop with a toast
        // instead of indexing datas.
        this.datas.addAll(DaoUtil.getInstance(getActivity()).getDaoSession().getCategoryDao().loadAll());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up only once and then reused on later onCreateView calls,
        // so the tab selections, address and commodity list survive view recreation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            setup(rootView);
        }
        return T.getNoParentView(rootView);
    }

    private AddListView lv_commodity;
    private HomeCommodityAdapter adapter_commodity;
    private List<CommodityBean.Commodity> commodities = new ArrayList<>();
    private void setup(View view) {
        ((TextView) view.findViewById(R.id.tv_top_title)).setText(getString(R.string.app_name));
        iv_top_next = view.findViewById(R.id.iv_top_next);
        iv_top_next.setVisibility(View.VISIBLE);
        iv_top_next.setImageResource(R.mipmap.ic_msg);
        iv_top_next.setOnClickListener(this);

        view.findViewById(R.id.bt_next).setOnClickListener(this);

        bt_commodity_add = view.findViewById(R.id.bt_commodity_add);
        bt_commodity_add_local = view.findViewById(R.id.bt_commodity_add_local);
        bt_commodity_add.setOnClickListener(this);
        bt_commodity_add_local.setOnClickListener(this);

        tab_0 = view.findViewById(R.id.tab_0);
        tab_1 = view.findViewById(R.id.tab_1);
        tab_2 = view.findViewById(R.id.tab_2);

        // TabLayout selects the first tab added to an empty layout, so addTabs0 fires this
        // listener for tab 0, and that rebuilds the service-mode row for the first category.
        tab_0.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TAB_0_INDEX = tab.getId();
                // A new category starts at its first service mode; the tab_1 rebuild selects that
                // first tab and runs the tab_1 listener.
                TAB_1_INDEX = 0;
                addTabs1(datas.get(TAB_0_INDEX).getService_modes());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        tab_1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TAB_1_INDEX = tab.getId();
                TAB_2_INDEX = 0;

                // express_mode 0 hides the button that picks from the commodity list; the local
                // add button stays visible either way.
                int expressMode = datas.get(TAB_0_INDEX).getService_modes().get(TAB_1_INDEX).getExpress_mode();
                addTabs2(datas.get(TAB_0_INDEX).getService_modes().get(TAB_1_INDEX));
                bt_commodity_add.setVisibility(expressMode == 0 ? View.GONE : View.VISIBLE);
                // Changing the service mode drops every commodity already added, because the list
                // belongs to one mode.
                commodities.clear();
                adapter_commodity.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        tab_2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only records the position; doNext turns it into publish_type.
                TAB_2_INDEX = tab.getId();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        view.findViewById(R.id.cl_address).setOnClickListener(this);
        tv_address_item_1 = view.findViewById(R.id.tv_address_item_1);
        tv_address_item_2 = view.findViewById(R.id.tv_address_item_2);
        tv_address_item_3 = view.findViewById(R.id.tv_address_item_3);
        tv_address_tip = view.findViewById(R.id.tv_address_tip);

        lv_commodity = view.findViewById(R.id.lv_commodity);
        // The adapter is created before showMenu runs, because the tab_1 listener that showMenu
        // triggers calls notifyDataSetChanged on it.
        lv_commodity.setAddMode(true);
        adapter_commodity = new HomeCommodityAdapter(this);
        lv_commodity.setAdapter(adapter_commodity);
        showMenu(datas);
    }

    private void showMenu(List<Category> datas) {
        if (!T.isEmpty(datas)) {
            // Clamps the saved positions to the current lists. For example, TAB_0_INDEX 5 with 3
            // categories becomes 2, and TAB_1_INDEX then becomes at most that category's mode
            // count minus one.
            TAB_0_INDEX = Math.min(TAB_0_INDEX, datas.size() - 1);
            TAB_1_INDEX = Math.min(TAB_1_INDEX, datas.get(TAB_0_INDEX).getService_modes().size() - 1);
            addTabs0(datas);
            addTabs1(datas.get(TAB_0_INDEX).getService_modes());
            addTabs2(datas.get(TAB_0_INDEX).getService_modes().get(TAB_1_INDEX));
        }
    }

    /**
     * 转到对应item
     */
    public void toCommodityItem(int position, CommodityBean.Commodity commodity) {
        // Opens the editor for one commodity, tagged with the current category id; the result
        // comes back as REQ_CODE_SELECT_COMMODITY_EDIT.
        Intent it = new Intent(getActivity(), CommodityEditActivity.class);
        it.putExtra("ID", (int) datas.get(TAB_0_INDEX).getId());
        // Position -1 marks a new item. On result REQ_CODE_SELECT_COMMODITY_EDIT it is appended,
        // otherwise the item at that position is replaced.
        it.putExtra("NUMBER", position);

        if (commodity != null)
            it.putExtra("DATA", _HomePackage.serialize(commodity));
        startActivityForResult(it, C.REQ_CODE_SELECT_COMMODITY_EDIT);
        _HomePackage.object(commodity);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_next) {
            new GEvent(getActivity(), "TO_MESSAGE").postWithType(GEventStatus.SUCC);
        } else if (id == R.id.cl_address) {
            // The current address, which may be null, is passed so the address screen can start
            // from it; request code 1102 brings the edited address back.
            Intent it_address = new Intent(getActivity(), AddressActivity.class);
            it_address.putExtra("DATA", addressParseBean);
            startActivityForResult(it_address, 1102);
        } else if (id == R.id.bt_commodity_add) {
            if (T.isEmpty(datas)) {
                T.showToast(getActivity(), "请先选择服务类目，建议您检查网络，重新启动应用");
                return;
            }
            // Remaining capacity of the 10-item limit, passed to the picker as NUMBER. For
            // example, 7 commodities already added leave 3 to choose.
            int number = 10 - commodities.size();
            if (number <= 0) {
                T.showToast(getActivity(), "最多可以添加10组商品");
                return;
            }
            Intent it = new Intent(getActivity(), CommodityActivity.class);
            it.putExtra("ID", (int) datas.get(TAB_0_INDEX).getId());
            it.putExtra("NUMBER", number);
            startActivityForResult(it, C.REQ_CODE_SELECT_COMMODITY);
        } else if (id == R.id.bt_commodity_add_local) {
            if (T.isEmpty(datas)) {
                T.showToast(getActivity(), "请先选择服务类目，建议您检查网络，重新启动应用");
                return;
            }
            // Same 10-item limit as the picker path; a local item is added one at a time through
            // the editor with position -1.
            if (10 - commodities.size() <= 0) {
                T.showToast(getActivity(), "最多可以添加10组商品");
                return;
            }
            toCommodityItem(-1, null);
        } else if (id == R.id.bt_next) {
            doNext();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed screens change nothing, so every case below can assume its DATA
        // extra is present.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            // Request REQ_CODE_PUBLISH_ORDER comes from HomeNextActivity. Address and commodities are cleared, but
            // the tab selections are kept.
            case C.REQ_CODE_PUBLISH_ORDER://发布完成，清空参数
                addressParseBean = null;
                tv_address_tip.setVisibility(View.VISIBLE);
                tv_address_item_1.setText("");
                tv_address_item_2.setText("");
                tv_address_item_3.setText("");

                commodities.clear();
                adapter_commodity.notifyDataSetChanged();
                break;
            case 1102:
                // The address screen returns a parsed address; its fields fill the three text
                // views and the tip is hidden until the next clear.
                addressParseBean = (AddressParseBean) data.getSerializableExtra("DATA");
                tv_address_tip.setVisibility(View.GONE);
                tv_address_item_1.setText(addressParseBean.person);
                tv_address_item_2.setText(addressParseBean.phonenum);
                // Province, city, county, town and detail are joined with no separator, the same
                // as in doNext and rePublish.
                tv_address_item_3.setText(addressParseBean.getProvince() + addressParseBean.getCity()
                        + addressParseBean.getCounty() + addressParseBean.getTown() + addressParseBean.detail);
                break;
            case C.REQ_CODE_SELECT_COMMODITY://添加商品，可多选
                // Ids chosen in the picker are sent to the commoditys request; the commodities it
                // loads are appended to the existing list, not swapped in.
                int[] ids = data.getIntArrayExtra("DATA");
                UP.getInstance().commoditys(ids, new GsonCallBack<CommodityBean>(getActivity()) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog opened here is closed in onDoSuccess.
                        showLoading(LoadingDialogFragment.createDialog("正在加载"), getChildFragmentManager());
                    }

                    @Override
                    protected void onDoSuccess(CommodityBean t) {
                        dismissLoading();
                        if (!T.isEmpty(t.datas)) {
                            commodities.addAll(t.datas);
                            adapter_commodity.setDatas(commodities);
                            adapter_commodity.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onSuccess(String content) {
                        // The endpoint answers with a bare JSON array. It is wrapped as an object
                        // with code 0 and the array as datas, so CommodityBean can parse it, and
                        // every "additionals" text is renamed to "additional_json". For example,
                        // [{"id":1}] becomes {"code":0,"datas":[{"id":1}]}. Any reply that is not
                        // an array goes to onFailure.
                        String result = content.trim();
                        if (result.startsWith("[") && result.endsWith("]")) {// 返回数组
                            super.onSuccess(("{\"code\":0,\"datas\":" + result + "}").replaceAll("additionals", "additional_json"));
                        } else {
                            onFailure(null);
                        }
                    }
                });
                break;
            case C.REQ_CODE_SELECT_COMMODITY_EDIT:
                CommodityBean.Commodity commodity = (CommodityBean.Commodity) data.getSerializableExtra("DATA");
                // Position comes back from the editor as it was sent in toCommodityItem: -1
                // appends, any other value replaces that index.
                int position = data.getIntExtra("NUMBER", -1);
                if (position > -1) {
                    commodities.set(position, _HomePackage.object(commodity));
                } else {
                    commodities.add(_HomePackage.object(commodity));
                }
                adapter_commodity.setDatas(commodities);
                adapter_commodity.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Rebuilds the category row with one tab per category, id equal to its list position and the
     * category's type name as its text.
     */
    public void addTabs0(List<Category> categories) {
        tab_0.removeAllTabs();
        for (int i = 0; i < categories.size(); i++) {
            TabLayout.Tab tab = tab_0.newTab();
            tab.setId(i);
            tab.setText(categories.get(i).getType_name());
            tab_0.addTab(tab);
        }
    }

    /**
     * Rebuilds the service-mode row for one category in the same way; adding the first tab selects
     * it and runs the tab_1 listener.
     */
    public void addTabs1(List<ServiceMode> serviceModes) {
        tab_1.removeAllTabs();
        for (int i = 0; i < serviceModes.size(); i++) {
            TabLayout.Tab tab = tab_1.newTab();
            tab.setId(i);
            tab.setText(serviceModes.get(i).getType_name());
            tab_1.addTab(tab);
        }
    }

    /**
     * Publish types for the mode: 招标报价 only, or 招标报价 and 一口价 when support_fixed_price is 1. Tab
     * position 0 or 1 later becomes publish_type 1 or 2.
     */
    public void addTabs2(ServiceMode serviceMode) {
        String strings[];
        if (serviceMode.getSupport_fixed_price() == 1) {
            strings = new String[]{"招标报价", "一口价"};
        } else {
            strings = new String[]{"招标报价",};
        }
        tab_2.removeAllTabs();
        for (int i = 0; i < strings.length; i++) {
            TabLayout.Tab tab = tab_2.newTab();
            tab.setId(i);
            tab.setText(strings[i]);
            tab_2.addTab(tab);
        }
    }

    /**
     * 下一步
     */
    private void doNext() {
        // Both checks show a toast and return, so HomeNextActivity is only started with an address
        // and at least one commodity.
        if (addressParseBean == null) {
            T.showToast(getActivity(), "请填写上门信息");
            return;
        }
        if (T.isEmpty(commodities)) {
            T.showToast(getActivity(), "请添加商品");
            return;
        }

        OrderUploadBean.Order order = new OrderUploadBean.Order();
        // Request REQ_CODE_PUBLISH_ORDER brings the publish result back to onActivityResult.
        Intent it_next = new Intent(getActivity(), HomeNextActivity.class);
        // Ids are cast from the entity's id to int to fit the order fields.
        order.category_id = (int) datas.get(TAB_0_INDEX).getId();
        order.service_mode_id = (int) datas.get(TAB_0_INDEX).getService_modes().get(TAB_1_INDEX).getId();
        // Both types take the tab position plus one: 招标报价 at position 0 gives 1 and 一口价 at
        // position 1 gives 2.
        order.publish_type = order.quote_type = TAB_2_INDEX + 1;
        order.address_detail = addressParseBean.detail;
        // Joined with no separator, the same as the address text shown on the card.
        order.full_address = addressParseBean.getProvince() + addressParseBean.getCity()
                + addressParseBean.getCounty() + addressParseBean.getTown() + addressParseBean.detail;
        order.client_name = addressParseBean.person;
        order.client_mobile = addressParseBean.phonenum;
        // Region codes are kept as strings in the parsed address and converted to long here; a
        // non-numeric code throws NumberFormatException.
        order.province_code = Long.parseLong(addressParseBean.province_code);
        order.city_code = Long.parseLong(addressParseBean.city_code);
        order.county_code = Long.parseLong(addressParseBean.county_code);
        order.express_mode = datas.get(TAB_0_INDEX).getService_modes().get(TAB_1_INDEX).getExpress_mode();
        it_next.putExtra("DATA", order);
        // The commodities travel as DATA2 in a new ArrayList built from the
        // _HomePackage.serializeList result, next to the order in DATA.
        it_next.putExtra("DATA2", new ArrayList<CommodityBean.Commodity>(_HomePackage.serializeList(commodities)));
        startActivityForResult(it_next, C.REQ_CODE_PUBLISH_ORDER);
        _HomePackage.objectList(commodities);
    }

    @Subscribe
    public void onEvent(GEvent event) {
        if (event == null)
            return;
        if (event.checkTag(getActivity(), "REPUBLISH"))
            rePublish((OrderBean.Order) event.getObj());
    }

    public void rePublish(OrderBean.Order order) {
        // Clears the address and commodities first, so the old order's values replace rather than
        // merge with the current ones. The address text views are refilled later by address_parse.
        addressParseBean = null;
        tv_address_tip.setVisibility(View.VISIBLE);
        commodities.clear();
        adapter_commodity.notifyDataSetChanged();

        for (int i = 0; i < datas.size(); i++) {
            final Category category = datas.get(i);
            // Categories are matched by type name, not id; if no name matches, the loop ends and
            // only the clearing above has taken effect.
            if (category.getType_name().equals(order.category_type_name)) {
                TAB_0_INDEX = i;
                // Selecting the tab runs the tab_0 listener, which rebuilds tab_1 for this
                // category, so the service mode is only looked up in the delayed code below.
                tab_0.getTabAt(i).select();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int j = 0; j < category.getService_modes().size(); j++) {
                            // Service modes are matched by type name too. Selecting one rebuilds
                            // tab_2 and clears the commodities again, which is why commodities are
                            // only loaded after the second delay.
                            if (category.getService_modes().get(j).getType_name().equals(order.service_mode_type_name)) {
                                TAB_1_INDEX = j;
                                tab_1.getTabAt(TAB_1_INDEX).select();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Maps publish_type back to a tab position. A publish_type
                                        // of 2 only has a tab when the selected mode supports
                                        // fixed price; otherwise the last (only) tab is taken.
                                        TAB_2_INDEX = Math.min(order.publish_type - 1, tab_2.getTabCount() - 1);
                                        tab_2.getTabAt(TAB_2_INDEX).select();
                                        // The order's full area, mobile and name are joined into
                                        // one string for address_parse. The parsed result fills
                                        // the address card in the same way as case 1102.
                                        UP.getInstance().address_parse(order.getFull_area() + order.client_mobile + order.client_name, new GsonCallBack<AddressParseBean>(getActivity()) {
                                            @Override
                                            protected void onDoSuccess(AddressParseBean t) {
                                                addressParseBean = t;
                                                tv_address_tip.setVisibility(View.GONE);
                                                tv_address_item_1.setText(addressParseBean.person);
                                                tv_address_item_2.setText(addressParseBean.phonenum);
                                                tv_address_item_3.setText(addressParseBean.getProvince() + addressParseBean.getCity()
                                                        + addressParseBean.getCounty() + addressParseBean.getTown() + addressParseBean.detail);
                                            }
                                        });
                                        // Fetches the full order to get its commodities, which are
                                        // appended to the list emptied at the start of rePublish.
                                        UP.getInstance().order(order.id, null, new GsonCallBack<OrderDetailBean>(getActivity()) {
                                            @Override
                                            public void onStart() {
                                                super.onStart();
                                                // Opened in onStart and closed at the end of
                                                // onDoSuccess, after the commodities are shown.
                                                showLoading(LoadingDialogFragment.createDialog(""), getChildFragmentManager());
                                            }

                                            @Override
                                            protected void onDoSuccess(OrderDetailBean orderDetailBean) {
                                                if (!T.isEmpty(orderDetailBean.orders.commoditys)) {
                                                    for (CommodityBean.Commodity commodity : orderDetailBean.orders.commoditys) {
                                                        // Sets both fields to the converted value, so
                                                        // commodities from an old order carry
                                                        // additional_json like those loaded at
                                                        // REQ_CODE_SELECT_COMMODITY.
                                                        commodity.additional_json = OrderDetailBean.transAdditionals(commodity);
                                                        commodity.additionals = commodity.additional_json;
                                                    }
                                                    // Commodities are appended without the 10-item check
                                                    // used by the add buttons.
                                                    commodities.addAll(orderDetailBean.orders.commoditys);
                                                    adapter_commodity.setDatas(commodities);
                                                    adapter_commodity.notifyDataSetChanged();
                                                }
                                                dismissLoading();
                                            }
                                        });
                                    }
                                }, 200);
                                break;
                            }
                        }
                    }
                }, 200);
                break;
            }
        }
    }
}
