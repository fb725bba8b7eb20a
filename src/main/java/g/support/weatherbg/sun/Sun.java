/*
 * Holds exactly one sun flake built with a fresh anti-aliased paint and no flake count, and
 * forwards every draw call, with the background alpha, to it.
 */
package g.support.weatherbg.sun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import g.support.weatherbg.core.WeatherObj;

public class Sun extends WeatherObj {
	private final int mFlakeNum;
	private SunFlake[] mFlakes;

	public Sun(Context context, int w, int h, Float increment) {
		super(context, null, w, h, null, increment);

		mFlakeNum = 1;

		mFlakes = new SunFlake[mFlakeNum];
		// One paint is made here and passed to each flake.
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		for (int i = 0; i < mFlakeNum; i++) {
			mFlakes[i] = new SunFlake(context, paint, w, h, increment);
		}
	}

	public void draw(Canvas canvas, int bgAlpha) {
		for (SunFlake f : mFlakes) {
			f.draw(canvas, bgAlpha);
		}
	}
}
