/*
 * The backtick name contains a dollar sign, so its JVM class name is LicenseData$Type; it lists
 * two activation info kinds.
 */
package com.dorrarex.platform.components.licensing.domain.models.licensing

public enum class `LicenseData$Type` {
    Activation1Info,
    Activation2Info
}
