// Stand-in for the hCaptcha Android SDK (not served by any registry): the members this app calls, plain.
package com.hcaptcha.sdk

/** What the challenge is shown with: the site key, the look and the size. */
class HCaptchaConfig private constructor(
    val siteKey: String,
    val diagnosticLog: Boolean,
    val theme: HCaptchaTheme,
    val orientation: HCaptchaOrientation,
    val size: HCaptchaSize,
    val hideDialog: Boolean,
) {
    class Builder {
        private var siteKey: String = ""
        private var diagnosticLog = false
        private var theme = HCaptchaTheme.LIGHT
        private var orientation = HCaptchaOrientation.PORTRAIT
        private var size = HCaptchaSize.NORMAL
        private var hideDialog = false

        fun siteKey(siteKey: String) = apply { this.siteKey = siteKey }
        fun diagnosticLog(diagnosticLog: Boolean) = apply { this.diagnosticLog = diagnosticLog }
        fun theme(theme: HCaptchaTheme) = apply { this.theme = theme }
        fun orientation(orientation: HCaptchaOrientation) = apply { this.orientation = orientation }
        fun size(size: HCaptchaSize) = apply { this.size = size }
        fun hideDialog(hideDialog: Boolean) = apply { this.hideDialog = hideDialog }

        fun build(): HCaptchaConfig {
            require(siteKey.isNotEmpty()) { "siteKey is required" }
            return HCaptchaConfig(siteKey, diagnosticLog, theme, orientation, size, hideDialog)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

enum class HCaptchaTheme { LIGHT, DARK, CONTRAST }

enum class HCaptchaOrientation { PORTRAIT, LANDSCAPE }

enum class HCaptchaSize { NORMAL, INVISIBLE, COMPACT }

enum class HCaptchaEvent { Opened, Loaded }

/** Why a challenge ended without a token. */
enum class HCaptchaError {
    NETWORK_ERROR, INVALID_DATA, CHALLENGE_ERROR, INTERNAL_ERROR, SESSION_TIMEOUT, TOKEN_TIMEOUT,
    CHALLENGE_CLOSED, RATE_LIMITED, INVALID_CUSTOM_THEME, INSECURE_HTTP_REQUEST_ERROR, ERROR,
}

/** A challenge that ended without a token; Java and Kotlin callers read [hCaptchaError] (getHCaptchaError()). */
class HCaptchaException(val hCaptchaError: HCaptchaError, val hCaptchaMessage: String? = null) : Exception(hCaptchaMessage ?: hCaptchaError.name)

/** How a challenge went: a token to send to the server, a failure, or an event on the way. */
sealed class HCaptchaResponse {
    data class Success(val token: String) : HCaptchaResponse()
    data class Failure(val error: HCaptchaError) : HCaptchaResponse()
    data class Event(val event: HCaptchaEvent) : HCaptchaResponse()
}
