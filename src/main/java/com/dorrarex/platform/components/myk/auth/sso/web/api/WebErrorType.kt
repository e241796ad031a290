/*
 * Error kinds carried in results reported by the web login flow.
 */
package com.dorrarex.platform.components.myk.auth.sso.web.api

enum class WebErrorType {
    Canceled,
    InvalidState,
    BrowsersNotFound,
    Other,
}
