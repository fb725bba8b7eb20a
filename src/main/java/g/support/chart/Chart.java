/*
 * Declares what a chart renderer reads from its chart: paddings, drawable size, how many points
 * fit across, point spacing, marker radius, the data list and label text size.
 */
package g.support.chart;

import android.content.Context;

import java.util.List;

public interface Chart {
    public int getTopChartPadding();

    public int getBottomChartPadding();

    public int getLeftChartPadding();

    public int getRightChartPadding();

    public int getChartWidth();

    public int getChartHeight();

    public int getShowCount();

    public float getXSpace();


    public float getPointRadius();

    public List<? extends ChartData> getDatas();

    public float getNormalTextWidth(Context context);

    public float getNormalTextHeight(Context context);

}
