package g.api.tools.gadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list that the caller owns; a null list shows no items.
 */
public abstract class GRecyclerAdapter<MyAdapterData, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements GAdapter<MyAdapterData> {
    protected Context context;
    private List<MyAdapterData> datas;

    public GRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setDatas(List<MyAdapterData> datas) {
        this.datas = datas;
    }

    /**
     * Appends to the current list, which must then be modifiable; with no list yet it becomes the
     * list.
     */
    @Override
    public void addDatas(List<MyAdapterData> datas) {
        if (this.datas == null) {
            this.datas = datas;
        } else if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    @Override
    public boolean hasDatas() {
        return getRealCount() > 0;
    }

    @Override
    public int getRealCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public List<MyAdapterData> getDatas() {
        return datas;
    }

    public MyAdapterData getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return getRealCount();
    }
}
