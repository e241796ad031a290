/*
 * Two-argument function object holding a modifier and a changed value. Its tmp0Rcvr field starts
 * null, and its invoke throws NullPointerException on every call without reading any field.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.runtime.d
import kotlin.jvm.internal.Lambda
import app.core.StepsPreviewComponentScreen
import app.core.vl5

internal class StepsPreviewComponentScreenRender(
    screen: StepsPreviewComponentScreen,
    private val modifier: vl5,
    private val changed: Int,
) : Lambda<Unit>(2),
    (d, Int) -> Unit {
    private var tmp0Rcvr: StepsPreviewComponentScreen? = null

    override fun invoke(composer: d, force: Int) {
        throw NullPointerException()
    }
}
