/*
 * Carries a native low-level result, an anonymous user id and a masked owner email; toString
 * prints all three as Error.
 */
package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

data class ErrorResult3(
    val lowLevelResult: ResultNative,
    internal val anonymousUserId: String,
    val licenseOwnerMaskedEmail: String
): BaseResult() {

    override fun toString(): String =
        "Error(lowLevelResult=$lowLevelResult, anonymousUserId=$anonymousUserId, " +
            "licenseOwnerMaskedEmail=$licenseOwnerMaskedEmail)"
}
