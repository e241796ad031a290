/*
 * Names stroke join codes: 0 is Miter, 1 is Round, 2 is Bevel, and anything else, such as 3, is
 * Unknown.
 */
package app.core;

public abstract class StrokeJoinUtil {

    public static final boolean isValue(int i, int i2) {
        return i == i2;
    }

    public static String joinName(int i) {
        return isValue(i, 0) ? "Miter" : isValue(i, 1) ? "Round" : isValue(i, 2) ? "Bevel" : "Unknown";
    }
}
