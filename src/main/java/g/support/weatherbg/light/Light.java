/*
 * Wraps exactly one lightning flake with its own anti-aliased Paint and forwards each frame's draw
 * call and alpha to it.
 */
package g.support.weatherbg.light;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import g.support.weatherbg.core.WeatherObj;

public class Light extends WeatherObj {

	private final int mFlakeNum = 1;
	private LightFlake[] mFlakes;

	public Light(Context context, int width, int height) {
		// Lightning takes no flake count or speed, so both are passed as null.
		super(context, null, width, height, null, null);

		mFlakes = new LightFlake[mFlakeNum];

		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		for (int i = 0; i < mFlakeNum; i++) {
			mFlakes[i] = new LightFlake(context, paint, width, height);
		}
	}

	@Override
	public void draw(Canvas c, int alpha) {
		for (LightFlake flake : mFlakes) {
			flake.draw(c, alpha);
		}
	}

}
