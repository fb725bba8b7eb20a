/*
 * Column chart view: the base view asks for a renderer once its size is known, and this returns a
 * ColumnChartRenderer bound to this view, also kept in a field.
 */
package g.support.chart.column;

import android.content.Context;

import g.support.chart.Chart;
import g.support.chart.ChartData;
import g.support.chart.ChartRenderer;
import g.support.chart.ChartView;

import java.util.List;

public class ColumnChartView extends ChartView {
    private ColumnChartRenderer chartRenderer;

    public ColumnChartView(Context context, List<? extends ChartData> datas) {
        super(context, datas);
    }

    @Override
    protected ChartRenderer getChartRenderer(Context context, Chart chart) {
        chartRenderer = new ColumnChartRenderer(context, this);
        return chartRenderer;
    }
}
