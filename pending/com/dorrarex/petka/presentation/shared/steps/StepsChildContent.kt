/*
 * Renders the held ComposableScreen through its Render method, with w.c as the first argument. A
 * null screen produces no output.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import kotlin.jvm.internal.Lambda
import app.core.ComposableScreen

internal class StepsChildContent(private val composeComponent: ComposableScreen?) :
    Lambda<Unit>(2),
    (d, Int) -> Unit {

    override fun invoke(composer: d, changed: Int) {
        // Nothing changed and the composer may skip this group
        if (changed and 0xb == 2) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        // The ?. operator skips Render when composeComponent is null; 70 is passed unchanged as
        // Render's last argument.
        composeComponent?.Render(w.c, composer, 70)
    }
}
