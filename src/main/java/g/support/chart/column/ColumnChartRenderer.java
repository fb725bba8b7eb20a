/*
 * Draws a column chart: each point becomes a narrow bar rising from the bottom padding line, with
 * its value and unit above and its x label at the view's bottom edge. Sizes, value range and pixel
 * scale are read from the chart once in the constructor and reused on every draw, so later changes
 * to the chart's data or size do not reach this instance.
 */
package g.support.chart.column;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import g.api.tools.T;
import g.support.chart.Chart;
import g.support.chart.ChartData;
import g.support.chart.ChartRenderer;
import g.support.chart.ChartUtils;

import java.util.List;

public class ColumnChartRenderer extends ChartRenderer {
    private Paint pColumn, pText, pAxes, pAxesText;
    private List<? extends ChartData> datas;

    private float left, right, top, bottom, w, h;
    private float pointRadius;
    private float xSpace;

    private float min, max;
    private float pixelsPerUnit;

    private float normalTextWidth, normalTextHeight;
    private int size;

    public ColumnChartRenderer(Context context, Chart chart) {
        super(context, chart);
        setup(context);
        setupData(context);
    }

    private void setup(Context context) {
        pColumn = new Paint();
        pColumn.setAntiAlias(true);
        pColumn.setDither(true);
        pColumn.setStrokeWidth(T.dip2px(context, 1));
        pColumn.setColor(Color.WHITE);
        pColumn.setStyle(Paint.Style.FILL_AND_STROKE);

        pText = new Paint();
        pText.setAntiAlias(true);
        pText.setDither(true);
        pText.setTextSize(T.dip2px(context, 13));
        pText.setColor(Color.WHITE);

        pAxes = new Paint();
        pAxes.setAntiAlias(true);
        pAxes.setDither(true);
        pAxes.setStrokeWidth(T.dip2px(context, 1));
        pAxes.setColor(Color.WHITE);

        pAxesText = new Paint();
        pAxesText.setAntiAlias(true);
        pAxesText.setDither(true);
        pAxesText.setTextSize(T.dip2px(context, 13));
        pAxesText.setColor(Color.WHITE);
    }

    /**
     * getChartHeight reads the view height, so this must run after layout, as it does when built
     * from onSizeChanged.
     */
    private void setupData(Context context) {
        datas = chart.getDatas();
        size = datas.size();

        xSpace = chart.getXSpace();
        pointRadius = chart.getPointRadius();

        min = ChartUtils.getMinValue(datas);
        max = ChartUtils.getMaxValue(datas);

        left = chart.getLeftChartPadding();
        right = chart.getRightChartPadding();

        top = chart.getTopChartPadding();
        bottom = chart.getBottomChartPadding();

        h = chart.getChartHeight();
        w = chart.getChartWidth();

        // pixelsPerUnit: plot height 430 and range 10..50 gives 10.75; equal min and
        // max give 0 and flat columns.
        if (min != max) {
            pixelsPerUnit = (h - top - bottom) / (max - min);

        } else {
            pixelsPerUnit = 0;
        }

        normalTextWidth = chart.getNormalTextWidth(context);
        normalTextHeight = chart.getNormalTextHeight(context);
    }

    @Override
    public void draw(Canvas canvas) {
        ChartData data;
        float chartX, chartY;
        float value;
        String xAxes;
        String unit;

        for (int i = 0; i < size; i++) {
            data = datas.get(i);
            value = data.getValue();
            // Offsetting by half a label width makes the first label start at the left padding:
            // left 30, label 60, spacing 160 and i = 2 give x = 380.
            chartX = left + normalTextWidth / 2
                    + (i) * xSpace;
            // Baseline sits at h - bottom: h 500, bottom 40, min 10, scale 10.75 and value 30 give
            // 245; the maximum value reaches y = top.
            chartY = h - bottom
                    - ((value - min) * pixelsPerUnit);
            xAxes = data.getXAxes();
            unit = data.getUnit();

            // Column is 2 * pointRadius wide and runs from the value's y to the baseline; the
            // minimum value gives a zero-height rect.
            canvas.drawRect(chartX - pointRadius, chartY, chartX + pointRadius, h
                    - bottom, pColumn);
            // This stroked baseline segment keeps a minimum-value column visible.
            canvas.drawLine(chartX - pointRadius, h - bottom, chartX + pointRadius, h
                    - bottom, pColumn);
            // Centres value plus unit over the column, lifted half a text height and the radius
            // above its top.
            canvas.drawText(value + unit, chartX -ChartUtils.getFontWidth(pText, value + unit)/2,
                    chartY - normalTextHeight * 0.5f - pointRadius, pText);
            // A baseline at h puts the x label inside the bottom padding, centred on the column.
            canvas.drawText(xAxes, chartX -ChartUtils.getFontWidth(pAxesText,xAxes) / 2, h, pText);
        }
    }
}
