/*
 * Immutable pair of integers, count and type, built through a constructor that takes a seen-fields
 * mask and rejects a mask missing either field, with value-based equality, hashing and string
 * form.
 */
package app.core;

@SerializableMarker
public final class LicenseObjectDto {
    public static final LicenseObjectDtoCompanion Companion = new LicenseObjectDtoCompanion();
    public final int count;
    public final int type;

    /**
     * The first argument is the mask; i2 becomes count and i3 becomes type.
     */
    public LicenseObjectDto(int i, int i2, int i3) {
        // Both fields are required: the first two bits of the seen mask must be set.
        if (3 != (i & 3)) {
            SerialUtils.throwMissingFields(i, 3, LicenseObjectDtoSerializer.descriptor);
            // If throwMissingFields returns, throw null raises a NullPointerException, so
            // construction with a missing field never completes.
            throw null;
        }
        this.count = i2;
        this.type = i3;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LicenseObjectDto)) {
            return false;
        }
        LicenseObjectDto licenseObjectDto = (LicenseObjectDto) other;
        if (this.count != licenseObjectDto.count) {
            return false;
        }
        return this.type == licenseObjectDto.type;
    }

    public final int hashCode() {
        // Gives 31 * count + type; for example, count 2 and type 5 hash to 67.
        return Integer.hashCode(this.type) + (Integer.hashCode(this.count) * 31);
    }

    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("LicenseObjectDto(count=").append(this.count).append(", type="), this.type, ")");
    }
}
