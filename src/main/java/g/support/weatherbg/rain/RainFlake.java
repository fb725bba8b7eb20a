/*
 * Moves one slanted rain line down the canvas each frame at a speed tied to its length. Once
 * either end leaves the canvas, the line respawns on the top edge or a side edge. Start positions
 * are spread down the whole height while respawns sit on an edge, so drops cover the screen at
 * once and then stream in.
 */
package g.support.weatherbg.rain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import g.support.weatherbg.core.Line;
import g.support.weatherbg.core.RandomUtils;
import g.support.weatherbg.core.WeatherFlake;

public class RainFlake extends WeatherFlake {

	// 雨滴下落速度
	private final double mIncrement;
	private float mIncrementLower = 18;
	private float mIncrementUpper = 28;

	/**
	 * 雨滴线条长度
	 */
	private double mLength;

	/**
	 * 飘动角度
	 */
	private double mFallAngle = Math.PI / 18;
	private RandomUtils mRandom;
	private Line mLine;
	private final Paint mPaint;

	public RainFlake(Context context, Paint paint, int width, int height,
			Float increment, Float angle) {
		super(context, paint, width, height, increment);
		mPaint = paint;
		mRandom = new RandomUtils();
		if (increment != null) {
			// A given speed becomes a band of ±5 around it; without one, the band is 18 to 28.
			mIncrementLower = increment - 5;
			mIncrementUpper = increment + 5;

		}

		if (angle != null) {
			// The angle arrives in degrees; the default π/18 equals ten degrees.
			mFallAngle = angle * Math.PI / 180;
		}

		final int prcent = 15;

		// 线条长度
		double randomEx = mRandom.getRandom(height / prcent);

		// height / prcent is integer division: height 1500 gives randomEx in [0, 100) and a length
		// of 15 to 115, and randomEx 50 with the default band gives speed 23.
		mLength = 15 + randomEx;

		// Passing height as delta places a top-edge start anywhere in [0, height) vertically, so
		// drops already fill the canvas on the first frame.
		final double[] line = mRandom.getRandomLine(//
				width, height, height, mFallAngle, mLength);
		this.mLine = new Line(line[0], line[1], line[2], line[3]);

		// 下降速度和 线条的长度有关
		mIncrement = mIncrementLower + (mIncrementUpper - mIncrementLower)
				* (randomEx / (height / prcent));

	}

	@Override
	public void draw(Canvas c, int alpha) {
		final int canvasWidth = c.getWidth();
		final int canvasHeight = c.getHeight();

		drawFlake(c, canvasWidth, canvasHeight, alpha);

	}

	private void drawFlake(Canvas c, int canvasWidth, int canvasHeight, int alpha) {
		mPaint.setAlpha(alpha);

		final double dx = mIncrement * Math.sin(mFallAngle);
		final double dy = mIncrement * Math.cos(mFallAngle);

		mLine.offset(dx, dy);

		// Leaving by either end triggers a respawn, and the line is drawn at its new position in
		// the same frame.
		if (!isInsideScreen(canvasWidth, canvasHeight)) {
			resetFlake(canvasWidth, canvasHeight);
		}

		c.drawLine((float) mLine.x1, (float) mLine.y1, (float) mLine.x2,
				(float) mLine.y2, mPaint);
	}

	private boolean isInsideScreen(int width, int height) {

		final boolean point1LeftInsideScreen = mLine.x1 >= 0;
		final boolean point1RightInsideScreen = mLine.x1 <= width;
		final boolean point1TopInsideScreen = mLine.y1 >= 0;
		final boolean point1BottomInsideScreen = mLine.y1 <= height;

		final boolean point2LeftInsideScreen = mLine.x2 >= 0;
		final boolean point2RightInsideScreen = mLine.x2 <= width;
		final boolean point2TopInsideScreen = mLine.y2 >= 0;
		final boolean point2BottomInsideScreen = mLine.y2 <= height;

		return point1LeftInsideScreen && point1RightInsideScreen
				&& point1TopInsideScreen && point1BottomInsideScreen
				&& point2LeftInsideScreen && point2RightInsideScreen
				&& point2TopInsideScreen && point2BottomInsideScreen;
	}

	private void resetFlake(int width, int height) {
		// A delta of 0 pins the respawn to y 0 on the top edge, or on a side to x 0 for a
		// rightward lean and to width for a leftward one.
		final double[] line = mRandom.getRandomLine(//
				width, height, 0, mFallAngle, mLength);
		mLine.x1 = line[0];
		mLine.y1 = line[1];
		mLine.x2 = line[2];
		mLine.y2 = line[3];
	}

}
