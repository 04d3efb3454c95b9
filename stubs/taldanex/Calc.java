// Stand-in for the game client's fixed-point math (host code): angles in degrees, 1.0 = 1024.
package taldanex;

public class Calc {
    public static int cos(int degrees) {
        return (int) Math.round(Math.cos(Math.toRadians(degrees)) * 1024);
    }

    public static int sin(int degrees) {
        return (int) Math.round(Math.sin(Math.toRadians(degrees)) * 1024);
    }

    public static int toInt(int fixed) {
        return fixed >> 10;
    }

    public static int abs(int value) {
        return Math.abs(value);
    }

    /** The direction of (dx, dy) in degrees, 0 to 359. */
    public static int angle(int dx, int dy) {
        return wrapAngle((int) Math.round(Math.toDegrees(Math.atan2(dy, dx))));
    }

    public static int wrapAngle(int degrees) {
        degrees %= 360;
        return degrees < 0 ? degrees + 360 : degrees;
    }
}
