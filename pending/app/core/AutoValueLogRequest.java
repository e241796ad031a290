/*
 * Immutable value type for a log request: seven final fields set by the constructor, with
 * field-by-field equals and hashCode and a LogRequest{...} string form. Only the two long
 * timestamps are primitives; every reference field may be null and is compared and hashed
 * null-safely.
 */
package app.core;

import com.google.android.datatransport.cct.internal.QosTier;

import java.util.List;

public final class AutoValueLogRequest extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final LogClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final List logEvents;
    public final QosTier qosTier;

    /**
     * The list is stored by reference, so later changes made through the caller's reference show
     * up in this request and its equals and hashCode.
     */
    public AutoValueLogRequest(long requestTimeMs, long requestUptimeMs, LogClientInfo clientInfo, Integer logSource, String logSourceName, List logEvents, QosTier qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AutoValueLogRequest)) {
            return false;
        }
        // The instanceof check above excludes null and other types, so this cast cannot fail.
        LogRequestBase logRequestBase = (LogRequestBase) obj;
        if (this.requestTimeMs != ((AutoValueLogRequest) logRequestBase).requestTimeMs) {
            return false;
        }
        AutoValueLogRequest other = (AutoValueLogRequest) logRequestBase;
        if (this.requestUptimeMs != other.requestUptimeMs) {
            return false;
        }
        // Null-safe comparison: two nulls match, one null against a value does not; the same shape
        // repeats for every reference field down to qosTier.
        LogClientInfo clientInfo = this.clientInfo;
        LogClientInfo otherClientInfo = other.clientInfo;
        if (clientInfo == null) {
            if (otherClientInfo != null) {
                return false;
            }
        } else if (!clientInfo.equals(otherClientInfo)) {
            return false;
        }
        Integer logSource = this.logSource;
        Integer otherLogSource = other.logSource;
        if (logSource == null) {
            if (otherLogSource != null) {
                return false;
            }
        } else if (!logSource.equals(otherLogSource)) {
            return false;
        }
        String logSourceName = this.logSourceName;
        String otherLogSourceName = other.logSourceName;
        if (logSourceName == null) {
            if (otherLogSourceName != null) {
                return false;
            }
        } else if (!logSourceName.equals(otherLogSourceName)) {
            return false;
        }
        List logEvents = this.logEvents;
        List otherLogEvents = other.logEvents;
        if (logEvents == null) {
            if (otherLogEvents != null) {
                return false;
            }
        } else if (!logEvents.equals(otherLogEvents)) {
            return false;
        }
        QosTier qosTier = this.qosTier;
        QosTier otherQosTier = other.qosTier;
        return qosTier == null ? otherQosTier == null : qosTier.equals(otherQosTier);
    }

    /**
     * Starts from 1000003 XOR the folded request time, then multiplies by 1000003 and XORs in each
     * further field, with 0 for null. Each long is folded as (int)((v >>> 32) ^ v): requestTimeMs
     * = 5 folds to 5, and 5 ^ 1000003 = 1000006 before the first multiply. The qosTier term is
     * XORed without a trailing multiply.
     */
    @Override
    public final int hashCode() {
        long requestTimeMs = this.requestTimeMs;
        long requestUptimeMs = this.requestUptimeMs;
        int hash = (((((int) ((requestTimeMs >>> 32) ^ requestTimeMs)) ^ 1000003) * 1000003) ^ ((int) ((requestUptimeMs >>> 32) ^ requestUptimeMs))) * 1000003;
        LogClientInfo clientInfo = this.clientInfo;
        int hash2 = (hash ^ (clientInfo == null ? 0 : clientInfo.hashCode())) * 1000003;
        Integer logSource = this.logSource;
        int hash3 = (hash2 ^ (logSource == null ? 0 : logSource.hashCode())) * 1000003;
        String logSourceName = this.logSourceName;
        int hash4 = (hash3 ^ (logSourceName == null ? 0 : logSourceName.hashCode())) * 1000003;
        List logEvents = this.logEvents;
        int hash5 = (hash4 ^ (logEvents == null ? 0 : logEvents.hashCode())) * 1000003;
        QosTier qosTier = this.qosTier;
        return hash5 ^ (qosTier != null ? qosTier.hashCode() : 0);
    }

    /**
     * Concatenates all seven fields in declaration order; string concatenation prints null fields
     * as null.
     */
    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + this.qosTier + "}";
    }
}
