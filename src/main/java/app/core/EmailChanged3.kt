/*
 * Password action carrying an email string, equal whenever the emails match.
 */
package app.core

internal data class EmailChanged3(val email: String) : PasswordAction
