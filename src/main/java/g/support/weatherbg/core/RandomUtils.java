/*
 * Supplies random numbers and start positions for weather flakes: points on the horizontal centre
 * line for clouds, and points on the top or a side edge, extended into slanted lines, for rain.
 */
package g.support.weatherbg.core;

import java.util.Random;

public class RandomUtils {

	private final Random random = new Random();

	public int getRandom(int limit) {
		return random.nextInt(limit);
	}

	public double getRandom(double limit) {
		return random.nextDouble() * limit;
	}

	/**
	 * Argument order does not matter; the result lies in [lower, upper).
	 */
	public double getRandom(double min, double max) {
		final double lowerLimit = Math.min(min, max);
		final double upperLimit = Math.max(min, max);
		final double delta = upperLimit - lowerLimit;
		return lowerLimit + getRandom(delta);
	}

	public double[] getRandomPoint(double width, double height, double delta,
			boolean isReCreate, boolean isFromLeft) {
		final double[] point = new double[]{0, 0};
		if (isReCreate) {
			if (isFromLeft) {
				point[0] = -delta;
			} else {
				point[0] = width + delta;
			}

		} else {
			// Spreads x over [-delta/2, width + delta/2), so a new cloud may start partly off
			// either edge.
			point[0] = getRandom(width + delta) - (delta / 2);
		}
		point[1] = height / 2;
		return point;
	}

	/*
	 * angle : radian
	 */
	public double[] getRandomPoint(double width, double height, double delta,
			double angle) {

		double dx = Math.tan(angle) * height;

		// The extra |tan(angle)·height| stands for the side edge that slanted drops enter from, so
		// the chance of a side pick grows with the slant.
		double extendedWidth = width + Math.abs(dx);

		final double randomWidth = getRandom(extendedWidth);

		final double[] point = new double[]{0, 0};
		if (randomWidth < width) {
			// 点落在顶部
			point[0] = randomWidth;
			point[1] = getRandom(delta);

		} else {
			// Example: width 1000, height 2000 and angle π/18 give dx ≈ 353; a pick of 1200 lands
			// on the left side because dx > 0, with y ≈ 200 / 0.176 ≈ 1134.
			if (dx > 0) {
				point[0] = getRandom(delta * width / height);
			} else {
				point[0] = width - getRandom(delta * width / height);
			}
			// Only reached when tan(angle) is non-zero, because at angle 0 extendedWidth equals width and
			// every pick lands on the top.
			point[1] = Math.abs((randomWidth - width) / Math.tan(angle));
		}
		return point;
	}

	/*
	 * angle : radian
	 */
	public double[] getRandomLine(double width, double height, double delta,
			double angle, double length) {

		double[] randomPoint = getRandomPoint(width, height, delta, angle);
		double[] linePoints = {randomPoint[0], randomPoint[1], 0, 0};

		// Angle is measured from vertical: π/18 with length 20 puts the end about 3.5 to the right
		// of and 19.7 below the start.
		double dx = Math.sin(angle) * length;
		double dy = length * Math.cos(angle);
		linePoints[2] = randomPoint[0] + dx;
		linePoints[3] = randomPoint[1] + dy;

		return linePoints;

	}

}
