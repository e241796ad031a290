/*
 * Wraps a long that packs two ints: the high 32 bits are read as height and the low 32 bits as
 * width. Equality, hashing and the "high x low" text all work on the raw long.
 */
package app.core;

public final class PackedIntSize {
    public final long packed;

    public PackedIntSize(long packed) {
        this.packed = packed;
    }

    public static final boolean valuesEqual(long packedValue, long packedValue2) {
        return packedValue == packedValue2;
    }

    public static final int getPackedHeight_impl(long packedValue) {
        return (int) (packedValue >> 32);
    }

    public static final int getPackedWidth_impl(long packedValue) {
        // Masking keeps the low half and the cast restores its sign, so 0xFFFFFFFF in the low half
        // reads as -1.
        return (int) (packedValue & 0xFFFFFFFFL);
    }

    @Override
    public final boolean equals(Object other) {
        return equalsPacked(packed, other);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        return toSizeString(packed);
    }

    public static boolean equalsPacked(long j, Object obj) {
        if (!(obj instanceof PackedIntSize)) {
            return false;
        }

        return j == ((PackedIntSize) obj).packed;
    }

    public static String toSizeString(long j) {
        // For packed (3L << 32) | 5 this gives "3 x 5".
        return (int) (j >> 32) + " x " + (int) (j & 0xFFFFFFFFL);
    }

}
