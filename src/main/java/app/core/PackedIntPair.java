/*
 * Two 32-bit ints packed into one long, the first in the high half and the second in the low half.
 * Static helpers do arithmetic and printing on the raw long, and the boxed wrapper compares by
 * that long.
 */
package app.core;

public final class PackedIntPair {
  public static final int ZERO = 0;

  public final long packed;

  public PackedIntPair(long packed) {
    this.packed = packed;
  }

  public static final long plus(long a, long b) {
    int x1 = (int) (a >> 32);
    int y1 = (int) (a & 0xFFFFFFFF);
    int x2 = (int) (b >> 32);
    int y2 = (int) (b & 0xFFFFFFFF);
    // The halves add separately with 32-bit wraparound. Masking the low sum stops its sign bits
    // spilling into the high half; for example, (1, 2) plus (3, -5) gives (4, -3).
    return ((long) (x1 + x2)) << 32 | ((long) (y1 + y2)) & 0xFFFFFFFFL;
  }

  public static final long minus(long a, long b) {
    int x1 = (int) (a >> 32);
    int y1 = (int) (a & 0xFFFFFFFF);
    int x2 = (int) (b >> 32);
    int y2 = (int) (b & 0xFFFFFFFF);
    return ((long) (x1 - x2)) << 32 | ((long) (y1 - y2)) & 0xFFFFFFFFL;
  }

  public static String toDisplayString(long a) {
    return "(" + ((int) (a >> 32)) + ", " + ((int) (a & 0xFFFFFFFF)) + ')';
  }

  public static final boolean areEqual(long a, long b) {
    return a == b;
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof PackedIntPair && this.packed == ((PackedIntPair) o).packed;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(packed);
  }

  @Override
  public final String toString() {
    return toDisplayString(packed);
  }
}
