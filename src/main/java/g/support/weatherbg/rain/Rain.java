/*
 * Creates a field of rain drops, 50 unless flakeNum is given, that share one Paint and are drawn
 * in order each frame. When no Paint is supplied, a filled anti-aliased one is built.
 */
package g.support.weatherbg.rain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import g.support.weatherbg.core.WeatherObj;

public class Rain extends WeatherObj {

	private int mFlakeNum = 50;
	private RainFlake[] mFlakes;

	public Rain(Context context, Paint paint, int width, int height,
			Integer flakeNum, Float increment, Float angle) {
		super(context, paint, width, height, flakeNum, increment);

		// A caller's Paint is used as it is, and every drop draw overwrites its alpha.
		if (paint == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(0xAAFFFFFF);
			paint.setStyle(Paint.Style.FILL);
		}

		if (flakeNum != null) {
			mFlakeNum = flakeNum;
		}

		mFlakes = new RainFlake[mFlakeNum];

		for (int i = 0; i < mFlakeNum; i++) {
			mFlakes[i] = new RainFlake(context, paint, width, height,
					increment, angle);
		}
	}

	@Override
	public void draw(Canvas c, int alpha) {
		for (RainFlake flake : mFlakes) {
			flake.draw(c, alpha);
		}
	}

}
