package g.support.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import g.api.views.pull2refreshview.PtrFrameLayout;
import g.api.views.pull2refreshview.PtrHandler;

/**
 * Pull-to-refresh layout with a text header ("下拉刷新" / "正在刷新...") and an empty-state text that
 * is drawn over the content while the result state is 101.
 */
public class MyPTRRefreshLayout extends PtrFrameLayout {
    private static final int RESULT_EMPTY = 101;

    private TextView tv_header;
    private ProgressBar pb_header;
    private int resultState = 100;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyPTRRefreshLayout(Context context) {
        super(context);
        init();
    }

    public MyPTRRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPTRRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        emptyPaint.setColor(Color.GRAY);
        emptyPaint.setTextAlign(Paint.Align.CENTER);
        emptyPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header is set after the XML content is in place, so the content stays the inflated
        // child.
        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        header.setPadding(0, padding, 0, padding);
        pb_header = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        pb_header.setVisibility(View.GONE);
        header.addView(pb_header);
        tv_header = new TextView(getContext());
        tv_header.setTextColor(Color.GRAY);
        tv_header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_header.setPadding(padding / 2, 0, 0, 0);
        tv_header.setText("下拉刷新");
        header.addView(tv_header);
        setHeaderView(header);
    }

    /**
     * The given handler is wrapped so that the header shows the refreshing state while it runs.
     */
    @Override
    public void setPtrHandler(final PtrHandler handler) {
        super.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (tv_header != null) {
                    pb_header.setVisibility(View.VISIBLE);
                    tv_header.setText("正在刷新...");
                }
                handler.onRefreshBegin(frame);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return handler.checkCanDoRefresh(frame, content, header);
            }
        });
    }

    @Override
    public void refreshComplete() {
        super.refreshComplete();
        if (tv_header != null) {
            pb_header.setVisibility(View.GONE);
            tv_header.setText("下拉刷新");
        }
    }

    /**
     * Starts a refresh (header shown, handler called). It is posted, so a call made while the view
     * is still being set up runs once it has been laid out.
     */
    public void doRefreshFirst() {
        post(new Runnable() {
            @Override
            public void run() {
                autoRefresh();
            }
        });
    }

    /**
     * 100: the content has data; 101: empty, "暂无数据" is shown over the content.
     */
    public void setResultState(int state) {
        resultState = state;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (resultState == RESULT_EMPTY) {
            float y = getHeight() / 2f - (emptyPaint.descent() + emptyPaint.ascent()) / 2;
            canvas.drawText("暂无数据", getWidth() / 2f, y, emptyPaint);
        }
    }
}
