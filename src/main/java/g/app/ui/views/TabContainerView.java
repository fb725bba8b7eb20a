/*
 * Builds one equal-width tab per title and keeps the tab colours in step with a ViewPager's
 * current page. initContainer must run before setContainerLayout, which reads titles, icons and
 * the typeface to build the tabs. setViewPager may come before or after setContainerLayout: both
 * end with selectTab, and selectTab returns early while no tabs exist. Page events arrive here
 * because setViewPager registers this view with the pager. They recolour the tabs and are then
 * forwarded to the optional listener.
 */
package g.app.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import g.app.R;

/**
 * Bottom tab bar for a ViewPager. Each tab is the item layout from setContainerLayout, with an
 * icon-font glyph and a title; the selected tab takes the selected colour. A tap selects the
 * page, and page changes move the selection and are passed on to the OnPageChangeListener.
 */
public class TabContainerView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private String[] titles;
    private String[] icons;
    private int colorNormal;
    private int colorSelected;
    private Typeface iconTypeface;
    private boolean showDivider;

    /**
     * Parallel arrays indexed like titles, so index i in both is tab i; they stay null until
     * setContainerLayout runs.
     */
    private TextView[] iconViews;
    private TextView[] textViews;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private final Paint dividerPaint = new Paint();

    public TabContainerView(Context context) {
        super(context);
        init();
    }

    public TabContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, so without this the top divider would never be
        // painted.
        setWillNotDraw(false);
        dividerPaint.setColor(getResources().getColor(R.color.c_divider));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * @param colorResIds  colour resources {normal, selected}
     * @param showDivider  draws a 1px divider line along the top edge
     */
    public void initContainer(String[] titles, String[] icons, int[] colorResIds, Typeface iconTypeface, boolean showDivider) {
        this.titles = titles;
        this.icons = icons;
        // colorResIds needs at least two entries: index 0 is the normal colour and index 1 the
        // selected colour.
        this.colorNormal = getResources().getColor(colorResIds[0]);
        this.colorSelected = getResources().getColor(colorResIds[1]);
        this.iconTypeface = iconTypeface;
        this.showDivider = showDivider;
        // Tabs that already exist are not recoloured here; new colours show on the next selectTab,
        // from setContainerLayout or a page change.
        invalidate();
    }

    /**
     * Builds one tab per title from layoutRes; iconId and textId are the TextViews inside it.
     */
    public void setContainerLayout(int layoutRes, int iconId, int textId) {
        removeAllViews();
        // icons must hold at least titles.length entries, because icons[i] is read for every
        // title.
        iconViews = new TextView[titles.length];
        textViews = new TextView[titles.length];
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.length; i++) {
            // Passing this with attachToRoot false lets the root's XML layout attributes resolve
            // without adding the view; addView below supplies the real params.
            View tab = inflater.inflate(layoutRes, this, false);
            iconViews[i] = tab.findViewById(iconId);
            textViews[i] = tab.findViewById(textId);
            iconViews[i].setTypeface(iconTypeface);
            iconViews[i].setText(icons[i]);
            textViews[i].setText(titles[i]);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        // The jump is not animated, and the pager's onPageSelected callback then
                        // recolours the tabs. Taps do nothing until setViewPager has run.
                        viewPager.setCurrentItem(index, false);
                    }
                }
            });
            // Width 0 with weight 1 shares the width equally, e.g. 4 tabs in 1080px get 270px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // New views start uncoloured, so the current page (or 0 without a pager) is applied
        // straight away.
        selectTab(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        if (iconViews == null) {
            return;
        }
        for (int i = 0; i < iconViews.length; i++) {
            // A position outside 0..length-1 leaves every tab in the normal colour.
            int color = i == position ? colorSelected : colorNormal;
            iconViews[i].setTextColor(color);
            textViews[i].setTextColor(color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showDivider) {
            // Fills y from 0 to 1 across the full width, giving a one-pixel line on the top edge.
            canvas.drawRect(0, 0, getWidth(), 1, dividerPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Tabs are recoloured before forwarding, so the listener already sees the new selection.
        selectTab(position);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
