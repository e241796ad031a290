package app.core

import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType

/** Why the UIS refused, and the HTTP status it answered with (null when there was no answer). */
data class UisAuthError(val type: UisErrorType, val status: Int?)
