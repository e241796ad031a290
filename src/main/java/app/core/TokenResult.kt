package app.core

/** How a request for a UIS token ended: the token, or the UIS's error. */
sealed interface TokenResult

/** The UIS refused; [error] says why. */
data class AuthFailure(val error: UisAuthError) : TokenResult
