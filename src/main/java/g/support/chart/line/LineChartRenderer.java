package g.support.chart.line;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import g.api.tools.T;
import g.support.chart.Chart;
import g.support.chart.ChartData;
import g.support.chart.ChartRenderer;
import g.support.chart.ChartUtils;

import java.util.List;

/**
 * Draws the values as a connected line with a marker, a value label and an x label for each point.
 * All sizes and data are copied once in the constructor, so later changes to the chart need a new
 * renderer.
 */
public class LineChartRenderer extends ChartRenderer {
    private List<? extends ChartData> datas;
    private Paint pLine;
    private Paint pText;// Value text paint
    private Paint pAxesText;// Axis label text paint
    private Paint pAxes;
    private Paint pPoint;
    private float pointRadius;
    private float xSpace;
    private int size;
    private float h;
    private float w;
    private float left;
    private float right;
    private float top;
    private float bottom;
    private float normalTextWidth;// Normal text width
    private float normalTextHeight;// Normal text height
    private float max;// Maximum value
    private float min;// Minimum value
    private float pixelsPerUnit;// Pixel height per unit value

    public LineChartRenderer(Context c, Chart chart) {
        super(c, chart);
        setup(c);
        setupData(c);
    }

    private void setup(Context c) {
        // Style of lines
        pLine = new Paint();
        pLine.setAntiAlias(true);// Setting anti-aliasing
        pLine.setDither(true);// Setting smooth sampling
        pLine.setStrokeWidth(T.dip2px(c, 1));// Setting the line width
        pLine.setColor(Color.WHITE);// Line color setting
        pLine.setStyle(Paint.Style.STROKE);// Draw outline only

        // Point settings
        pPoint = new Paint();
        pPoint.setAntiAlias(true);// Setting anti-aliasing
        pPoint.setDither(true);// Setting smooth sampling
        pPoint.setStrokeWidth(T.dip2px(c, 1));// Setting the line width
        pPoint.setColor(Color.WHITE);// Line color setting
        pPoint.setStyle(Paint.Style.FILL_AND_STROKE);// Fill and outline

        // Value text settings
        pText = new Paint();
        pText.setAntiAlias(true);// Setting anti-aliasing
        pText.setDither(true);// Setting smooth sampling
        pText.setTextSize(T.dip2px(c, 13));// Setting font size
        pText.setColor(Color.WHITE);// Font color settings

        // Axis line settings
        pAxes = new Paint();
        pAxes.setAntiAlias(true);// Setting anti-aliasing
        pAxes.setDither(true);// Setting smooth sampling
        pAxes.setStrokeWidth(T.dip2px(c, 1));// Setting the line width
        pAxes.setColor(Color.WHITE);// Line color setting

        // Coordinate text settings
        pAxesText = new Paint();
        pAxesText.setAntiAlias(true);// Setting anti-aliasing
        pAxesText.setDither(true);// Setting smooth sampling
        pAxesText.setTextSize(T.dip2px(c, 13));// Setting font size
        pAxesText.setColor(Color.WHITE);// Font color settings
    }

    private void setupData(Context c) {
        datas = chart.getDatas();
        size = datas.size();
        xSpace = chart.getXSpace();// The distance between each point
        pointRadius = chart.getPointRadius();
        min = ChartUtils.getMinValue(datas);
        max = ChartUtils.getMaxValue(datas);
        left = chart.getLeftChartPadding();
        right = chart.getRightChartPadding();
        top = chart.getTopChartPadding();
        bottom = chart.getBottomChartPadding();
        h = chart.getChartHeight();
        w = chart.getChartWidth();
        if (min == max) {// Avoid dividing by zero when all values are equal
            // With pixelsPerUnit at 0, every point sits on the bottom baseline at h - bottom.
            pixelsPerUnit = 0;
        } else {// Drawable height divided by the value range
            // Example: h 300, top 20, bottom 30, max 80, min 30 gives 250 / 50 = 5 pixels per
            // unit.
            pixelsPerUnit = (h - top - bottom) / (max - min);
        }
        normalTextWidth = chart.getNormalTextWidth(c);
        normalTextHeight = chart.getNormalTextHeight(c);
    }

    @Override
    public void draw(Canvas canvas) {
        // line
        Path path = new Path();
        // The whole line is drawn before any marker or text, so those are painted over it. With no
        // data the path stays empty and nothing is drawn.
        for (int i = 0; i < size; i++) {
            ChartData d = datas.get(i);
            float value = d.getValue();
            // Half the normal text width is added so that a normal-width label centred on the
            // first point starts at left. Example: left 10, normalTextWidth 40, xSpace 60 puts point
            // 2 at 150.
            float ix = left + normalTextWidth / 2 + i * xSpace;
            // Canvas y grows downward, so min maps to h - bottom and max maps to h - bottom - (h -
            // top - bottom), which is top.
            float iy = h - bottom - ((value - min) * pixelsPerUnit);
            if (i == 0) {// Starting point
                path.moveTo(ix, iy);
            } else {
                path.lineTo(ix, iy);
            }
        }
        canvas.drawPath(path, pLine);
        // Value
        for (int i = 0; i < size; i++) {
            ChartData d = datas.get(i);
            float value = d.getValue();
            // Uses the same x and y formulas as the line pass, so markers and labels land exactly
            // on its vertices.
            float ix = left + normalTextWidth / 2 + i * xSpace;
            float iy = h - bottom - ((value - min) * pixelsPerUnit);
            String xAxes = d.getXAxes();
            String unit = d.getUnit();

            // Point
            Bitmap pointBitmap = d.getPointBitmap();
            if (pointBitmap != null) {
                // Offsets by half the bitmap size to centre it on the point. The halves use
                // integer division, so odd sizes shift it by up to half a pixel.
                canvas.drawBitmap(pointBitmap, ix - pointBitmap.getWidth() / 2, iy - pointBitmap.getHeight() / 2, pPoint);
            } else {
                canvas.drawCircle(ix, iy, pointRadius, pPoint);
            }
            // Values
            canvas.drawText(value + unit, ix - ChartUtils.getFontWidth(pText, value + unit) / 2, iy - normalTextHeight * 0.5f - pointRadius, pText);

            // mark
            canvas.drawText(xAxes, ix - ChartUtils.getFontWidth(pAxesText, xAxes) / 2, h, pText);

        }

    }
}
