/*
 * Holds the log tag for the SSO sign-up executor's lines.
 */
package app.core

object LoggingTags {
    const val SSO_SIGN_UP = "MykSsoSignUpExecutor"
}
