/*
 * Builds a set of snowflakes (40 unless a count is given) that share one decoded bitmap and one
 * paint. Each draw call passes the canvas and background alpha to every flake in array order.
 */
package g.support.weatherbg.snow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import g.support.R;
import g.support.weatherbg.core.WeatherObj;

public class Snow extends WeatherObj {
	private int mFlakeNum = 40;
	private SnowFlake[] mFlakes;
	
	private static final int snow_res = R.drawable.g_support_ic_snow;

	public Snow(Context context, Paint paint, int w, int h, Integer flakeNum, Float increment, Float angle) {
		super(context, paint, w, h, flakeNum, increment);
		
		// When no paint is supplied, a translucent white fill paint is made for the flakes. The
		// superclass constructor has already received the null value.
		if (paint == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(0x99FFFFFF);
			paint.setStyle(Paint.Style.FILL);
		}
		
		if (flakeNum != null)
			mFlakeNum = flakeNum.intValue();
		
		// The bitmap is decoded once here and shared by every flake.
		Bitmap bmpSnow = BitmapFactory.decodeResource(context.getResources(), snow_res);
		
		mFlakes = new SnowFlake[mFlakeNum];
		for (int i = 0; i < mFlakeNum; i++) {
			mFlakes[i] = new SnowFlake(context, paint, bmpSnow, w, h, increment, angle);
		}
	}
	
	public void draw(Canvas canvas, int bgAlpha) {
		for (SnowFlake f : mFlakes) {
			f.draw(canvas, bgAlpha);
		}
	}
}
