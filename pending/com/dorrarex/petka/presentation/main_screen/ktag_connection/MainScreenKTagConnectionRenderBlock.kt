/*
 * Replays screen.Render with the stored modifier on whatever composer it receives, setting bit 1
 * of the stored flags first; its Int argument is unused.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import androidx.compose.runtime.Composer
import app.core.as7
import app.core.vl5

internal class MainScreenKTagConnectionRenderBlock(
    private val screen: MainScreenKTagConnectionComponentScreen,
    private val modifier: vl5,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        screen.Render(
            modifier = modifier,
            composer = composer,
            changedFlags = as7.a(changedFlags or 1)
        )
    }
}
