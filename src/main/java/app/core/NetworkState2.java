/*
 * Value object for four network flags: connected, validated, metered and not roaming. Two
 * instances are equal when all four flags match. The hash folds the flags with multiplier 31, so
 * equal objects hash alike.
 */
package app.core;

public final class NetworkState2 {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState2(final boolean isConnected, final boolean isValidated, final boolean isMetered, final boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkState2)) return false;

        final NetworkState2 o = (NetworkState2) other;

        if (this.isConnected != o.isConnected) return false;
        if (this.isValidated != o.isValidated) return false;
        if (this.isMetered != o.isMetered) return false;
        if (this.isNotRoaming != o.isNotRoaming) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1; for example, connected and validated only gives 1, then 32,
        // then 992, then 30752, and all four true gives 30784.
        int r = this.isConnected ? 1 : 0;
        r = r * 31 + (this.isValidated ? 1 : 0);
        r = r * 31 + (this.isMetered ? 1 : 0);
        r = r * 31 + (this.isNotRoaming ? 1 : 0);
        return r;
    }

    @Override
    public final String toString() {
        final StringBuilder b = new StringBuilder();
        // The printed label is NetworkState, not the class name.
        b.append("NetworkState(isConnected=").append(this.isConnected);
        b.append(", isValidated=").append(this.isValidated);
        b.append(", isMetered=").append(this.isMetered);
        b.append(", isNotRoaming=").append(this.isNotRoaming);
        b.append(')');
        return b.toString();
    }
}
