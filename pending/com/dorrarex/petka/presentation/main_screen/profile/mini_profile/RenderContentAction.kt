/*
 * Compose content lambda that renders the mini-profile screen with a stored modifier, ignoring the
 * flags passed to invoke. It sets bit 0 of the stored changed value before passing it through
 * updateChangedFlags.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import androidx.compose.runtime.Composer
import app.core.Modifier2
import app.core.updateChangedFlags

class RenderContentAction(
    private val screen: MiniProfileComponentScreen,
    private val modifier: Modifier2,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        screen.Render(
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(changed or 0b1)
        )
    }
}
