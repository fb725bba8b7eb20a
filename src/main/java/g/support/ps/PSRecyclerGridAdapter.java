/*
 * Shows the uploaded images held in datas, followed by an add cell at index datas.size() while the
 * count is under selectMax. A click on the add cell goes to onAddPicClickListener. A delete click
 * removes the item, passes the same list back through setDatas so OnDatasChangeListener hears of
 * it, and then refreshes the grid. selectList and backFromSelect are only stored here for the host
 * to read back.
 */
package g.support.ps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import g.support.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of uploaded images, each with a delete button, followed by an "add" cell while there are
 * fewer than selectMax images. It also keeps the last PictureSelector result until it is uploaded.
 */
public class PSRecyclerGridAdapter extends RecyclerView.Adapter<PSRecyclerGridAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * May stay null; setDatas checks for that before calling it.
     */
    private OnDatasChangeListener onDatasChangeListener;
    private List<MyLocalMedia> datas = new ArrayList<>();
    private ArrayList<LocalMedia> selectList;
    private boolean backFromSelect = false;
    /**
     * Count at which the add cell disappears; it defaults to 9.
     */
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnDatasChangeListener {
        void onDatasChange(List<MyLocalMedia> sources);
    }

    public PSRecyclerGridAdapter(Context context, onAddPicClickListener listener) {
        inflater = LayoutInflater.from(context);
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        // No refresh is triggered, so the new limit shows at the next notify or layout.
        this.selectMax = selectMax;
    }

    public void setOnDatasChangeListener(OnDatasChangeListener listener) {
        onDatasChangeListener = listener;
    }

    public boolean isBackFromSelect() {
        return backFromSelect;
    }

    public void setBackFromSelect(boolean backFromSelect) {
        this.backFromSelect = backFromSelect;
    }

    public ArrayList<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(ArrayList<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    /**
     * The adapter's own list (never null); changes to it take effect with setDatas.
     */
    public List<MyLocalMedia> getDatas() {
        return datas;
    }

    /**
     * Takes the list as is (null means empty) and tells the OnDatasChangeListener.
     */
    public void setDatas(List<MyLocalMedia> datas) {
        // setDatas notifies only the listener, not the RecyclerView, so callers must call a notify
        // method themselves, as the delete handler does.
        this.datas = datas == null ? new ArrayList<MyLocalMedia>() : datas;
        if (onDatasChangeListener != null) {
            onDatasChangeListener.onDatasChange(this.datas);
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 3 images give 4 items with the add cell at index 3. With 9 or more
        // images there is no add cell.
        return datas.size() < selectMax ? datas.size() + 1 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The index datas.size() exists only while the add cell is counted; when the grid is full
        // the last index is datas.size() - 1.
        return position == datas.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are attached once per holder here rather than on each bind, so click handlers
        // look up their position when the click happens.
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.g_item_ps_grid_image, parent, false));
        if (viewType == TYPE_ADD) {
            // The add cell looks the same every time, so it is set up at creation and
            // onBindViewHolder skips it.
            holder.iv_img.setScaleType(ImageView.ScaleType.CENTER);
            holder.iv_img.setImageResource(android.R.drawable.ic_menu_add);
            holder.iv_del.setVisibility(View.GONE);
            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions shift after each delete, so the position is read at click time.
                    // NO_POSITION shows up between a notify and the next layout, and the click is
                    // ignored then.
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        datas.remove(position);
                        // Passes the same list back to fire OnDatasChangeListener.
                        // notifyDataSetChanged then rebinds everything, which also restores the
                        // add cell once the count drops below selectMax.
                        setDatas(datas);
                        notifyDataSetChanged();
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PICTURE) {
            // The grid shows fullUrl; url is not used for display.
            Glide.with(holder.iv_img).load(datas.get(position).fullUrl).centerCrop().into(holder.iv_img);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        ImageView iv_del;

        ViewHolder(View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
            iv_del = view.findViewById(R.id.iv_del);
        }
    }
}
