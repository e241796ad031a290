/*
 * Password action whose toString names it PasswordChanged and shows its value.
 */
package app.core

public data class PasswordChangedAction(public val password: String) : PasswordAction {
    override fun toString(): String = "PasswordChanged(password=$password)"
}
