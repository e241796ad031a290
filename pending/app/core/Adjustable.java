/*
 * Applies progress to an Adjustable that must be an AdjustableState, or the cast throws.
 */
package app.core;

public interface Adjustable {
    static void adjust(final Adjustable ag, final float progress) {
        ((AdjustableState) ag).apply(progress, 0f);
    }
}
