package app.core;

public interface ScrollBehavior {
    ScrollDefaults DEFAULTS = ScrollDefaults.INSTANCE;

    default DecaySpec getDecaySpec() {
        return ScrollDefaults.defaultDecayAnimationSpec;
    }

    /**
     * Returns zero when the span already fits within the bounds, otherwise the smaller
     * of the delta and the overshoot past the bounds.
     */
    default float performOverscroll(float delta, final float existingOffset, final float bounds) {
        // Example with bounds 10 and existing offset 8: a delta of 1 returns 0, and a delta of 5
        // returns the overshoot 3.
        final float targetOffset = existingOffset + delta;
        if (delta >= 0.0F && targetOffset <= bounds || delta < 0.0F && targetOffset > bounds) {
            delta = 0.0F;
        } else {
            final float overshoot = targetOffset - bounds;
            if (!(Math.abs(delta) < Math.abs(overshoot))) {
                delta = overshoot;
            }
        }
        return delta;
    }
}
