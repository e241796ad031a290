/*
 * Emits a single BackButton wired to onBackButtonClicked, unless the change bits allow the call to
 * be skipped.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composer
import androidx.compose.runtime.e
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import kotlin.jvm.internal.Lambda
import app.core.ModifierCompanion

internal class LostModeTurningOnScreenTopBarLambda(
    private val onBackButtonClicked: () -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip this group when the composer allows it.
        if ((changed and 11) == 2) {
            // Example: changed = 2 passes the mask test, but changed = 3 does not, because bit 0
            // survives the mask of 11.
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        // The same 8 fills the second and fourth offsets of the modifier, with 16 as the first
        // offset and 0 as the third.
        val padding = 8f
        BackButton(
            48,
            0,
            composer,
            androidx.compose.foundation.layout.a.x(ModifierCompanion.INSTANCE, 16f, padding, 0.0f, padding, 4),
            onBackButtonClicked
        )
    }

}
