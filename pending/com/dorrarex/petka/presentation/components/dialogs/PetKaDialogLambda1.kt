/*
 * Dialog content that shows LoaderContentForDialog and passes the composer through after the flag
 * check.
 */
package com.dorrarex.petka.presentation.components.dialogs

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.atoms.LoaderContentForDialog
import app.core.DialogContentScope

internal object PetKaDialogLambda1 : Function3<DialogContentScope, d?, Int, Unit> {
    override fun invoke(scope: DialogContentScope, composer: d?, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        LoaderContentForDialog(0, 1, composer, null)
    }
}
