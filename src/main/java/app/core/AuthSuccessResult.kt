/*
 * Auth event that carries a UisToken on success; toString prints it as Success(uisToken=...).
 */
package app.core

data class AuthSuccessResult(
    val uisToken: UisToken,
) : AuthEvent {
    override fun toString(): String = "Success(uisToken=$uisToken)"
}
