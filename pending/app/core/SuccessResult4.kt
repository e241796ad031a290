/*
 * Success case of TokenResult, wrapping a Token and printed as Success.
 */
package app.core

internal data class SuccessResult4(val token: Token) : TokenResult {
    override fun toString(): String = "Success(token=$token)"
}
