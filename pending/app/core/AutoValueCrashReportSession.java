/*
 * Immutable value type for a crash-report session: eleven final fields set once by the
 * constructor, value-based equals and hashCode over all of them, a Session{...} string form, and
 * toBuilder to copy the values back into a mutable SessionBuilder. generator, identifier and app
 * are dereferenced without null checks in equals and hashCode, so they must be non-null; endedAt,
 * user, os, device and events may be null.
 */
package app.core;

public final class AutoValueCrashReportSession extends CrashReportSession {

    public final String generator;

    public final String identifier;

    public final long startedAt;

    /**
     * Boxed, so it may be null; equals and hashCode treat null as a distinct value that matches
     * only another null.
     */
    public final Long endedAt;

    public final boolean crashed;

    public final SessionApplication app;

    public final SessionUser user;

    public final SessionOperatingSystem os;

    public final SessionDevice device;

    public final UnmodifiableListWrapper events;

    public final int generatorType;

    public AutoValueCrashReportSession(String generator,
                                       String identifier,
                                       long startedAt,
                                       Long endedAt,
                                       boolean crashed,
                                       SessionApplication app,
                                       SessionUser user,
                                       SessionOperatingSystem os,
                                       SessionDevice device,
                                       UnmodifiableListWrapper events,
                                       int generatorType) {
        this.generator = generator;
        this.identifier = identifier;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.os = os;
        this.device = device;
        this.events = events;
        this.generatorType = generatorType;
    }

    @Override
    public final SessionBuilder toBuilder() {
        // Fields are copied by reference, so the builder shares the same app, user, os, device and
        // events objects; generatorType is boxed with Integer.valueOf for the builder's field.
        SessionBuilder builder = new SessionBuilder();
        builder.generator = this.generator;
        builder.identifier = this.identifier;
        builder.startedAt = this.startedAt;
        builder.endedAt = this.endedAt;
        builder.crashed = this.crashed;
        builder.app = this.app;
        builder.user = this.user;
        builder.os = this.os;
        builder.device = this.device;
        builder.events = this.events;
        builder.generatorType = Integer.valueOf(this.generatorType);
        return builder;
    }

    /**
     * Compares fields in declaration order and returns false at the first difference; two nulls in
     * a nullable field count as equal, and generatorType is compared last.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof also rejects null, so obj is non-null past this point.
        if (!(obj instanceof AutoValueCrashReportSession)) {
            return false;
        }
        CrashReportSession session = (CrashReportSession) obj;
        if (!this.generator.equals(((AutoValueCrashReportSession) session).generator)) {
            return false;
        }
        AutoValueCrashReportSession other = (AutoValueCrashReportSession) session;
        if (!this.identifier.equals(other.identifier) || this.startedAt != other.startedAt) {
            return false;
        }
        Long endedAt = this.endedAt;
        Long otherEndedAt = other.endedAt;
        if (endedAt == null) {
            if (otherEndedAt != null) {
                return false;
            }
        } else if (!endedAt.equals(otherEndedAt)) {
            return false;
        }
        if (this.crashed != other.crashed || !this.app.equals(other.app)) {
            return false;
        }
        SessionUser user = this.user;
        SessionUser otherUser = other.user;
        if (user == null) {
            if (otherUser != null) {
                return false;
            }
        } else if (!user.equals(otherUser)) {
            return false;
        }
        SessionOperatingSystem os = this.os;
        SessionOperatingSystem otherOs = other.os;
        if (os == null) {
            if (otherOs != null) {
                return false;
            }
        } else if (!os.equals(otherOs)) {
            return false;
        }
        SessionDevice device = this.device;
        SessionDevice otherDevice = other.device;
        if (device == null) {
            if (otherDevice != null) {
                return false;
            }
        } else if (!device.equals(otherDevice)) {
            return false;
        }
        UnmodifiableListWrapper events = this.events;
        UnmodifiableListWrapper otherEvents = other.events;
        if (events == null) {
            if (otherEvents != null) {
                return false;
            }
        } else if (!events.items.equals(otherEvents)) {
            return false;
        }
        return this.generatorType == other.generatorType;
    }

    /**
     * Starts from 1000003 XOR the generator hash, then for each further field multiplies by
     * 1000003 and XORs in its hash, with 0 for null. startedAt is folded to int by XORing its high
     * and low halves: 0x1_0000_0002 gives 2 ^ 1 = 3. crashed contributes 1231 or 1237, the same
     * values Boolean.hashCode uses.
     */
    @Override
    public final int hashCode() {
        int hash = (((this.generator.hashCode() ^ 1000003) * 1000003) ^ this.identifier.hashCode()) * 1000003;
        long startedAt = this.startedAt;
        int hash2 = (hash ^ ((int) (startedAt ^ (startedAt >>> 32)))) * 1000003;
        Long endedAt = this.endedAt;
        int hash3 = (((((hash2 ^ (endedAt == null ? 0 : endedAt.hashCode())) * 1000003) ^ (this.crashed ? 1231 : 1237)) * 1000003) ^ this.app.hashCode()) * 1000003;
        SessionUser user = this.user;
        int hash4 = (hash3 ^ (user == null ? 0 : user.hashCode())) * 1000003;
        SessionOperatingSystem os = this.os;
        int hash5 = (hash4 ^ (os == null ? 0 : os.hashCode())) * 1000003;
        SessionDevice device = this.device;
        int hash6 = (hash5 ^ (device == null ? 0 : device.hashCode())) * 1000003;
        UnmodifiableListWrapper events = this.events;
        // generatorType is XORed in last, with no trailing multiply.
        return ((hash6 ^ (events != null ? events.items.hashCode() : 0)) * 1000003) ^ this.generatorType;
    }

    /**
     * Produces Session{field=value, ...} in declaration order; StringBuilder.append prints null
     * fields as null, and generatorType with the closing brace goes through
     * StringBuilderUtils.appendAndClose, whose result is returned.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Session{generator=");
        builder.append(this.generator);
        builder.append(", identifier=");
        builder.append(this.identifier);
        builder.append(", startedAt=");
        builder.append(this.startedAt);
        builder.append(", endedAt=");
        builder.append(this.endedAt);
        builder.append(", crashed=");
        builder.append(this.crashed);
        builder.append(", app=");
        builder.append(this.app);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(", os=");
        builder.append(this.os);
        builder.append(", device=");
        builder.append(this.device);
        builder.append(", events=");
        builder.append(this.events);
        builder.append(", generatorType=");
        return StringBuilderUtils.appendAndClose(builder, this.generatorType, "}");
    }
}
