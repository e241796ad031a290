/*
 * An AuthEvent data class that carries an email and a password.
 */
package app.core

public data class SignInClicked(
    public val email: String,
    public val password: String,
) : AuthEvent
