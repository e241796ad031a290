/*
 * Index-based iterator over one of two sources picked by kind. Kind 0 walks an ElementGroup's
 * elements list; any other kind walks an IndexedSequence through size and get. index starts at 0,
 * and only next advances it.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ElementIterator implements Iterator {
    public final int kind;
    public int index;
    public final Iterable source;

    public ElementIterator(Iterable source, int kind) {
        this.kind = kind;
        this.index = 0;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        Iterable source = this.source;
        int kind = this.kind;
        boolean fallback = false;
        switch (kind) {
            case 0:
                // fallback is always false, so hasNext returns just the bounds comparison.
                return index < ((ElementGroup) source).elements.size() ? true : fallback;
            default:
                return index < ((IndexedSequence) source).size() ? true : fallback;
        }
    }

    @Override
    public final Object next() {
        Iterable source = this.source;
        switch (this.kind) {
            case 0:
                {
                    GroupElement element = (GroupElement) ((ElementGroup) source).elements.get(this.index);
                    this.index++;
                    return element;
                }
            default:
                {
                    int index = this.index;
                    IndexedSequence sequence = (IndexedSequence) source;
                    if (index >= sequence.size()) {
                        throw new NoSuchElementException(StringBuilderUtils.concat("Out of bounds index: ", this.index));
                    }
                    // Post-increment returns the element at the current index, then advances; at
                    // size 2, a third call finds index 2 and throws NoSuchElementException.
                    return sequence.get(this.index++);
                }
        }
    }
}
