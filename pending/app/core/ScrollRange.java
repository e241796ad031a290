/*
 * Contract for a scrollable range that exposes its offset, bounds and maximum, plus fling and
 * scroll checks.
 */
package app.core;

public interface ScrollRange {
    boolean canFling(float value);

    boolean canScrollBy(float value);

    float currentOffset();

    OffsetRange bounds();

    float maxOffset();

    boolean isEmpty();
}
