/*
 * Draws the default selected-segment icon, tinted with the given colour.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object NotificationSegmentsLambda3 : Function3<Color, Composer, Int, Unit> {
    override fun invoke(color: Color, composer: Composer, changed: Int) {
        val dirty: Int
        // When the caller leaves the colour's bits unset, they are filled by asking the composer:
        // 4 if the colour changed, 2 if not.
        if ((changed and 0xe) == 0) {
            dirty = changed or if (composer.changed(color.value.toLong())) 4 else 2
        } else {
            dirty = changed
        }
        // Example: flags of 16 plus an unchanged colour give 18, which stays 18 under the mask, so
        // skipping is allowed; a changed colour gives 20, which masks to 16, so the icon is
        // redrawn.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PetKaSegmentButtonDefaults.DefaultSelectedSegmentIcon(color.value.toLong(), composer, dirty and 0xe or 0x30)
        }
    }
}
