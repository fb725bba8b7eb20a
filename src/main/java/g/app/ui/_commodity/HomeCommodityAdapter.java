/*
 * Adapts the commodity list for the home screen. Rows use HomeCommodityViewHolder, and index-based
 * helpers remove a row, set a row's quantity, or pass a row and its index to the owning
 * HomeFragment. Each change calls notifyDataSetChanged, which redraws the whole list.
 */
package g.app.ui._commodity;

import g.app.dr.bean.CommodityBean;
import g.app.dr.dao.Dict;
import g.app.ui._home.HomeFragment;

import java.util.Map;

public class HomeCommodityAdapter extends CommodityAdapter {

    protected Map<String, Dict> dict_map;
    private HomeFragment homeFragment;

    public HomeCommodityAdapter(HomeFragment homeFragment) {
        super(homeFragment.getActivity());
        this.homeFragment = homeFragment;
        setViewHolderClass(this, HomeCommodityViewHolder.class);
    }

    public void deleteItem(int index) {
        getDatas().remove(index);
        notifyDataSetChanged();
    }

    public void changeItemNum(int index, int num) {
        CommodityBean.Commodity commodity = getItem(index);
        commodity.quantity = num;
        notifyDataSetChanged();
    }

    public void toCommodityItem(int index) {
        homeFragment.toCommodityItem(index, getItem(index));
    }
}
