/*
 * Google sign-in error kinds; the launcher maps credential exceptions onto these values.
 */
package com.dorrarex.platform.components.myk.auth.sso.google.api

enum class GoogleErrorType {
    NotStarted, Canceled, Other
}
