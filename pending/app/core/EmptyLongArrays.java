/*
 * Shares one zero-length long array so callers can reuse it instead of allocating their own empty
 * arrays.
 */
package app.core;

public abstract class EmptyLongArrays {
  public static final long[] EMPTY_LONGS;

  static {
    new LongValues(0);
    EMPTY_LONGS = new long[0];
  }
}
