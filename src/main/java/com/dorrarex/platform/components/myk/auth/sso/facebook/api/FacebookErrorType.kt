/*
 * Distinguishes a cancelled Facebook sign-in from any other failure.
 */
package com.dorrarex.platform.components.myk.auth.sso.facebook.api

enum class FacebookErrorType {
    Canceled, Other
}
