/*
 * Auth event carrying a token; toString labels it HCaptchaSuccessReceived and includes the token.
 */
package app.core

internal data class HCaptchaSuccess(val token: String) : AuthEvent {
    override fun toString(): String = "HCaptchaSuccessReceived(token=$token)"
}
