/*
 * Returns the something-went-wrong title from R.string.error_dialog_something_wrong_title through
 * StringResources, with the lookup placed between a Z call carrying this object's own integer and
 * q(false).
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.StringResources
import com.dorrarex.petka.R

// --- Something went wrong ---

internal object SomethingWentWrongTitle : Function2<Composer, Int, String> {

    override fun invoke(composer: Composer, changed: Int): String {
        (composer as ComposerImpl).Z(-104849977)
        val s = StringResources.stringResource(R.string.error_dialog_something_wrong_title, composer)
        composer.q(false)
        return s
    }
}
