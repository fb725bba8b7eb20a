/*
 * Runs a render loop on its own thread. Each pass locks the holder's canvas, lets the subclass
 * draw, posts the canvas, and sleeps out the rest of the frame period, until stopThread clears the
 * volatile flag. A null holder ends run at once, and a null canvas skips drawing but still sleeps.
 */
package g.support.weatherbg.core;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.SurfaceHolder;

public abstract class AbsSurfaceDrawThread extends Thread {

	private volatile boolean isRunning = false;
	private SurfaceHolder mHolder;
	private int mDrawTimeInMills;

	public AbsSurfaceDrawThread(SurfaceHolder holder, int drawTime) {
		this.isRunning = true;
		this.mHolder = holder;
		this.mDrawTimeInMills = drawTime;
	}

	public void stopThread() {
		this.isRunning = false;
	}

	@Override
	public void run() {
		long curMs = System.currentTimeMillis();
		long elapsedTime = 0;

		Canvas c;
		if (mHolder != null) {
			while (isRunning) {
				c = mHolder.lockCanvas();
				if (c != null) {
					draw(c);
					mHolder.unlockCanvasAndPost(c);
				}

				// Sleep for the rest of the frame time
				elapsedTime = System.currentTimeMillis() - curMs;

				// Only lock, draw and post time counts: with drawTime 30, a 12 ms frame sleeps 18
				// ms and a 40 ms frame sleeps 0.
				SystemClock.sleep(Math.max(mDrawTimeInMills - elapsedTime, 0L));
				curMs = System.currentTimeMillis();
			}
		}
	}

	protected abstract void draw(Canvas c);

}
