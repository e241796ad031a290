/*
 * Value pairing a required user agent with a list of used dates. Equality, hash and text all
 * derive from both fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult {
    public final String userAgent;
    public final List usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // Only userAgent is null-checked; usedDates is stored as given, and equals and hashCode
        // dereference it.
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof HeartBeatResult)) {
            return false;
        }
        HeartBeatResult result = (HeartBeatResult) object;
        String str = result.userAgent;
        return (this.userAgent.equals(str) && this.usedDates.equals(result.usedDates)) ? true : false;
    }

    public final int hashCode() {
        // The hash is (userAgent hash XOR 1000003) times 1000003, then XOR the dates' hash.
        return this.usedDates.hashCode() ^ (1000003 * (this.userAgent.hashCode() ^ 1000003));
    }

    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
