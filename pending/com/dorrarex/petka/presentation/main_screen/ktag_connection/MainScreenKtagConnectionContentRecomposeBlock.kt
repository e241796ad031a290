/*
 * Replays one MainScreenKtagConnectionContent call, passing the stored child slot, modifier,
 * onFinish callback and default flags unchanged to the composer it receives.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import androidx.compose.runtime.Composer
import app.core.as7
import app.core.cw9
import app.core.vl5

internal class MainScreenKtagConnectionContentRecomposeBlock(
    private val childSlot: cw9,
    private val onFinish: () -> Unit,
    private val modifier: vl5?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Only the changed flags are altered, with bit 1 set before as7.a; the Int argument is
        // ignored.
        MainScreenKtagConnectionContent(
            childSlot = childSlot,
            modifier = modifier,
            onFinish = onFinish,
            composer = composer,
            changedFlags = as7.a(changedFlags or 1),
            defaultFlags = defaultFlags
        )
    }
}
