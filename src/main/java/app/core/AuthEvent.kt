package app.core

/** What the sign-in screen tells its store. */
interface AuthEvent

data object HelpClicked : AuthEvent

data object SignUpViaEmailClicked : AuthEvent

data object QrScanClicked : AuthEvent

data object BackPressed : AuthEvent

data class PasswordFocusEvent(val focused: Boolean) : AuthEvent

data class PasswordVisibilityChanged(val visible: Boolean) : AuthEvent

/** The captcha was closed without an answer. */
data object CaptchaClosed : AuthEvent
