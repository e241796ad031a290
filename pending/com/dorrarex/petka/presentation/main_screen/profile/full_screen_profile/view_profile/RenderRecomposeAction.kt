package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import androidx.compose.runtime.Composer
import app.core.as7
import app.core.vl5

/**
 * Holds the modifier and flags so that screen.Render can be replayed with the same arguments.
 */
class RenderRecomposeAction(
    private val screen: ViewProfileComponentScreen,
    private val modifier: vl5,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(it: Composer, changed: Int) {
        // Re-renders with the flags captured at creation, not the ones passed in.
        screen.Render(
            modifier = modifier,
            composer = it,
            changed = as7.a(this.changed or 1)
        )
    }
}
