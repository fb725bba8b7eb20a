/*
 * Renders each weather effect (sun, cloud, rain, snow and lightning) for a number of frames
 * through AbsSurfaceDrawThread's frame loop into off-screen bitmaps. Robolectric's ShadowCanvas
 * records each draw call as text, so each frame becomes a string: the canvas description plus the
 * start point of every line drawn. assertMoves counts a picture name or "line " in the first frame
 * and requires the second frame to differ. The lightning case checks which picture appears at
 * chosen frame indices.
 */
package g.support.weatherbg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import g.app.AppTest;
import g.support.weatherbg.cloud.Cloud;
import g.support.weatherbg.core.AbsSurfaceDrawThread;
import g.support.weatherbg.core.WeatherObj;
import g.support.weatherbg.light.Light;
import g.support.weatherbg.rain.Rain;
import g.support.weatherbg.snow.Snow;
import g.support.weatherbg.sun.Sun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeatherTest extends AppTest {

    /**
     * Runs an AbsSurfaceDrawThread's frame loop over a SurfaceHolder (Robolectric's own gives no canvas)
     * and returns what each frame drew: the canvas record plus its lines.
     */
    private static List<String> frames(WeatherObj weather, int count) {
        List<String> frames = new ArrayList<>();
        // A dynamic proxy acts as the holder. lockCanvas returns a fresh 400×600 canvas,
        // unlockCanvasAndPost records that canvas as a frame, and every other call returns null.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, args) -> {
                    if (m.getName().equals("lockCanvas")) return new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888));
                    if (m.getName().equals("unlockCanvasAndPost")) {
                        ShadowCanvas c = shadowOf((Canvas) args[0]);
                        StringBuilder frame = new StringBuilder(c.getDescription());
                        // Drawn lines are listed separately, one "line x,y" per line, so the rain
                        // check can count them and the frames can differ as the lines move.
                        for (int i = 0; i < c.getLinePaintHistoryCount(); i++) {
                            frame.append("\nline ").append(c.getDrawnLine(i).startX).append(',').append(c.getDrawnLine(i).startY);
                        }
                        frames.add(frame.toString());
                    }
                    return null;
                });
        // The thread is driven with run() on the test thread instead of start(), so all frames are
        // produced before frames() returns.
        new AbsSurfaceDrawThread(holder, 0) {
            @Override
            protected void draw(Canvas c) {
                weather.draw(c, 255);
                // The current frame is only recorded after draw returns, hence the + 1; the
                // assertion below expects the loop to end after exactly count posted frames.
                if (frames.size() + 1 >= count) stopThread();
            }
        }.run();
        assertEquals(count, frames.size());
        return frames;
    }

    /** Each frame draws every flake, and they have moved (or turned) by the next frame. */
    private static void assertMoves(WeatherObj weather, String drawn, int flakes) {
        List<String> f = frames(weather, 2);
        // Counts the matches of drawn: splitting with limit -1 keeps trailing empty pieces, so the
        // number of pieces minus one is the number of matches. For example, "x a y a" split on "a"
        // gives 3 pieces, meaning 2 matches. The frame text is passed as the failure message.
        assertEquals(f.get(0), flakes, f.get(0).split(drawn, -1).length - 1);
        assertNotEquals(f.get(0), f.get(1));
    }

    @Test
    public void weatherAnimatesOverFrames() {
        Context c = RuntimeEnvironment.getApplication();
        assertMoves(new Sun(c, 400, 600, null), "g_support_ic_sun", 2);
        // A Sun built with 30f instead of null must draw its second frame rotated 60 degrees about
        // (200, 200).
        assertTrue(frames(new Sun(c, 400, 600, 30f), 2).get(1).contains("rotate 60.0 200.0 200.0"));
        assertMoves(new Cloud(c, 400, 600, 2, 5f, true, null), "g_support_ic_cloud_1", 2);
        assertMoves(new Rain(c, null, 400, 600, 3, null, null), "line ", 3);
        assertMoves(new Snow(c, null, 400, 600, 4, null, null), "g_support_ic_snow", 4);

        // Lightning: a washed flash of 8 pictures, each held 8 frames, then a dark pause.
        List<String> light = frames(new Light(c, 400, 600), 70);
        assertTrue(light.get(0).contains("draw color") && light.get(0).contains("g_support_ic_light_0"));
        assertTrue(light.get(8).contains("g_support_ic_light_1"));
        assertTrue(light.get(62).contains("g_support_ic_light_7"));
        assertFalse(light.get(69).contains("g_support_ic_light"));
    }
}
