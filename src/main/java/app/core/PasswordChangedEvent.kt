/*
 * Auth event whose toString names it PasswordChanged and shows its value.
 */
package app.core

public data class PasswordChangedEvent(public val password: String) : AuthEvent {
    override fun toString(): String = "PasswordChanged(password=$password)"
}
