package com.dorrarex.platform.wrappers.myk.core.models

/**
 * Explicit ints, not ordinals, carry each type, so entries can be reordered safely.
 */
enum class MykLicenseTypeNative(val licenseType: Int) {
    /** License with 1-key activation flow */
    Activation1Key(0),

    /** License with 2-ticket activation flow */
    Activation2Ticket(1),

    /** License with activation code flow */
    ActivationCode(2),

    /** Mobile activation **/
    MobileActivationInfo(3)
}
