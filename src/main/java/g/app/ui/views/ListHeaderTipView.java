/*
 * Inflates a tip layout into this ConstraintLayout and exposes one setter for the tip label's
 * text.
 */
package g.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import g.app.R;

public class ListHeaderTipView extends ConstraintLayout {

    private TextView tv_header_tip;

    public ListHeaderTipView(Context context) {
        super(context);
        init(context, null);
    }

    public ListHeaderTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ListHeaderTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_item_list_header_tip, this);
        tv_header_tip = findViewById(R.id.tv_header_tip);
    }

    /**
     * Takes any CharSequence, so spans in styled text reach the label.
     */
    public void setText(CharSequence text) {
        tv_header_tip.setText(text);
    }
}
