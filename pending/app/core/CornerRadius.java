/*
 * Packs a radius pair into one long; static accessors unpack the two floats, and describe prints
 * the value as circular or elliptical.
 */
package app.core;

public abstract class CornerRadius {
    public static final int zeroFlag = 0;
    public static final long zero = FloatPacking.pack(0.0F, 0.0F);

    public static final boolean isEqual(long a, long b) {
        // Compares raw packed bits, so 0.0 and -0.0 count as different.
        return a == b;
    }

    // x is stored in the high 32 bits, y in the low 32 bits.
    public static final float getX(long packed) {
        return Float.intBitsToFloat((int)(packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
    }

    public static String describe(long packed) {
        // Equal halves such as 4 and 4 print as circular with one value; otherwise both values are
        // printed.
        if (getX(packed) == getY(packed)) {
            return "CornerRadius.circular(" + FloatFormatting.format(getX(packed)) + ")";
        }
        return "CornerRadius.elliptical(" + FloatFormatting.format(getX(packed)) + ", " + FloatFormatting.format(getY(packed)) + ")";
    }
}
