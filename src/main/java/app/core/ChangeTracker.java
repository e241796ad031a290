/*
 * Reports per-slot on/off transitions since the last drain. The values counters and the dirty flag
 * are written from outside. drainChanges compares each slot's active state, meaning a value above
 * zero, with the state it recorded last time.
 */
package app.core;

public final class ChangeTracker {
    public final boolean[] lastStates;
    public final long[] values;
    public boolean dirty;
    public final int[] changes;

    public ChangeTracker(int trackableSetSize) {
        this.values = new long[trackableSetSize];
        this.lastStates = new boolean[trackableSetSize];
        this.changes = new int[trackableSetSize];
    }

    /**
     * Returns a copy of the per-slot transitions (1 = became active, 2 = became inactive,
     * 0 = unchanged), or null if nothing was marked dirty.
     */
    public final int[] drainChanges() {
        synchronized (this) {
            // When the tracker is clean, it returns null and leaves the recorded states unchanged.
            if (!this.dirty) {
                return null;
            }
            int count = this.values.length;
            int i = 0;
            while (i < count) {
                // For example, a value going from 0 to 2 reports 1, from 2 to 0 reports 2, and
                // from 2 to 5 reports 0.
                boolean state = this.values[i] > 0;
                boolean oldState = this.lastStates[i];
                if (state != oldState) {
                    this.changes[i] = state ? 1 : 2;
                } else {
                    this.changes[i] = 0;
                }
                this.lastStates[i] = state;
                i++;
            }
            this.dirty = false;
            // A clone is returned because the changes array is overwritten on the next drain.
            return (int[]) this.changes.clone();
        }
    }
}
