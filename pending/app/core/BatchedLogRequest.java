/*
 * Wraps a list of log requests as one batch, with equality and hashing taken from the list's
 * contents.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends LogRequestBatch {

    public final List logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        // The caller's list is kept by reference, so later edits to it change this request's
        // equals and hashCode.
        this.logRequests = logRequests;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BatchedLogRequest) {
            BatchedLogRequest that = (BatchedLogRequest) o;
            return logRequests.equals(that.logRequests);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal hashes here, keeping hashCode consistent with equals.
        return (logRequests.hashCode() ^ 1000003);
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + logRequests + "}";
    }
}
