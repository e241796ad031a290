/*
 * Immutable value holding an OS platform code, version strings and a jailbroken flag. equals,
 * hashCode and toString all cover the same four fields, so two instances built from equal values
 * compare equal and hash alike.
 */
package app.core;

public final class OperatingSystem extends OperatingSystemBase {
    public final int platform;

    public final String version;

    public final String buildVersion;

    public final boolean jailbroken;

    public OperatingSystem(int platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OperatingSystem)) {
            return false;
        }
        OperatingSystemBase other = (OperatingSystemBase) obj;
        // version and buildVersion are compared with equals, so both must be non-null; a null
        // there throws NullPointerException here and in hashCode.
        return this.platform == ((OperatingSystem) other).platform &&
                this.version.equals(((OperatingSystem) other).version) &&
                this.buildVersion.equals(((OperatingSystem) other).buildVersion) &&
                this.jailbroken == ((OperatingSystem) other).jailbroken;
    }

    @Override
    public final int hashCode() {
        // Folds in each field by XOR and then multiplication by 1000003; the flag adds 1231 or
        // 1237, the same values Boolean.hashCode uses.
        return (((((this.platform ^ 1000003) * 1000003) ^
                this.version.hashCode()) * 1000003) ^
                this.buildVersion.hashCode()) * 1000003 ^ (this.jailbroken ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("OperatingSystem{platform=").append(this.platform)
                .append(", version=").append(this.version).append(", buildVersion=").append(this.buildVersion)
                .append(", jailbroken="), this.jailbroken, "}");
    }
}
