package g.api.views.gridlistviewadapters.utils;

import android.view.View;

/**
 * Click listener for the child views of one card: registered views report their clicks together
 * with the position of the item the card shows now.
 */
public class ChildViewsClickHandler implements View.OnClickListener {
    public interface OnChildViewClickListener {
        void onChildViewClick(View view, int position);
    }

    private final OnChildViewClickListener listener;
    private int position = -1;

    public ChildViewsClickHandler(OnChildViewClickListener listener) {
        this.listener = listener;
    }

    public void registerChildViewForClickEvent(View view) {
        view.setOnClickListener(this);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onChildViewClick(v, position);
    }
}
