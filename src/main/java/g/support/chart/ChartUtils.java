/*
 * Static helpers that measure label text and find the value range used to scale values to pixels.
 */
package g.support.chart;

import android.graphics.Paint;
import android.graphics.Rect;

import g.api.tools.T;

import java.util.List;

public class ChartUtils {

    /**
     * Returns the width of the text's tight bounds, or 0 for null or empty text.
     */
    public static float getFontWidth(Paint paint, String text) {
        if (text != null && !text.equals("")) {
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            return bounds.width();
        }
        return 0;

    }

    public static float getFontHeight(Paint paint) {
        Rect bounds = new Rect();
        // Measures one fixed character, so the height depends only on the paint, not on the label.
        paint.getTextBounds("正", 0, 1, bounds);
        return bounds.height();
    }

    public static float getMinValue(List<? extends ChartData> lineDatas) {
        if (!T.isEmpty(lineDatas)) {
            // Seeded with Integer.MAX_VALUE so real values replace it; when T.isEmpty holds, 0 is
            // returned instead.
            float min = Integer.MAX_VALUE;
            for (ChartData chartData : lineDatas) {
                min = Math.min(chartData.getValue(), min);
            }
            return min;
        }
        return 0;
    }

    public static float getMaxValue(List<? extends ChartData> lineDatas) {
        if (!T.isEmpty(lineDatas)) {
            float max = Integer.MIN_VALUE;
            for (ChartData chartData : lineDatas) {
                max = Math.max(chartData.getValue(), max);
            }
            return max;
        }
        return 0;
    }

}
