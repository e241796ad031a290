/*
 * Maps each of two authentication factors to a fixed name string; @JvmField exposes that name to
 * Java as a plain field.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class AuthFactor(@JvmField public val authFactorName: String) {
    PHONE(authFactorName = "Phone"),
    OTP_GENERATOR(authFactorName = "OtpGenerator");

    internal companion object
}
