/*
 * Renewal action carrying a WebView SSL error together with its handler.
 */
package app.core

import android.net.http.SslError
import android.webkit.SslErrorHandler

data class HandleRenewalSslError(
    val handler: SslErrorHandler,
    val error: SslError
) : RenewalAction
