/*
 * Draws a fixed sun bitmap and a sunshine bitmap that turns behind it, both offset from the
 * top-left corner. Both bitmaps are scaled once in the constructor. If loading fails, drawing is
 * skipped. Each draw adds the increment, in degrees, to the rotation.
 */
package g.support.weatherbg.sun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import g.api.tools.T;
import g.support.R;
import g.support.weatherbg.core.RandomUtils;
import g.support.weatherbg.core.WeatherFlake;

public class SunFlake extends WeatherFlake {
	private RandomUtils mRandom;
	private final Paint mPaint;
	private boolean loadSucc = false;

	private double mRadius;
	private double mAngle;
	private double mIncrement;
	private static final int sun_res = R.drawable.g_support_ic_sun;
	private static final int sunshine_res = R.drawable.g_support_ic_sunshine;
	private Bitmap bmpSun, bmpSunShine;

	public SunFlake(final Context context, final Paint paint, int w, int h, final Float increment) {
		super(context, paint, w, h, increment);
		// The rotation defaults to 0.05 degrees per frame.
		mIncrement = 0.05f;
		mPaint = paint;
		if (increment != null) {
			mIncrement = increment;
		}
		mRandom = new RandomUtils();

		try {
			// This is integer division, so an odd width loses half a pixel (1081 gives 540).
			mRadius = w / 2;
			Bitmap b = null;
			b = BitmapFactory.decodeResource(context.getResources(), sun_res);
			// The factor is 2 × mRadius over the bitmap width. For example, a width of 1080 with a
			// 540-pixel-wide bitmap gives 2.0.
			bmpSun = T.scaleBitmap(b, (float) (2 * mRadius / b.getWidth()));
			b = BitmapFactory.decodeResource(context.getResources(), sunshine_res);
			bmpSunShine = T.scaleBitmap(b, (float) (2 * mRadius / b.getWidth()));
			loadSucc = true;
		} catch (Exception e) {
			e.printStackTrace();
			loadSucc = false;
		}
	}

	public void draw(Canvas canvas, int bgAlpha) {
		if (loadSucc)
			draw(canvas, canvas.getWidth(), canvas.getHeight(), bgAlpha);
	}

	private void draw(Canvas c, int w, int h, int bgAlpha) {
		mPaint.setAlpha(bgAlpha);
		mAngle += mIncrement;
		// A single subtraction pulls the angle back once it passes 360.
		if (mAngle > 360)
			mAngle -= 360;

		Matrix matrix = new Matrix();
		// The shine rotates about (mRadius, mRadius) and is then shifted right and up by mRadius /
		// 1.5. For example, w = 1080 gives a shift of 360, and the sun below is drawn at that same
		// offset.
		matrix.postRotate((float) mAngle, (float) mRadius, (float) mRadius);
		matrix.postTranslate((float) (mRadius / 1.5), (float) (-mRadius / 1.5));
		c.drawBitmap(bmpSunShine, matrix, mPaint);
		c.drawBitmap(bmpSun, (float) (mRadius / 1.5), (float) (-mRadius / 1.5), mPaint);
	}
}
