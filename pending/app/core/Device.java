/*
 * Immutable value record of six device readings, with equals, hashCode and toString built from all
 * six fields. equals and hashCode read the same fields, so equal devices always hash alike and can
 * serve as map keys.
 */
package app.core;

public final class Device extends DeviceInfoBase {
    /**
     * Boxed, so it may be null. equals treats two nulls as equal, and hashCode maps null to 0.
     */
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final long diskUsed;
    public final int orientation;
    public final boolean proximityOn;
    public final long ramUsed;

    /**
     * Arguments arrive in a different order than the fields are declared. ramUsed and diskUsed are
     * both long, so a call that swaps them still compiles.
     */
    public Device(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Device)) {
            return false;
        }
        DeviceInfoBase deviceInfoBase = (DeviceInfoBase) obj;
        Double level = this.batteryLevel;
        // A null level matches only null. Otherwise Double.equals is used, so 0.0 and -0.0 differ
        // while NaN equals NaN.
        if (level != null ? level.equals(((Device) deviceInfoBase).batteryLevel) : ((Device) deviceInfoBase).batteryLevel == null) {
            if (this.batteryVelocity == ((Device) deviceInfoBase).batteryVelocity && this.proximityOn == ((Device) deviceInfoBase).proximityOn && this.orientation == ((Device) deviceInfoBase).orientation && this.ramUsed == ((Device) deviceInfoBase).ramUsed && this.diskUsed == ((Device) deviceInfoBase).diskUsed) {
                return true;
            }
        }
        return false;
    }

    /**
     * Folds each field in the order equals checks them: it XORs the field in, then multiplies by
     * 1000003, with int overflow wrapping silently. Booleans become 1231 or 1237, as in
     * Boolean.hashCode, and each long folds its high half onto its low half, as in Long.hashCode.
     */
    @Override
    public int hashCode() {
        Double level = this.batteryLevel;
        int hash = ((((((level == null ? 0 : level.hashCode()) ^ 1000003) * 1000003) ^ this.batteryVelocity) * 1000003) ^ (this.proximityOn ? 1231 : 1237)) * 1000003;
        int orient = this.orientation;
        long ram = this.ramUsed;
        long disk = this.diskUsed;
        return (((hash ^ orient) * 1000003) ^ ((int) (ram ^ (ram >>> 32)))) * 1000003 ^ ((int) (disk ^ (disk >>> 32)));
    }

    /**
     * Gives text such as Device{batteryLevel=null, batteryVelocity=0, proximityOn=false,
     * orientation=0, ramUsed=0, diskUsed=0}. The disk value and the closing brace are handed to
     * StringBuilderUtils.finish.
     */
    @Override
    public String toString() {
        Double level = this.batteryLevel;
        int velocity = this.batteryVelocity;
        boolean proximity = this.proximityOn;
        int orient = this.orientation;
        long ram = this.ramUsed;
        long disk = this.diskUsed;
        StringBuilder sb = new StringBuilder();
        sb.append("Device{batteryLevel=");
        sb.append(level);
        sb.append(", batteryVelocity=");
        sb.append(velocity);
        sb.append(", proximityOn=");
        sb.append(proximity);
        sb.append(", orientation=");
        sb.append(orient);
        sb.append(", ramUsed=");
        sb.append(ram);
        sb.append(", diskUsed=");
        return StringBuilderUtils.finish(sb, disk, "}");
    }
}
