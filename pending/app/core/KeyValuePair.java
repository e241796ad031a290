/*
 * Immutable pair holding a Job key and a value of any type.
 */
package app.core;

public final class KeyValuePair {
    public final Job key;
    public final Object value;

    public KeyValuePair(final Job key, final Object value) {
        this.key = key;
        this.value = value;
    }
}
