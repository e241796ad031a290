/*
 * Fixed timing bounds, with a minimum of -1 and a maximum of Integer.MAX_VALUE, stored alongside a
 * wrapper built with 24.
 */
package app.core;

public final class TimeoutConfig {
    public final SocialNetworkClickWrapper pool = new SocialNetworkClickWrapper(24);
    public final long minTime;
    public final long maxTime;

    public TimeoutConfig() {
        this.minTime = -1L;
        this.maxTime = Integer.MAX_VALUE;
    }
}
