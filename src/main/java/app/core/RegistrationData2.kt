/*
 * Registration payload that works with both kotlinx and Java serialization, and toString passes
 * the email through toMaskEmail.
 */
package app.core

@kotlinx.serialization.Serializable
data class RegistrationData(
    val email: String,
    val registrationExchangeData: String,
) : java.io.Serializable {
    override fun toString(): String = "RegistrationData(email=${email.toMaskEmail()}, registrationExchangeData=$registrationExchangeData)"
}
