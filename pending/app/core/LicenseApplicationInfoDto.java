/*
 * Immutable pair of integer ids with value equality, built by a constructor that checks a bitmask
 * of which fields were present.
 */
package app.core;

@SerializableMarker
public final class LicenseApplicationInfoDto {
    public static final LicenseDtoCompanion Companion = new LicenseDtoCompanion();

    public final int applicationId;
    public final int productId;

    /**
     * Mask 3 needs both low bits of seenFields to be set. Values 3 or 7 pass, while 1 or 2 go to
     * SerialUtils.throwMissingFieldException with the descriptor.
     */
    public LicenseApplicationInfoDto(int seenFields, int applicationId, int productId) {
        // Both fields must be present in the serialized form.
        if (3 != (seenFields & 3)) {
            SerialUtils.throwMissingFieldException(seenFields, 3, LicenseDtoDescriptor.descriptor);
            throw null;
        }
        this.applicationId = applicationId;
        this.productId = productId;
    }

    @Override
    public boolean equals(Object other) {
        // Returns true for the same object and false for other types; otherwise both ids must
        // match.
        if (this != other) {
            if (other instanceof LicenseApplicationInfoDto) {
                LicenseApplicationInfoDto licenseApplicationInfoDto = (LicenseApplicationInfoDto) other;
                if (this.applicationId != licenseApplicationInfoDto.applicationId) {
                    return false;
                }
                return this.productId == licenseApplicationInfoDto.productId;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the ids as 31 * applicationId + productId; for example, ids 1 and 2 give 33.
        return Integer.hashCode(this.applicationId) * 31 + Integer.hashCode(this.productId);
    }

    @Override
    public String toString() {
        return "LicenseApplicationInfoDto(applicationId=" + this.applicationId + ", productId=" + this.productId + ")";
    }
}
