/*
 * Turns a flat item list into rows for a ListView: getCount and getItem divide the list by the
 * per-row count, and getView fills a reused horizontal row of cards. Each card is built once with
 * its own holder and ChildViewsClickHandler kept in its tag. Every bind writes the card's current
 * position into that handler, so card clicks and child clicks look up the item by position in the
 * shared items list at click time.
 */
package g.api.views.gridlistviewadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import g.api.views.gridlistviewadapters.utils.ChildViewsClickHandler;

/**
 * ListView adapter that shows the items as a grid: each list row holds getCardsCountPerRow()
 * cards of equal width, each inflated from the default item layout. getCount() is the number of
 * rows; a card without an item in the last row is invisible.
 */
public abstract class ListGridAdapter<T, CVH> extends BaseAdapter {
    protected final Context mContext;
    private final int defaultItemLayoutResId;
    /**
     * Adapter-owned copy of the data: swapDataList and addItemsInGrid copy elements in, so later
     * changes to the caller's list show only after one of them is called again.
     */
    private final List<T> items = new ArrayList<>();

    public ListGridAdapter(Context mContext, int defaultItemLayoutResId) {
        this.mContext = mContext;
        this.defaultItemLayoutResId = defaultItemLayoutResId;
    }

    /**
     * Rows built earlier keep the card count they were built with, and getView reads this many
     * children back from every recycled row.
     */
    protected int getCardsCountPerRow() {
        return 2;
    }

    /**
     * Finds the card's child views once, when the card is inflated.
     */
    protected abstract CVH createCardViewHolder(View cardView);

    protected abstract void bindCardViewHolder(CVH holder, T dataItem, int position);

    /**
     * Register the child views that should report clicks to onChildViewClicked.
     */
    protected abstract void registerChildrenViewClickEvents(CVH holder, ChildViewsClickHandler mClickHandler);

    protected abstract void onChildViewClicked(View view, T dataItem, int position);

    protected abstract void onCardClicked(T dataItem);

    /**
     * A null list simply clears the grid.
     */
    public void swapDataList(List<T> dataList) {
        items.clear();
        if (dataList != null) {
            items.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items, as for a next page; null only refreshes the views.
     */
    public void addItemsInGrid(List<T> dataList) {
        if (dataList != null) {
            items.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int perRow = getCardsCountPerRow();
        // Rounds up so a partly filled last row still counts: 5 items at 2 per row gives (5 + 1) /
        // 2 = 3 rows, and 0 items gives 0.
        return (items.size() + perRow - 1) / perRow;
    }

    /**
     * The items of one row.
     */
    @Override
    public List<T> getItem(int row) {
        int perRow = getCardsCountPerRow();
        // Row 2 with 5 items at 2 per row gives subList(4, 5), a single item; the result is a view
        // backed by items.
        return items.subList(row * perRow, Math.min(items.size(), (row + 1) * perRow));
    }

    @Override
    public long getItemId(int row) {
        return row;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int row, View convertView, ViewGroup parent) {
        // A recycled row already holds its cards, so only a new row inflates them.
        LinearLayout rowView = (LinearLayout) convertView;
        int perRow = getCardsCountPerRow();
        if (rowView == null) {
            rowView = new LinearLayout(mContext);
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < perRow; i++) {
                // Width 0 with weight 1 splits the row width equally among the cards.
                rowView.addView(createCard(rowView), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        for (int i = 0; i < perRow; i++) {
            View card = rowView.getChildAt(i);
            Card c = (Card) card.getTag();
            // Row 2, card 1 at 2 per row is position 5.
            int position = row * perRow + i;
            // Updated on every bind, because a recycled card may now show a different item than
            // when its listeners were set.
            c.clickHandler.setPosition(position);
            if (position < items.size()) {
                card.setVisibility(View.VISIBLE);
                bindCardViewHolder((CVH) c.holder, items.get(position), position);
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's width, so the cards of the
                // last row line up with the full rows above.
                card.setVisibility(View.INVISIBLE);
            }
        }
        return rowView;
    }

    private View createCard(ViewGroup rowView) {
        // Inflated against the row for its layout params without attaching; getView adds it with
        // the weighted params.
        View card = LayoutInflater.from(mContext).inflate(defaultItemLayoutResId, rowView, false);
        final ChildViewsClickHandler clickHandler = new ChildViewsClickHandler(new ChildViewsClickHandler.OnChildViewClickListener() {
            @Override
            public void onChildViewClick(View view, int position) {
                // The item is looked up when clicked, by the position the handler holds from the
                // last bind.
                onChildViewClicked(view, items.get(position), position);
            }
        });
        CVH holder = createCardViewHolder(card);
        registerChildrenViewClickEvents(holder, clickHandler);
        // The tag is how getView finds this card's holder and handler again on recycled rows.
        card.setTag(new Card(holder, clickHandler));
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same handler's position, so card and child clicks always agree on the
                // item.
                onCardClicked(items.get(clickHandler.getPosition()));
            }
        });
        return card;
    }

    /**
     * The holder is kept as Object because a static nested class cannot use CVH; getView casts it
     * back.
     */
    private static class Card {
        final Object holder;
        final ChildViewsClickHandler clickHandler;

        Card(Object holder, ChildViewsClickHandler clickHandler) {
            this.holder = holder;
            this.clickHandler = clickHandler;
        }
    }
}
