/*
 * Builds a set of cloud flakes that share one anti-aliased Paint and draws them in array order
 * each frame. A null flakeNum keeps a single cloud, and the increment, direction and drawable are
 * passed unchanged to every flake.
 */
package g.support.weatherbg.cloud;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import g.support.weatherbg.core.WeatherObj;

public class Cloud extends WeatherObj {

	private int mFlakeNum = 1;
	private CloudFlake[] mFlakes;

	public Cloud(Context context, int width, int height, Integer flakeNum,
			Float increment, Boolean left, Integer cloudRes) {
		super(context, null, width, height, flakeNum, increment);

		if (flakeNum != null) {
			mFlakeNum = flakeNum;
		}

		mFlakes = new CloudFlake[mFlakeNum];

		// One Paint serves all flakes, which works because each flake sets its alpha just before
		// it draws.
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		for (int i = 0; i < mFlakeNum; i++) {

			mFlakes[i] = new CloudFlake(context, paint, width, height,
					increment, left, cloudRes);

		}
	}

	@Override
	public void draw(Canvas c, int alpha) {
		for (CloudFlake flake : mFlakes) {
			flake.draw(c, alpha);
		}
	}

}
