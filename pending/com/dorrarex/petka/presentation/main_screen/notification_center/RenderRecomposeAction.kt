package com.dorrarex.petka.presentation.main_screen.notification_center

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

// Re-runs Render with the same arguments when its scope is recomposed
private class RenderRecomposeAction(
    private val screen: NotificationCenterComponentScreen,
    private val modifier: Modifier2,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored; the stored changed flags, with bit 0x1 set, are passed
        // instead.
        screen.Render(modifier, composer, BitPacking.updateChangedFlags(changed or 0x1))
    }
}
