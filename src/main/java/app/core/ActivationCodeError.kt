/*
 * License result for a failed activation code, where toString shows only the result code.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.ActivationCodeInfoResult

data class ActivationCodeError internal constructor(
	internal val resultCode: ActivationCodeInfoResult.ResultCode,
) : LicenseResult {
	override fun toString(): String = "Error(resultCode=$resultCode)"
}
