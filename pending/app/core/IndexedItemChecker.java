/*
 * Throws through StringBuilderUtils.fail for any index inside the list's bounds, and returns
 * quietly for negative or too-large indexes.
 */
package app.core;

public final class IndexedItemChecker {
    public final ItemSource source;

    public IndexedItemChecker(IndexedList source) {
        this.source = source;
    }

    public final void checkIndex(int index) {
        if (index >= 0 && index < ((IndexedList) this.source).size) {
            StringBuilderUtils.fail(((IndexedList) this.source).get(index).value);
            throw null;
        }
    }
}
