/*
 * Sign-up error value that carries the email string it concerns.
 */
package app.core

data class EmailAlreadyExists(val email: String) : SignUpError
