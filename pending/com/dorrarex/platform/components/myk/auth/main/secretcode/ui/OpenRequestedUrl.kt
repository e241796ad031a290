/*
 * Asks urlInteractor for a URL and opens it through urlLauncher only when the success value is a
 * UrlSuccessResult.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

import app.core.UrlSuccessResult
import app.core.UrlType

internal suspend fun SecretCodeExecutor.openRequestedUrl() {
    urlInteractor.requestUrl(UrlType).onSuccess {
        when (it) {
            is UrlSuccessResult -> urlLauncher.openUrl(it.url)
            else -> Unit
        }
    }
}
