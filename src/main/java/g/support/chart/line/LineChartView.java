/*
 * Lets a ChartView draw as a line chart by building a LineChartRenderer when the base view asks
 * for one.
 */
package g.support.chart.line;

import android.content.Context;

import g.support.chart.Chart;
import g.support.chart.ChartData;
import g.support.chart.ChartRenderer;
import g.support.chart.ChartView;

import java.util.List;

public class LineChartView extends ChartView {
    private LineChartRenderer chartRenderer;

    public LineChartView(Context context, List<? extends ChartData> datas) {
        super(context, datas);
    }

    @Override
    protected ChartRenderer getChartRenderer(Context context, Chart chart) {
        // The view itself is passed as the chart source, so the chart argument is not used here.
        chartRenderer = new LineChartRenderer(context, this);
        return chartRenderer;
    }
}
