/*
 * A growable list backed by an Object array whose first size slots are live; slots beyond size are
 * never reachable through get or set. Every mutator first calls ensureMutable and bumps modCount
 * after the change. EMPTY is built with mutable false. Capacity grows only when an insert finds
 * the array full.
 */
package app.core;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends GuardedList implements RandomAccess {
    public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0], 0, false);
    public Object[] array;
    public int size;

    public ObjectArrayList(Object[] array, int size, boolean mutable) {
        super(mutable);
        this.array = array;
        this.size = size;
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(Messages.concat("Index:", index, ", Size:", this.size));
        }
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int index, Object element) {
        int i;
        ensureMutable();
        // index may equal size, which appends at the end; an index below 0 or above size falls
        // through to the IndexOutOfBoundsException below.
        if (index >= 0 && index <= (i = this.size)) {
            Object[] current = this.array;
            if (i < current.length) {
                // With spare room, the tail from index is shifted one slot right in place;
                // System.arraycopy handles these overlapping ranges correctly.
                System.arraycopy(current, index, current, index + 1, i - index);
            } else {
                Object[] grown = new Object[CodeHelpers.mulDivAdd(i, 3, 2, 1)];
                // The prefix and the tail are copied around a one-slot gap at index, which the new
                // element fills next.
                System.arraycopy(this.array, 0, grown, 0, index);
                System.arraycopy(this.array, index, grown, index + 1, this.size - index);
                this.array = grown;
            }
            this.array[index] = element;
            this.size++;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException(Messages.concat("Index:", index, ", Size:", this.size));
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean add(Object element) {
        ensureMutable();
        int i = this.size;
        Object[] current = this.array;
        if (i == current.length) {
            // A full array grows to size*3/2+1. Length 4 becomes 7, and a zero-length array
            // becomes 1, so the write below always finds a free slot.
            this.array = Arrays.copyOf(current, ((i * 3) / 2) + 1);
        }
        Object[] target = this.array;
        int slot = this.size;
        this.size = slot + 1;
        target[slot] = element;
        this.modCount++;
        return true;
    }

    @Override // app.core.MutableCopyList
    public final MutableCopyList mutableCopyWithCapacity(int i) {
        // The requested capacity must hold every live element; a smaller one throws
        // IllegalArgumentException. The copy is mutable whether or not this list is.
        if (i >= this.size) {
            return new ObjectArrayList(Arrays.copyOf(this.array, i), this.size, true);
        }
        throw new IllegalArgumentException();
    }

    @Override // java.util.List
    public final Object get(int index) {
        ensureIndexInRange(index);
        return this.array[index];
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        Object[] current = this.array;
        Object removed = current[index];
        int i = this.size;
        if (index < i - 1) {
            System.arraycopy(current, index + 1, current, index, i - index - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int index, Object element) {
        ensureMutable();
        ensureIndexInRange(index);
        Object[] current = this.array;
        Object previous = current[index];
        current[index] = element;
        this.modCount++;
        return previous;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.size;
    }

}
