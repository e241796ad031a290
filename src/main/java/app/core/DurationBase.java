/*
 * An abstract ServiceBinding base that stores a durationMs fixed at construction.
 */
package app.core;

public abstract class DurationBase implements ServiceBinding {

    public final long durationMs;
    public DurationBase(long durationMs) {
        this.durationMs = durationMs;
    }

}
