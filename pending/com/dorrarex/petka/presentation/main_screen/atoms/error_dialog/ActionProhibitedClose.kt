/*
 * Returns the dialog_close string for the lost-mode action-prohibited dialog, looked up through
 * StringResources between a Z call with this object's own integer and q(false).
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.StringResources
import com.dorrarex.petka.R

// --- Action prohibited in lost mode ---

internal object ActionProhibitedClose : Function2<Composer, Int, String> {

    override fun invoke(composer: Composer, changed: Int): String {
        (composer as ComposerImpl).Z(-1979489842)
        val s = StringResources.stringResource(R.string.dialog_close, composer)
        composer.q(false)
        return s
    }
}
