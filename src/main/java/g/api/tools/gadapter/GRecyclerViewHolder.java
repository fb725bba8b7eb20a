/*
 * Base holder whose subclasses fill row views through showData, given a position and the adapter.
 */
package g.api.tools.gadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GRecyclerViewHolder<MyAdapterData> extends RecyclerView.ViewHolder{
    /**
     * The adapter argument is not stored; only itemView reaches the superclass.
     */
    public GRecyclerViewHolder(View itemView, GRecyclerAdapter<MyAdapterData,? extends RecyclerView.ViewHolder> adapter) {
        super(itemView);
    }

    public abstract void showData(int position,GRecyclerAdapter<MyAdapterData,? extends RecyclerView.ViewHolder> adapter);
}
