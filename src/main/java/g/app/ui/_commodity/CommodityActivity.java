/*
 * Lets the user pick commodities by category and returns the chosen ids to the caller. The left
 * list shows the categories fetched for the "ID" extra, and each category has its own right-hand
 * InsideAdapterR. Tapping a category swaps that category's adapter into the right list. Selection
 * is stored on the Commodity objects themselves, and adapter 0 holds the same objects as
 * categories 1 onwards, so its selected items are the total. The next button returns their ids as
 * an int array under "DATA" with RESULT_OK.
 */
package g.app.ui._commodity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import g.api.tools.T;
import g.api.tools.gadapter.GAdapterTag;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.AppConfig;
import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.CommodityBean;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.DataSelectListView;
import g.app.util.GUtils;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;
import g.support.photo.PhotoUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Position of the category currently shown on the right. It also indexes adapters.
     */
    private int INDEX = 0;
    /**
     * Selection limit. onCreate replaces this default with the "NUMBER" extra, which itself
     * defaults to 1.
     */
    private int max_count = 10;
    private TextView tv_total;
    private TextView bt_next;
    private List<CommodityBean.Result> datas = new ArrayList<>();
    private DataSelectListView lv_select_l, lv_select_r;
    /**
     * One right-hand adapter per category, in category order. It stays null until the first
     * successful load.
     */
    private List<InsideAdapterR> adapters;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra("ID", 1);
        max_count = getIntent().getIntExtra("NUMBER", 1);
        setContentView(R.layout.activity_commodity);
        setup();
    }

    private void setup() {
        ((TextView) findView(R.id.tv_top_title)).setText("商品库");
        findView(R.id.iv_top_back).setOnClickListener(this);
        bt_next = findView(R.id.bt_next);
        bt_next.setOnClickListener(this);
        bt_next.setEnabled(false);
        tv_total = findView(R.id.tv_total);

        lv_select_l = findViewById(R.id.lv_select_l);
        // Single select mode on the left keeps exactly one category highlighted at a time.
        lv_select_l.getAdapter().setSingleSelectMode(true);
        lv_select_l.getAdapter().setViewHolderClass(this, ViewHolderL.class);
        lv_select_r = findViewById(R.id.lv_select_r);

        lv_select_l.getAdapter().setOnItemClickListener(new DataSelectListView.onItemClickListener() {
            @Override
            public boolean onItemClick(int index) {
                INDEX = index;
                lv_select_r.setAdapter(adapters.get(INDEX));
                return false;
            }
        });

        onRefresh(false, false);
    }

    private void showData(List<CommodityBean.Result> datas) {
        if (!T.isEmpty(datas)) {
            // Every load rebuilds all adapters from the new objects, which drops earlier
            // selections and returns the view to the first category.
            INDEX = 0;
            adapters = new ArrayList<>();
            List<CommodityBean.Commodity> all = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                InsideAdapterR adapterR = new InsideAdapterR(lv_select_r, ViewHolderR.class);
                adapterR.setOnItemClickListener(new DataSelectListView.onItemClickListener() {
                    @Override
                    public boolean onItemClick(int index) {
                        // The count always comes from adapter 0, whose list shares objects with
                        // the other categories, so a selection made in any category counts toward
                        // it. If the count exceeds max_count (for example 4 when max_count is 3),
                        // the tapped item is deselected and a toast is shown.
                        InsideAdapterR adapterR0 = adapters.get(0);
                        int size = adapterR0.getSelectedDatas().size();
                        if (size > max_count) {
                            T.showToast(CommodityActivity.this, "首页最多仅能添加10组商品");
                            // Deselects by position in the adapter currently on the right, which
                            // is the one that was tapped. The total text keeps its previous value.
                            adapters.get(INDEX).setSelected(index, false);
                            return false;
                        }
                        showText(size);
                        return false;
                    }
                });
                // Category 0's own commodity list is never used. Adapter 0 instead receives the
                // concatenation of categories 1 onwards, which is collected in this loop and set
                // after it ends.
                if (i != 0) {
                    adapterR.setDatas(datas.get(i).commoditys);
                    all.addAll(datas.get(i).commoditys);
                }
                adapters.add(adapterR);
            }
            adapters.get(0).setDatas(all);
            lv_select_l.getAdapter().setDatas(datas);
            lv_select_l.getAdapter().setSelected(INDEX);
            lv_select_l.getAdapter().notifyDataSetChanged();
            // The right list starts on category 0, matching the row highlighted on the left.
            lv_select_r.setAdapter(adapters.get(INDEX));
        }
    }

    private void showText(int size) {
        if (size > 0) {
            tv_total.setText(Html.fromHtml("已选<font color=red>" + size + "</font>种商品"));
            bt_next.setEnabled(true);
        } else {
            tv_total.setText("");
            bt_next.setEnabled(false);
        }
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {
        super.onRefresh(isLoadMore, isPullDown, values);
        UP.getInstance().commodity(id, new GsonCallBack<CommodityBean>(this) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog appears when the request starts and is dismissed on success
                // before the data is replaced.
                showLoading(LoadingDialogFragment.createDialog("正在加载"), getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(CommodityBean bean) {
                dismissLoading();
                datas.clear();
                // datas is cleared and refilled in place rather than reassigned, because the same
                // list object is handed to the left adapter.
                datas.addAll(bean.result);
                showData(datas);
            }
        });
    }

    private void doNext() {
        List<InsideAdapterR> adapters = this.adapters;
        // Returns early when the button is tapped before the first load has built the adapters.
        if (adapters == null)
            return;

        // Adapter 0 holds the union of categories, so its selection is the full selection. The ids
        // follow that list's order, by category and then by position.
        List<CommodityBean.Commodity> commodities = adapters.get(0).getSelectedDatas();
        int ids[] = new int[commodities.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = commodities.get(i).id;
        }

        Intent intent = new Intent();
        intent.putExtra("DATA", ids);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_top_back) {
            finish();

        } else if (viewId == R.id.bt_next) {      //完成
            doNext();

        }
    }

    public static class ViewHolderL extends GSimpleViewHolder<CommodityBean.Result> {
        private CheckBox cb_item;

        @Override
        @Deprecated
        public View createView(LayoutInflater inflater) {
            return null;
        }

        @Override
        public View createView(LayoutInflater mInflater, GSimpleAdapter simpleAdapter) {
            // This holder works only with a DataSelectListView.InsideAdapter, because it needs the
            // adapter's check listener and isSelected.
            DataSelectListView.InsideAdapter adapter = (DataSelectListView.InsideAdapter) simpleAdapter;
            View view = mInflater.inflate(R.layout.adapter_list_commodity_data_select_l, null);
            cb_item = view.findViewById(R.id.cb_item);
            // The adapter's check listener handles taps on the checkbox itself. showData resets
            // the tag to the current row index on each bind, because rows are reused.
            cb_item.setOnClickListener(adapter.getCheckOnClickListener());

            //文字三个状态颜色
            int titleColors[] = new int[]{mInflater.getContext().getResources().getColor(R.color.c_theme), mInflater.getContext().getResources().getColor(R.color.c_gray_2), mInflater.getContext().getResources().getColor(R.color.c_gray_2)};

            // ColorStateList uses the first state set that matches, so checked takes priority over
            // disabled. The empty set matches any state, so it must stay last as the default.
            int[][] stateTitle = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled}, new int[]{}};
            ColorStateList titleColorList = new ColorStateList(stateTitle, titleColors);
            cb_item.setTextColor(titleColorList);

            return view;
        }

        @Override
        public void showData(int index, GSimpleAdapter<CommodityBean.Result> simpleAdapter) {
            DataSelectListView.InsideAdapter<CommodityBean.Result> adapter = (DataSelectListView.InsideAdapter<CommodityBean.Result>) simpleAdapter;
            cb_item.setTag(index);
            cb_item.setChecked(adapter.isSelected(index));

            CommodityBean.Result result = simpleAdapter.getDatas().get(index);
            cb_item.setText(result.type_name);
        }
    }

    public static class ViewHolderR extends GSimpleViewHolder<CommodityBean.Commodity> {
        private ImageView iv_icon;
        private TextView tv_detail;
        private CheckBox cb_item;
        private View view_item_click;

        @Override
        @Deprecated
        public View createView(LayoutInflater inflater) {
            return null;
        }

        @Override
        public View createView(LayoutInflater mInflater, GSimpleAdapter simpleAdapter) {
            DataSelectListView.InsideAdapter adapter = (DataSelectListView.InsideAdapter) simpleAdapter;
            View view = mInflater.inflate(R.layout.adapter_list_commodity_data_select_r, null);
            view_item_click = view.findViewById(R.id.view_item_click);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_detail = view.findViewById(R.id.tv_detail);
            cb_item = view.findViewById(R.id.cb_item);
            // The checkbox is not clickable, so taps reach the overlay view that carries the
            // adapter's check listener. The checkbox only mirrors isSelected.
            cb_item.setClickable(false);
            view_item_click.setOnClickListener(adapter.getCheckOnClickListener());

            return view;
        }

        @Override
        public void showData(int index, GSimpleAdapter<CommodityBean.Commodity> simpleAdapter) {
            DataSelectListView.InsideAdapter<CommodityBean.Commodity> adapter = (DataSelectListView.InsideAdapter<CommodityBean.Commodity>) simpleAdapter;
            CommodityBean.Commodity commodity = simpleAdapter.getDatas().get(index);
            view_item_click.setTag(index);
            cb_item.setChecked(adapter.isSelected(index));

            // The detail text is the model, then "-" and the special requirement. With only a
            // requirement, the text starts with "-".
            StringBuffer buffer = new StringBuffer();
            if (!T.isEmpty(commodity.product_model)) {
                buffer.append(commodity.product_model);
            }
            if (!T.isEmpty(commodity.special_requirement)) {
                buffer.append("-" + commodity.special_requirement);
            }
            tv_detail.setText(buffer.toString());

            // product_images is a comma-separated list of paths on the CDN host. A value made only
            // of commas yields an empty array, which leaves the icon and its listener unchanged.
            final String[] images = commodity.product_images.split(",");
            if (images.length > 0) {
                // The click listener and the image load run only when isDifferentTag returns true
                // for the first path.
                if (GAdapterTag.isDifferentTag(images[0], iv_icon)) {

                    iv_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> imgs = new ArrayList<>();
                            for (String img : images) {
                                // Each path is prefixed with the CDN host, and the viewer opens at
                                // the first image.
                                imgs.add(AppConfig.getCdnHost() + img);
                            }
                            PhotoUtils.toBig(v.getContext(), imgs, 0);
                        }
                    });
                    GUtils.showRoundedImage(iv_icon, AppConfig.getCdnHost() + images[0], T.dip2px(iv_icon.getContext(), 5), true);
                }
            }
        }
    }

    /**
     * Keeps selection on each Commodity through is_select rather than inside the adapter. The same
     * object appearing in two adapters therefore reads the same state in both.
     */
    public static class InsideAdapterR extends DataSelectListView.InsideAdapter<CommodityBean.Commodity> {

        public InsideAdapterR(DataSelectListView dataSelectListView, Class<?> clazz) {
            super(dataSelectListView, clazz);
        }

        @Override
        public void setSelected(int index, boolean selected) {
            getItem(index).setIs_select(selected);
        }

        @Override
        public boolean isSelected(int index) {
            return getItem(index).isIs_select();
        }

        @Override
        public void clearSelected() {
            if (getCount() > 0) {
                List<CommodityBean.Commodity> commodities = getDatas();
                for (CommodityBean.Commodity commodity : commodities) {
                    commodity.setIs_select(false);
                }
            }
        }

        @Override
        public List<CommodityBean.Commodity> getSelectedDatas() {
            List<CommodityBean.Commodity> commodities = new ArrayList<>();
            for (CommodityBean.Commodity commodity : getDatas()) {
                if (commodity.isIs_select()) {
                    commodities.add(commodity);
                }
            }
            return commodities;
        }
    }
}
