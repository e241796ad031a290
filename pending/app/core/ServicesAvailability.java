/*
 * Value type holding two flags, whether location and bluetooth are enabled, with equality, hashing
 * and text built from both. Besides the plain constructor, a second one takes a bit mask of the
 * fields that were present and refuses to build when either field is missing. The companion is
 * created once when the class loads.
 */
package app.core;

@SerializableMarker
public final class ServicesAvailability implements PermissionState2 {
    public static final ServicesAvailabilityCompanion Companion;
    public final boolean isLocationEnabled;
    public final boolean isBluetoothEnabled;

    static {
        Companion = new ServicesAvailabilityCompanion();
    }

    public ServicesAvailability(int seenFields, final boolean isLocationEnabled, final boolean isBluetoothEnabled) {
        super();
        // Bits 0 and 1 of seenFields must both be set. Example: seenFields 1 gives 1 & 3 = 1, not
        // 3, so the missing-fields helper is called. If that helper returns, throw null raises
        // NullPointerException, so an incomplete mask never yields an object. Higher bits are
        // ignored, so 7 passes.
        if (3 != (seenFields & 0x3)) {
            SerializationErrors.throwMissingFields(seenFields, 3, ServicesAvailabilitySerializer.descriptor);
            throw null;
        }
        this.isLocationEnabled = isLocationEnabled;
        this.isBluetoothEnabled = isBluetoothEnabled;
    }

    public ServicesAvailability(final boolean isLocationEnabled, final boolean isBluetoothEnabled) {
        super();
        this.isLocationEnabled = isLocationEnabled;
        this.isBluetoothEnabled = isBluetoothEnabled;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServicesAvailability)) {
            return false;
        }
        final ServicesAvailability servicesAvailability = (ServicesAvailability)o;
        return this.isLocationEnabled == servicesAvailability.isLocationEnabled && this.isBluetoothEnabled == servicesAvailability.isBluetoothEnabled;
    }

    @Override
    public int hashCode() {
        // Combines both flags so that objects equal under equals hash alike. Example: true and
        // false give 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.isLocationEnabled) * 31 + Boolean.hashCode(this.isBluetoothEnabled);
    }

    @Override
    public String toString() {
        return "NoServices(isLocationEnabled=" + this.isLocationEnabled + ", isBluetoothEnabled=" + this.isBluetoothEnabled + ")";
    }
}
