/*
 * One plotted point: x label, value, unit suffix and marker bitmap.
 */
package g.support.chart;

import android.graphics.Bitmap;

public interface ChartData {

    public String getXAxes();

    public float getValue();

    public String getUnit();

    public Bitmap getPointBitmap();
}
