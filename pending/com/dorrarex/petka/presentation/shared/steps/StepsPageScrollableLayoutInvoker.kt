/*
 * Captures every argument of a StepsPageScrollableLayout call, including bottomBar and content, so
 * the call can be replayed as a two-argument function.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.runtime.d
import kotlin.jvm.internal.Lambda
import app.core.as7
import app.core.vl5

internal class StepsPageScrollableLayoutInvoker(
    private val modifier: vl5,
    private val title: String?,
    private val bottomBar: (Boolean, d, Int) -> Unit,
    private val content: (d, Int) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2),
    (d, Int) -> Unit {

    override fun invoke(composer: d, force: Int) {
        // changed always gets bit 1 set before as7.a (for example, 0 becomes 1); force is not
        // used.
        StepsPageScrollableLayout(modifier, title, bottomBar, content, composer, as7.a(changed or 1), defaults)
    }
}
