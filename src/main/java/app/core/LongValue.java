/*
 * Immutable LongProvider that returns the long it was constructed with.
 */
package app.core;

public final class LongValue implements LongProvider {
  public final long value;

  public LongValue(long value) {
    this.value = value;
  }

  @Override
  public final long getValue() {
    return value;
  }
}
