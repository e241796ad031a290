/*
 * A value record for one logged event: wall-clock and uptime times, an optional code, a source
 * extension given both as bytes and as a JSON string, a timezone offset and connection details.
 * equals and hashCode cover the same seven fields, treat null references as matching null and
 * compare the byte array by content, so the two stay consistent.
 */
package app.core;

import java.util.Arrays;

public final class LogEvent extends EventRecord {
    public final long timestampMs;
    public final Integer code;
    public final long uptimeMs;
    public final byte[] rawSourceExtension;
    public final String rawSourceExtensionJsonProto3;
    public final long timezoneOffsetSec;
    public final ConnectionInfo clientInfo;

    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, ConnectionInfo networkInfo) {
        this.timestampMs = eventTimeMs;
        this.code = eventCode;
        this.uptimeMs = eventUptimeMs;
        this.rawSourceExtension = sourceExtension;
        this.rawSourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSec = timezoneOffsetSeconds;
        this.clientInfo = networkInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogEvent) {
            EventRecord record = (EventRecord) obj;
            LogEvent other = (LogEvent) record;
            // Every field must match. code, the JSON string and clientInfo may be null on both
            // sides and still match, and the bytes go through Arrays.equals, which also treats two
            // null arrays as equal.
            if (this.timestampMs == other.timestampMs
                    && (this.code == null ? other.code == null : this.code.equals(other.code))
                    && this.uptimeMs == other.uptimeMs
                    && Arrays.equals(this.rawSourceExtension, record instanceof LogEvent ? ((LogEvent) record).rawSourceExtension : other.rawSourceExtension)
                    && (this.rawSourceExtensionJsonProto3 == null ? other.rawSourceExtensionJsonProto3 == null : this.rawSourceExtensionJsonProto3.equals(other.rawSourceExtensionJsonProto3))
                    && this.timezoneOffsetSec == other.timezoneOffsetSec
                    && (this.clientInfo == null ? other.clientInfo == null : this.clientInfo.equals(other.clientInfo))) {
                return z;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.timestampMs;
        // Each long is folded to an int by xoring its halves, as Long.hashCode does. For a
        // timestampMs of 0x100000002 that gives 2 ^ 1 = 3, which is xored with 1000003 and
        // multiplied by 1000003 before the next field is mixed in.
        int hashCode = ((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003 ^ (this.code == null ? 0 : this.code.hashCode())) * 1000003;
        long j2 = this.uptimeMs;
        int hashCode2 = ((hashCode ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003 ^ Arrays.hashCode(this.rawSourceExtension)) * 1000003;
        int hashCode3 = (hashCode2 ^ (this.rawSourceExtensionJsonProto3 == null ? 0 : this.rawSourceExtensionJsonProto3.hashCode())) * 1000003;
        long j3 = this.timezoneOffsetSec;
        // clientInfo contributes 0 when null, as code and the JSON string do above.
        return (hashCode3 ^ ((int) (j3 ^ (j3 >>> 32)))) * 1000003 ^ (this.clientInfo != null ? this.clientInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LogEvent{eventTimeMs=" + this.timestampMs + ", eventCode=" + this.code + ", eventUptimeMs=" + this.uptimeMs + ", sourceExtension=" + Arrays.toString(this.rawSourceExtension) + ", sourceExtensionJsonProto3=" + this.rawSourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSec + ", networkConnectionInfo=" + this.clientInfo + "}";
    }
}
