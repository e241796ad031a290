/*
 * A runnable entry ordered first by time and then by sequence number, so earlier times come first
 * and entries with the same time keep sequence order.
 */
package app.core;

public final class PrioritizedRunnable implements Comparable {
    public final Runnable block;
    public final long time;
    public final int sequence;

    /**
     * volatile, so a write from one thread is visible to reads on other threads.
     */
    public volatile boolean cancelled;


    /**
     * time is unboxed into a long, so a null Long throws NullPointerException.
     */
    public PrioritizedRunnable(final Runnable block, final Long time, final int sequence) {
        this.block = block;
        this.time = time;
        this.sequence = sequence;
    }

    @Override
    public final int compareTo(final Object other) {
        final PrioritizedRunnable task = (PrioritizedRunnable) other;
        final long thisTime = this.time;
        final long otherTime = task.time;
        int result = 0;

        if (thisTime < otherTime) {
            result = -1;
        } else if (thisTime > otherTime) {
            result = 1;
        }

        // Ties on time fall back to sequence; for example, two entries with time 5 and sequences 3
        // and 7 give -1.
        if (result == 0) {
            if (this.sequence < task.sequence) {
                result = -1;
            } else {
                result = this.sequence > task.sequence ? 1 : 0;
            }
        }

        return result;
    }
}
