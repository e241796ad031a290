/*
 * Data class wrapping a single LicenseResultCode, with value equality and copy.
 */
package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode

public data class LicenseDeactivateResult(public val resultCode: LicenseResultCode)
