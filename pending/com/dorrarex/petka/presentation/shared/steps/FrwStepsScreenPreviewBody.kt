/*
 * Function object of arity two that wraps a preview screen, chosen by screenIndex, in UiKitTheme.
 * It then stores a fresh copy of itself in the scope returned by composerImpl.s(). That copy
 * carries the updated changed value, so the next run starts from the value this run computed.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlin.jvm.internal.Lambda
import app.core.as7
import app.core.ca1

internal class FrwStepsScreenPreviewBody(private val screenIndex: Int, private val changed: Int) :
    Lambda<Unit>(2),
    (d, Int) -> Unit {

    override fun invoke(composer: d, force: Int) {
        val index = screenIndex
        // changed is OR-ed with 1 before as7.a; for example, changed 0 becomes 1 and changed 6
        // becomes 7.
        val updatedChanged = as7.a(changed or 1)
        val steps = frwSteps
        val composerImpl = composer as e
        composerImpl.a0(-565541847)
        // When bits 0xe are all clear, the result of composerImpl.e(index) adds 4 or 2; for
        // example, updatedChanged 1 becomes 5 or 3.
        val dirty = if (updatedChanged and 0xe == 0) {
            (if (composerImpl.e(index)) 4 else 2) or updatedChanged
        } else {
            updatedChanged
        }
        if (dirty and 0xb == 2 && composerImpl.y()) {
            composerImpl.S()
        } else {
            // ca1.b wraps FrwStepsScreenPreviewContent(index) under key 2067759154, and UiKitTheme
            // receives it as its fourth argument together with 3072 and 7.
            UiKitTheme(
                null, null, false,
                ca1.b(composerImpl, 2067759154, true, FrwStepsScreenPreviewContent(index)),
                composerImpl, 3072, 7,
            )
        }
        // Register this block to run again on recomposition
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d_2 = FrwStepsScreenPreviewBody(index, updatedChanged)
        }
    }
}
