/*
 * Base for a single animated element; the constructor ignores its arguments, so subclasses store
 * what they need.
 */
package g.support.weatherbg.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class WeatherFlake {

	public WeatherFlake(Context context, Paint paint, int width, int height, Float increment) {

	}

	public abstract void draw(Canvas c, int alpha);

}
