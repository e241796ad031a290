/*
 * State holder that answers for exactly one key, its entry's key. Keys are compared by identity,
 * not equals.
 */
package app.core;

public final class MapEntryLookup extends StateHolder {
    public KeyValueEntry entry;

    @Override
    public final boolean contains(LocalKey key) {
        return key == this.entry.getKey();
    }

    @Override
    public final Object get(FunctionWrapper key) {
        // Any other key is treated as a failed check and never reaches the value.
        if (key != this.entry.getKey()) {
            ErrorUtils.throwIllegalState("Check failed.");
            throw null;
        }
        return this.entry.getValue();
    }
}
