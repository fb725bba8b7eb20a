/*
 * Animates a lightning flash. Eight frames are decoded and scaled to the view width once. Each
 * draw then advances a counter that plays the flash and stays idle for the rest of a 500-step
 * cycle.
 */
package g.support.weatherbg.light;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import g.api.tools.T;
import g.support.R;
import g.support.weatherbg.core.WeatherFlake;

public class LightFlake extends WeatherFlake {

	private static final int[] light_res = new int[]{
			R.drawable.g_support_ic_light_0, R.drawable.g_support_ic_light_1,
			R.drawable.g_support_ic_light_2, R.drawable.g_support_ic_light_3,
			R.drawable.g_support_ic_light_4, R.drawable.g_support_ic_light_5,
			R.drawable.g_support_ic_light_6, R.drawable.g_support_ic_light_7};

	private Bitmap[] lightBmp;
	private final Paint mPaint;

	private boolean loadSucc = false;

	public LightFlake(Context context, Paint paint, int width, int height) {
		super(context, paint, width, height, null);
		mPaint = paint;
		try {

			lightBmp = new Bitmap[light_res.length];
			for (int i = 0; i < light_res.length; i++) {

				lightBmp[i] = BitmapFactory.decodeResource(context.getResources(), light_res[i]);
				// The factor width / imageWidth makes each frame span the full width; a failure on
				// any one frame leaves loadSucc false and silences the whole effect.
				lightBmp[i] = T.scaleBitmap(lightBmp[i], (float) width / lightBmp[i].getWidth());
			}

			loadSucc = true;
		} catch (Exception e) {
			e.printStackTrace();
			loadSucc = false;
		}
	}

	@Override
	public void draw(Canvas c, int alpha) {
		if (loadSucc) {

			final int canvasWidth = c.getWidth();
			final int canvasHeight = c.getHeight();
			draw(c, canvasWidth, canvasHeight, alpha);
		}
	}

	private void draw(Canvas c, int canvasWidth, int canvasHeight, int alpha) {

		mPaint.setAlpha(alpha);

		index++;

		if (index >= 500) {
			index = 0;
		}

		// Each image holds for eight calls: index 0 to 63 maps to images 0 to 7, and 64 to 499
		// draws nothing, so the flash fills 64 of every 500 calls.
		int i = index / 8;
		if (i < light_res.length) {

			// Even images fill the canvas with 0x50ffffff and odd ones with Color.TRANSPARENT, so
			// the fill alternates while the flash plays.
			if (i % 2 == 0) {
				c.drawColor(0x50ffffff);
			} else {
				c.drawColor(Color.TRANSPARENT);
			}

			c.drawBitmap(lightBmp[i], 0, 0, mPaint);
		}
	}

	private int index;

}
