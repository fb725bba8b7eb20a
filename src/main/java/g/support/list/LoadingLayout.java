package g.support.list;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One row of the load-more footer: a small spinner with "正在加载..." while loading, or a result
 * text alone.
 */
public class LoadingLayout extends LinearLayout {
    private final ProgressBar pb_loading;
    private final TextView tv_text;

    public LoadingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        pb_loading = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(pb_loading);
        tv_text = new TextView(context);
        tv_text.setTextColor(Color.GRAY);
        tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv_text.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), 0, 0, 0);
        addView(tv_text);
    }

    public void showLoading() {
        pb_loading.setVisibility(VISIBLE);
        tv_text.setText("正在加载...");
    }

    /**
     * Hides the spinner and shows the text ("" leaves an empty row).
     */
    public void setResult(String text) {
        pb_loading.setVisibility(GONE);
        tv_text.setText(text);
    }
}
