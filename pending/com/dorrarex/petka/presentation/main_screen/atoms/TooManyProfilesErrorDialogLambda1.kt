/*
 * Draws one Image from hq8.s0 applied to R.drawable.img_too_many_profiles_error; the tz0 scope is
 * ignored.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import app.core.hq8
import app.core.tz0

internal object TooManyProfilesErrorDialogLambda1 : Function3<tz0, d, Int, Unit> {
    override fun invoke(
        dialogScope: tz0,
        composer: d,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged
        if ((changed and 0x51) == 16) {
            // This is reached only when changed and 0x51 equals 16. For example, changed 16 gets
            // here, while changed 17 masks to 17 and draws.
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        Image(0.0f, 64, 125, composer, null, null, null, hq8.s0(R.drawable.img_too_many_profiles_error, composer, 0), null, null)
    }
}
