/*
 * An auth event reporting a forgot-password click with an email.
 */
package app.core

data class ForgotPasswordClicked(
    val email: String,
): AuthEvent
