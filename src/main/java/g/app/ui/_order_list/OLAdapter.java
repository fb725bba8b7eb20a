/*
 * Acts as the order-list adapter and loads a status table from the bundled asset order_status.json
 * when built. Each JSON object in the array is kept whole in a map keyed by its "status" value, so
 * rows can look up their status entry by code. Rows are built by OLViewHolder. Row button taps are
 * passed to the listener set through setOnNextButtonClickListener, together with the row position.
 */
package g.app.ui._order_list;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.app.dr.bean.OrderBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OLAdapter extends GSimpleAdapter<OrderBean.Order> {
    private Map<String, Map<String, String>> order_status_map;
    private Context context;
    private OnNextButtonClickListener onNextButtonClickListener;


    public OLAdapter(Context context) {
        this.context = context;
        try {
            String json = T.getAssetsStr(context, "order_status.json");
            List<Map<String, String>> list = new Gson().fromJson(json, new TypeToken<List<Map<String, String>>>() {
            }.getType());
            order_status_map = new HashMap<>();
            for (Map<String, String> map : list) {
                // Entries sharing the same "status" value overwrite each other, so the last one in
                // the file wins.
                order_status_map.put(map.get("status"), map);
            }
        } catch (IOException e) {
            // If the asset cannot be read, the error is only printed and order_status_map stays
            // null, so callers of getOrder_status_map must allow for null.
            e.printStackTrace();
        }
        // The holder class is set only after the status map is built, so holders can use it.
        this.setViewHolderClass(this, OLViewHolder.class);
    }

    public void setOnNextButtonClickListener(OnNextButtonClickListener onNextButtonClickListener) {
        this.onNextButtonClickListener = onNextButtonClickListener;
    }

    public OnNextButtonClickListener getOnNextButtonClickListener() {
        return onNextButtonClickListener;
    }

    public Map<String, Map<String, String>> getOrder_status_map() {
        // Returns the adapter's own map rather than a copy, so any change made through it affects
        // every row.
        return order_status_map;
    }

    /**
     * ListView的按钮的Click监听器
     */
    public interface OnNextButtonClickListener {
        void onClick(View v, int position);
    }
}
