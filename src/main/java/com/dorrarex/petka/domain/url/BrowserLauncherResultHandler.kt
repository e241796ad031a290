/*
 * Adapts a callback into an (ActivityResult) -> Unit object that forwards each result unchanged.
 */
package com.dorrarex.petka.domain.url

import androidx.activity.result.ActivityResult

internal class BrowserLauncherResultHandler(
    private val onResult: (ActivityResult) -> Unit
) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) = onResult(it)
}
