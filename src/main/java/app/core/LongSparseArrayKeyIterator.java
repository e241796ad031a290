/*
 * Iterates a LongSparseArray's keys in index order, which is ascending key order, as primitive
 * longs without boxing.
 */
package app.core;

import android.util.LongSparseArray;

import kotlin.collections.LongIterator;

public final class LongSparseArrayKeyIterator extends LongIterator {
    public int index;
    public final LongSparseArray<?> array;

    public LongSparseArrayKeyIterator(LongSparseArray<?> array) {
        super();
        this.array = array;
    }

    public final boolean hasNext() {
        return this.index < this.array.size();
    }

    @Override
    public final long nextLong() {
        // The index advances after it is read. hasNext reads the size again on every call, so size
        // changes during the walk affect when iteration ends.
        int index = this.index;
        this.index = index + 1;
        return this.array.keyAt(index);
    }
}
