/*
 * Draws one cloud bitmap that drifts horizontally by a fixed step each frame and comes back in
 * from its starting side once it has fully left the canvas. The constructor decodes and scales the
 * drawable and picks a random start. Each draw then moves the cloud, tests it, repositions it if
 * needed and paints it. If loading fails, draw does nothing.
 */
package g.support.weatherbg.cloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import g.api.tools.T;
import g.support.R;
import g.support.weatherbg.core.Circle;
import g.support.weatherbg.core.RandomUtils;
import g.support.weatherbg.core.WeatherFlake;

public class CloudFlake extends WeatherFlake {

	private int mCloudRes = R.drawable.g_support_ic_cloud_1;

	private Bitmap bmp;

	private double mRadius;

	private boolean mLeft = true;

	/**
	 * 飘动速度
	 */

	private double mIncrement = 0.5;

	private RandomUtils mRandom;
	private Circle mCircle;

	private final Paint mPaint;

	/**
	 * Set only when decoding, scaling and placement all finish; otherwise every draw is skipped.
	 */
	private boolean loadSucc = false;

	public CloudFlake(Context context, Paint paint, int width, int height,
			Float increment, Boolean left, Integer cloudRes) {
		super(context, paint, width, height, increment);
		mPaint = paint;
		if (increment != null) {
			mIncrement = increment;
		}

		if (left != null) {
			mLeft = left;
		}

		if (cloudRes != null) {
			mCloudRes = cloudRes;
		}

		mRandom = new RandomUtils();

		try {
			bmp = BitmapFactory.decodeResource(context.getResources(), mCloudRes);
			// Scales so the bitmap height becomes half the view height, with the height halved in
			// integer math first: height 800 and a 200-pixel image give factor 2.0.
			bmp = T.scaleBitmap(bmp, (float) (height / 2) / bmp.getHeight());
			// Half the scaled width, truncated to an integer, used for the start position, the
			// wrap position and the edge tests.
			mRadius = bmp.getWidth() / 2;

			final double[] point = mRandom.getRandomPoint(//
					width, height, mRadius, false, mLeft);
			this.mCircle = new Circle(point[0], point[1], mRadius);

			loadSucc = true;

		} catch (Exception e) {
			e.printStackTrace();
			loadSucc = false;
		}
	}

	@Override
	public void draw(Canvas c, int alpha) {

		if (loadSucc) {

			final int canvasWidth = c.getWidth();
			final int canvasHeight = c.getHeight();
			drawFlake(c, canvasWidth, canvasHeight, alpha);
		}

	}

	private void drawFlake(Canvas c, int canvasWidth, int canvasHeight, int alpha) {

		mPaint.setAlpha(alpha);

		// The step is positive when mLeft is set, so a cloud that enters from the left travels
		// rightward.
		final double dx = mLeft ? mIncrement : -mIncrement;
		final double dy = 0;
		mCircle.offset(dx, dy);

		// Only the horizontal position is tested: the cloud counts as gone once its whole width is
		// past either edge.
		if (!isInsideScreen(canvasWidth, canvasHeight)) {
			resetFlake(canvasWidth, canvasHeight);
		}

		c.drawBitmap(bmp, (float) mCircle.x - (bmp.getWidth() / 2),
				0f, mPaint);
	}

	private boolean isInsideScreen(int width, int height) {
		final boolean leftInsideScreen = mCircle.x + mRadius >= 0;
		final boolean rightInsideScreen = mCircle.x - mRadius <= width;
		return leftInsideScreen && rightInsideScreen;
	}

	private void resetFlake(int width, int height) {
		final double[] point = mRandom.getRandomPoint(width, height, mRadius,
				true, mLeft);
		mCircle.x = point[0];
		mCircle.y = point[1];
	}

}
