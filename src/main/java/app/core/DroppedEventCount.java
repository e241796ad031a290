/*
 * Holds how many log events were dropped and the LogEventDropped reason for them, both fixed at
 * construction.
 */
package app.core;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DroppedEventCount {
    public final long count;
    public final LogEventDropped.Reason reason;

    static {
        LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
    }

    public DroppedEventCount(long count, LogEventDropped.Reason reason) {
        this.count = count;
        this.reason = reason;
    }
}
