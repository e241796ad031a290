/*
 * Immutable pair of an active flag and a count; DEFAULT is inactive with count zero.
 */
package app.core;

public final class LoadState {
    public static final LoadState DEFAULT = new LoadState(false, 0);
    public final boolean active;
    public final int count;

    public LoadState(boolean active, int count) {
        this.active = active;
        this.count = count;
    }
}
