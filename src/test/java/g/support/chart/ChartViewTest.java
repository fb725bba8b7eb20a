/*
 * Tests LineChartView and ColumnChartView by drawing them onto a Robolectric shadow canvas and
 * reading back the circles, rectangles and texts it recorded. Both charts get the same three
 * points. Expected positions are worked out from each chart's own paddings, x spacing, point
 * radius and text sizes, so the test follows changes to those values. The line chart's circle
 * centres also serve as the expected centre lines and tops of the column bars.
 */
package g.support.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import g.app.AppTest;
import g.support.chart.column.ColumnChartView;
import g.support.chart.line.LineChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChartViewTest extends AppTest {

    /**
     * Minimal ChartData: every point has the unit ℃ and no point bitmap.
     */
    private static class Point implements ChartData {
        final String x;
        final float v;

        Point(String x, float v) {
            this.x = x;
            this.v = v;
        }

        public String getXAxes() { return x; }

        public float getValue() { return v; }

        public String getUnit() { return "℃"; }

        public Bitmap getPointBitmap() { return null; }
    }

    /**
     * The values 10, 30 and 20 put the lowest point first, the highest second and the middle one
     * last.
     */
    private static final List<Point> DATA = Arrays.asList(new Point("周一", 10), new Point("周二", 30), new Point("周三", 20));

    /** Lays the chart out 400 px high, the way a parent would, and draws it. */
    private static ShadowCanvas draw(ChartView chart) {
        // An unspecified width lets the chart choose its own width from the data, while the height
        // is fixed at 400 px.
        chart.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, chart.getMeasuredWidth(), chart.getMeasuredHeight());
        // The bitmap is 400 high to match the exact measured height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), 400, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        return shadowOf(canvas);
    }

    private static List<String> texts(ShadowCanvas c) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < c.getTextHistoryCount(); i++) {
            texts.add(c.getDrawnTextEvent(i).text + "@" + c.getDrawnTextEvent(i).y);
        }
        return texts;
    }

    @Test
    public void chartsLayOutPointsAndLabelsFromData() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LineChartView line = new LineChartView(a, DATA);
        ShadowCanvas c = draw(line);
        // The first point sits half a text width in from the left padding.
        float x0 = line.getLeftChartPadding() + line.getNormalTextWidth(a) / 2;
        float base = 400 - line.getBottomChartPadding();
        float top = line.getTopChartPadding();
        // Three points span two x gaps, plus 60 and one text width. The measured width must match
        // within 1 px after rounding.
        assertEquals(Math.round(line.getXSpace() * 2 + 60 + line.getNormalTextWidth(a)), line.getWidth(), 1);
        assertEquals(3, c.getCirclePaintHistoryCount());
        // lowest value on the baseline, highest at the top padding, the middle one half way; evenly spaced
        float[][] expected = {{x0, base}, {x0 + line.getXSpace(), top}, {x0 + 2 * line.getXSpace(), (base + top) / 2}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], c.getDrawnCircle(i).centerX, 0.01);
            assertEquals(expected[i][1], c.getDrawnCircle(i).centerY, 0.01);
            assertEquals(line.getPointRadius(), c.getDrawnCircle(i).radius, 0.01);
        }
        assertTrue(c.hasDrawnPath());
        List<String> texts = texts(c);
        // A value label is drawn above its point by half a text height plus the point radius.
        assertTrue(texts.toString(), texts.contains("30.0℃@" + (top - line.getNormalTextHeight(a) / 2 - line.getPointRadius())));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("10.0℃@" + (base - line.getNormalTextHeight(a) / 2 - line.getPointRadius()),
                "周一@400.0", "周二@400.0", "周三@400.0")));

        ColumnChartView column = new ColumnChartView(a, DATA);
        c = draw(column);
        assertEquals(3, c.getRectPaintHistoryCount());
        float r = column.getPointRadius();
        for (int i = 0; i < 3; i++) {
            ShadowCanvas.RectPaintHistoryEvent rect = c.getDrawnRect(i);
            // Each bar is two point radii wide and centred on the line chart's x. It runs from the
            // point's y down to the baseline.
            assertEquals(expected[i][0] - r, rect.left, 0.01);
            assertEquals(expected[i][0] + r, rect.right, 0.01);
            assertEquals(expected[i][1], rect.top, 0.01);
            assertEquals(base, rect.bottom, 0.01);
        }
        // Bar labels follow the same rule as line labels, checked here for the value 20 on the
        // third bar.
        assertTrue(texts(c).containsAll(Arrays.asList("20.0℃@" + (expected[2][1] - column.getNormalTextHeight(a) / 2 - r), "周三@400.0")));

        // a disabled chart draws nothing
        column.setEnabled(false);
        assertEquals(0, draw(column).getRectPaintHistoryCount());
    }
}
