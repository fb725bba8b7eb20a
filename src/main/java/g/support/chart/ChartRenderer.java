/*
 * Base for chart painters, which draw onto a canvas using sizes and data read from the held chart.
 */
package g.support.chart;

import android.content.Context;
import android.graphics.Canvas;

public abstract class ChartRenderer {
    protected Context context;
    protected Chart chart;

    public ChartRenderer(Context context, Chart chart) {
        super();
        this.context = context;
        this.chart = chart;
    }

    protected abstract void draw(Canvas canvas);
}
