/*
 * Moves one snowflake a fixed step per frame along a slant chosen once at construction, then draws
 * the shared bitmap scaled to the flake's circle. A flake whose center leaves the canvas is placed
 * at a new random point before it is drawn in that same frame.
 */
package g.support.weatherbg.snow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import g.support.weatherbg.core.Circle;
import g.support.weatherbg.core.RandomUtils;
import g.support.weatherbg.core.WeatherFlake;

public class SnowFlake extends WeatherFlake{
	private RandomUtils mRandom;
	private final Paint mPaint;
	private Circle mCircle;
	private float mIncrementLower = 2;
	private float mIncrementUpper = 6;
	private final double mIncrement;
	private double mIncrementAngle;
	
	private Bitmap bmp;

	public SnowFlake(Context context, Paint paint, Bitmap bmp, int w, int h, Float increment, Float angle) {
		super(context, paint, w, h, increment);
		this.bmp = bmp;
		mPaint = paint;
		mRandom = new RandomUtils();
		
		if (increment != null) {
			// The speed range is the given increment ±2 (2 to 6 by default).
			mIncrementLower = increment - 2;
			mIncrementUpper = increment + 2;
		}
		
		// 随机雪花移动的方向
		if (angle != null) {
			// The angle is given in degrees and converted to radians. The default range is ±15
			// degrees.
			mIncrementAngle = mRandom.getRandom(-angle, angle) * Math.PI / 180;
		} else {
			mIncrementAngle = mRandom.getRandom(-15.0, 15.0) * Math.PI / 180;
		}
		
		double radius = mRandom.getRandom(7);
		
		double[] point = mRandom.getRandomPoint(w, h, h, mIncrementAngle);
		mCircle = new Circle(point[0], point[1], 2 + radius);
		// Bigger flakes fall faster. For example, radius 4 with the default bounds gives 2 + 4 × 4
		// / 8 = 4 per frame.
		mIncrement = mIncrementLower + (mIncrementUpper - mIncrementLower) * (radius / 8);
	}

	public void draw(Canvas canvas, int bgAlpha) {
		drawFlake(canvas, canvas.getWidth(), canvas.getHeight(), bgAlpha);
	}
	
	private void drawFlake(Canvas c, int w, int h, int bgAlpha) {
		// The paint is shared by all flakes, so the alpha is set again on every draw.
		mPaint.setAlpha(bgAlpha);
		
		// Sine drives x and cosine drives y, so angle 0 moves straight down the canvas and a
		// positive angle drifts right.
		double incrementX = mIncrement * Math.sin(mIncrementAngle);
		double incrementY = mIncrement * Math.cos(mIncrementAngle);
        mCircle.offset(incrementX, incrementY);
        // The bounds check uses only the circle's center and includes the edges.
        if (!isInsideScreen(w, h)) {
            resetFlake(w, h);
        }
        
        Matrix matrix = new Matrix();
        // The factor makes the bitmap's height twice the circle's diameter. For example, r = 5 and
        // a bitmap height of 20 give 10 / 20 × 2 = 1.
        float factor = (float)(mCircle.r * 2 / bmp.getHeight()) * 2;
        matrix.postScale(factor, factor);
        matrix.postTranslate((float)(mCircle.x - mCircle.r), (float)(mCircle.y - mCircle.r));
        c.drawBitmap(bmp, matrix, mPaint);
	}
	
	private boolean isInsideScreen(int w, int h) {
        boolean insideX = (mCircle.x >= 0) && (mCircle.x <= w);
        boolean insideY = (mCircle.y >= 0) && (mCircle.y <= h);
        return insideX && insideY;
    }

	// 重置雪花
    private void resetFlake(int w, int h) {
        double[] point = mRandom.getRandomPoint(w, h, 0, mIncrementAngle);
        mCircle.x = point[0];
        mCircle.y = point[1];
    }
}
