/*
 * A BaseSegment holding SEGMENT_SIZE atomic slots. Clearing a slot stores the CANCELLED marker in
 * it and then calls cleanPrev.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends BaseSegment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(final long id, final SemaphoreSegment prev, final int pointers) {
        super(id, prev, pointers);

        // Every slot starts as null; getSize returns the same constant, so the array length and
        // the reported size agree.
        this.slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public final int getSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void clearSlot(final int index, final CoroutineContext context) {
        // The marker is written before cleanPrev runs.
        this.slots.set(index, SemaphoreConstants.CANCELLED);
        this.cleanPrev();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + ']';
    }
}
