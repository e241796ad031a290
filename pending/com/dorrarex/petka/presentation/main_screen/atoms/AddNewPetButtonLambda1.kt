/*
 * Draws a single Image whose painter is hq8.s0 applied to R.drawable.icv_plus; the c68 scope it
 * receives is never read.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import app.core.c68
import app.core.hq8

internal object AddNewPetButtonLambda1 : Function3<c68, d, Int, Unit> {
    override fun invoke(
        outlinedButtonScope: c68,
        composer: d,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged
        if ((changed and 0x51) == 16) {
            // This branch is reached only when changed masked with 0x51 equals 16. For example,
            // changed 16 reaches it, while changed 17 (0x11) masks to 17, skips it and always
            // draws.
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        Image(0.0f, 64, 125, composer, null, null, null, hq8.s0(R.drawable.icv_plus, composer, 0), null, null)
    }
}
