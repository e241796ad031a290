/*
 * Calls tooManyProfilesErrorDialog once with 500, 54 and an empty lambda.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.d
import androidx.compose.runtime.e

internal object TooManyProfilesErrorDialogLambda2 : Function2<d, Int, Unit> {
    override fun invoke(
        composer: d,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged
        if ((changed and 0xb) == 2) {
            // This is reached only when changed and 0xb equals 2. For example, changed 2 gets
            // here, while changed 3 masks to 3 and always draws.
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        tooManyProfilesErrorDialog(
            500,
            54,
            composer,
            {},
        )
    }
}
