/*
 * Packs a text size into one long, with the float value's bits in the low 32 bits and a unit index
 * above them: 0 is unspecified, 1 is sp and 2 is em. Static helpers unpack the long, and describe
 * formats it for toString.
 */
package app.core;

public final class TextUnit {
    public static final TextUnitType[] types = {new TextUnitType(0L), new TextUnitType(0x100000000L), new TextUnitType(0x200000000L)};
    /**
     * Built from a NaN float. Equality compares raw longs, so this value equals itself even though
     * NaN != NaN.
     */
    public static final long unspecified = EmptyCheck.pack(0.0F / 0.0F, 0L);
    public final long packedValue;

    public TextUnit(long j) {
        this.packedValue = j;
    }

    public static final boolean packedEquals(long j, long j2) {
        return j == j2;
    }

    // The unit type is stored in bits 32..39 of the packed value.
    public static final long getType(long j) {
        // A type index above 2 runs past types and throws ArrayIndexOutOfBoundsException.
        return types[(int) ((j & 0xFF00000000L) >>> 32)].packedValue;
    }

    public static final float getValue(long j) {
        return Float.intBitsToFloat((int) (j & 0xFFFFFFFFL));
    }

    public static String describe(long j) {
        long type = getType(j);
        if (TextUnitType.packedEquals(type, 0L)) {
            return "Unspecified";
        }
        if (TextUnitType.packedEquals(type, 0x100000000L)) {
            // For example, 0x140A00000L has type 1 and low bits 0x40A00000, which is 5.0f, giving
            // "5.0.sp".
            return getValue(j) + ".sp";
        }
        if (TextUnitType.packedEquals(type, 0x200000000L)) {
            return getValue(j) + ".em";
        }
        return "Invalid";
    }

    public final boolean equals(Object other) {
        return (other instanceof TextUnit) && this.packedValue == ((TextUnit) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
