/*
 * Returns the something-went-wrong subtitle from R.string.error_dialog_something_wrong_subtitle
 * through StringResources, with the lookup placed between a Z call carrying this object's integer
 * and q(false).
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.StringResources
import com.dorrarex.petka.R

internal object SomethingWentWrongSubtitle : Function2<Composer, Int, String> {

    override fun invoke(composer: Composer, changed: Int): String {
        (composer as ComposerImpl).Z(815630671)
        val s = StringResources.stringResource(R.string.error_dialog_something_wrong_subtitle, composer)
        composer.q(false)
        return s
    }
}
