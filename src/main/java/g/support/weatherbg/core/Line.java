package g.support.weatherbg.core;

/**
 * A movable line segment from (x1, y1) to (x2, y2).
 */
public class Line {

	public double x1;
	public double y1;
	public double x2;
	public double y2;

	public Line(double x1, double y1, double x2, double y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	/**
	 * Moves both end points by the same amount.
	 */
	public void offset(double dx, double dy) {
		x1 += dx;
		y1 += dy;
		x2 += dx;
		y2 += dy;
	}
}
