/*
 * Abstract Android view that supplies chart geometry and hands painting to a renderer its subclass
 * builds. The renderer is made on the first size change, once the view has a height, and is drawn
 * only while the view is enabled. Measured width grows with the point count, so more points than
 * the show count extend past the screen width.
 */
package g.support.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import g.api.tools.T;

import java.util.List;

public abstract class ChartView extends View implements Chart {

    private ChartRenderer chartRenderer;
    private List<? extends ChartData> datas;

    public ChartView(Context context, List<? extends ChartData> datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Built only once; later size changes keep the first renderer.
        if (chartRenderer == null) {
            chartRenderer = getChartRenderer(getContext(), this);
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits all points at getXSpace apart plus both paddings and one label width: 10
        // points, spacing 160, paddings 30 and label 60 give 160*9+120 = 1560.
        setMeasuredDimension((int) (getXSpace() * Math.max(datas.size() - 1, 0)
                + getLeftChartPadding() + getRightChartPadding() + getNormalTextWidth(getContext())), MeasureSpec.getSize(heightMeasureSpec));
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEnabled()) {
            chartRenderer.draw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
    }

    protected abstract ChartRenderer getChartRenderer(Context context,
                                                      Chart chart);

    @Override
    public int getTopChartPadding() {
        // Two text heights plus the marker radius leave room for the value label drawn above the
        // tallest column.
        return (int) (getNormalTextHeight(getContext()) * 2 + getPointRadius());
    }

    @Override
    public int getBottomChartPadding() {
        return (int) (getNormalTextHeight(getContext()) * 2.5f);
    }

    @Override
    public int getLeftChartPadding() {
        return 30;
    }

    @Override
    public int getRightChartPadding() {
        return 30;
    }

    @Override
    public int getChartWidth() {
        return getResources().getDisplayMetrics().widthPixels
                - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public int getChartHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int getShowCount() {
        return 7;
    }

    @Override
    public float getXSpace() {
        // Splits the usable width into getShowCount()-1 gaps so seven points span it: width 1080,
        // paddings 30 each and label 60 give 960/6 = 160.
        return (getChartWidth() - getLeftChartPadding()
                - getRightChartPadding() - getNormalTextWidth(getContext()))
                / (getShowCount() - 1);
    }

    @Override
    public List<? extends ChartData> getDatas() {
        return datas;
    }

    @Override
    public float getPointRadius() {
        return T.dip2px(getContext(), 3);
    }

    @Override
    public float getNormalTextWidth(Context context) {
        Paint paint = new Paint();
        paint.setTextSize(T.dip2px(context, 13));
        return ChartUtils.getFontWidth(paint, "99.99");
    }

    @Override
    public float getNormalTextHeight(Context context) {
        Paint paint = new Paint();
        paint.setTextSize(T.dip2px(getContext(), 13));
        return ChartUtils.getFontHeight(paint);
    }

}
