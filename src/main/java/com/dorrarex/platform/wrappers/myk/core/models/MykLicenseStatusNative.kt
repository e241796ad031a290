package com.dorrarex.platform.wrappers.myk.core.models

/**
 * Codes are explicit ints, not ordinals, so reordering entries keeps each value.
 */
enum class MykLicenseStatusNative(val licenseStatus: Int) {
    /**
     * License is active
     */
    Active(0),

    /**
     * License is reserved
     */
    Reserved(1),

    /**
     * License has some activation error
     */
    ActivationError(2)
}
