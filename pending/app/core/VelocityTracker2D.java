/*
 * Tracks pointer velocity on two axes, using one Lsq2 Tracker1D per axis, and resets both
 * together.
 */
package app.core;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D$Strategy;

import kotlin.collections.ArraysKt;

public final class VelocityTracker2D {

    public final Tracker1D xTracker = new Tracker1D(VelocityTracker1D$Strategy.Lsq2);

    public final Tracker1D yTracker = new Tracker1D(VelocityTracker1D$Strategy.Lsq2);

    public long lastEventTime;

    public final long calculateVelocity(long maximumVelocity) {
        // Both packed components must be strictly positive; for example, a limit with y = 0 goes
        // to Checks.fail. Otherwise each axis is calculated against its own limit and the two
        // results are packed together.
        if (!(PackedVelocity.xOf(maximumVelocity) > 0.0f && PackedVelocity.yOf(maximumVelocity) > 0.0f)) {
            Checks.fail("maximumVelocity should be a positive value. You specified=" + PackedVelocity.describe(maximumVelocity));
            throw null;
        }
        return ComponentFactory2.pack(this.xTracker.calculate(PackedVelocity.xOf(maximumVelocity)), this.yTracker.calculate(PackedVelocity.yOf(maximumVelocity)));
    }

    /**
     * Passes each axis's samples and null to ArraysKt.n, sets the axis index to 0, then zeroes
     * lastEventTime.
     */
    public final void resetTracking() {
        Tracker1D tracker1D = this.xTracker;
        ArraysKt.n(tracker1D.samples, null);
        tracker1D.index = 0;
        Tracker1D tracker1D2 = this.yTracker;
        ArraysKt.n(tracker1D2.samples, null);
        tracker1D2.index = 0;
        this.lastEventTime = 0L;
    }
}
