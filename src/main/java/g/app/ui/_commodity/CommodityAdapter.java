/*
 * Adapter for commodity rows. When constructed, it loads every Dict record from the local database
 * and keys them by field form name, exposed through getDict_map. Records sharing a name keep only
 * the last one loaded.
 */
package g.app.ui._commodity;

import android.content.Context;

import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.app.dr.DaoUtil;
import g.app.dr.bean.CommodityBean;
import g.app.dr.dao.Dict;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityAdapter extends GSimpleAdapter<CommodityBean.Commodity> {
    protected Map<String, Dict> dict_map;

    public CommodityAdapter(Context context) {
        List<Dict> dicts = DaoUtil.getInstance(context).getDaoSession().getDictDao().loadAll();
        dict_map = new HashMap<>();
        for (Dict dict : dicts) {
            dict_map.put(dict.getField_form_name(), dict);
        }
        setViewHolderClass(this, CommodityViewHolder.class);
    }

    public Map<String, Dict> getDict_map() {
        return dict_map;
    }
}
