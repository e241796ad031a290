/*
 * Serializable AutoLoginAction2 carrying registration data, printed as Rss(registrationData=...).
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
internal data class RssAutoLoginType(
    val registrationData: RegistrationData,
) : AutoLoginAction2 {
    override fun toString(): String {
        return "Rss(registrationData=$registrationData)"
    }
}
