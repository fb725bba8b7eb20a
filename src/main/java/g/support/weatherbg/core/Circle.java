package g.support.weatherbg.core;

/**
 * A movable circle: centre (x, y) and radius r.
 */
public class Circle {

	public double x;
	public double y;
	public double r;

	public Circle(double x, double y, double r) {
		this.x = x;
		this.y = y;
		this.r = r;
	}

	/**
	 * Moves the centre; the radius stays.
	 */
	public void offset(double dx, double dy) {
		x += dx;
		y += dy;
	}
}
