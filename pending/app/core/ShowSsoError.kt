/*
 * Carries an SSO error event made of a provider type, an error type and a flag for showing a
 * learn-more button. Equality, hashing and toString all cover those three values.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType

class ShowSsoError(
    val providerType: ProviderType,
    val uisErrorType: UisErrorType,
    val showLearnMoreButton: Boolean,
) : Listener {

    /**
     * Two instances are equal only when all three properties match; the order of the checks does
     * not affect the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShowSsoError) {
            return false
        }
        if (uisErrorType != other.uisErrorType) {
            return false
        }
        if (providerType != other.providerType) {
            return false
        }
        return showLearnMoreButton == other.showLearnMoreButton
    }

    override fun hashCode(): Int {
        // Hashes the same three properties that equals compares, each folded in with a factor of
        // 31, so equal instances get equal hashes.
        var result = uisErrorType.hashCode()
        result = result * 31 + providerType.hashCode()
        result = result * 31 + showLearnMoreButton.hashCode()
        return result
    }

    override fun toString(): String =
        "ShowSsoError(uisErrorType=$uisErrorType, providerType=$providerType, showLearnMoreButton=$showLearnMoreButton)"
}
