/*
 * Dialog content that shows the ic_error drawable through the Image component, loading its painter
 * with PainterResources.fromDrawable on the same composer.
 */
package com.dorrarex.petka.presentation.components.dialogs

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import app.core.DialogContentScope
import app.core.PainterResources

internal object SavingDialogLambda1 : Function3<DialogContentScope, d?, Int, Unit> {
    override fun invoke(scope: DialogContentScope, composer: d?, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        Image(
            0.0f, 64, 125, composer, null, null, null,
            PainterResources.fromDrawable(R.drawable.ic_error, composer, 0), null, null
        )
    }
}
