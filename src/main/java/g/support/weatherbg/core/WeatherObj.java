/*
 * Base for a weather layer drawn with a given alpha; its constructor ignores every argument it
 * receives.
 */
package g.support.weatherbg.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class WeatherObj {

	public WeatherObj(Context context, Paint paint, int width, int height, Integer flakeNum, Float increment) {

	}

	public abstract void draw(Canvas c, int alpha);

}
