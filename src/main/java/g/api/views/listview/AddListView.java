package g.api.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that, in add mode, measures tall enough to show every row, for use inside a
 * ScrollView.
 */
public class AddListView extends ListView {
    private boolean addMode;

    public AddListView(Context context) {
        super(context);
    }

    public AddListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAddMode(boolean addMode) {
        this.addMode = addMode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (addMode) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
