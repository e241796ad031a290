/*
 * A SecretCodeAction carrying lastCode; data-class equality and hashing compare only that string.
 */
package app.core

data class CheckCode(
    val lastCode: String
) : SecretCodeAction {
}
