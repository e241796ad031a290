package app.core

/** The answer to a request for a portal sign-in token. */
sealed interface PortalTokenResult

/** A token and the portal URL to open with it. */
data class PortalTokenSuccess(val token: String, val url: String) : PortalTokenResult

/** No token: the network could not be reached. */
data object PortalNoToken : PortalTokenResult

/** No token: the account client refused, with this code. */
data class PortalTokenError(val code: Int) : PortalTokenResult
