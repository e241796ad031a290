/*
 * Returns the no-internet title from R.string.error_dialog_no_internet_title through
 * StringResources, with the lookup placed between a Z call carrying this object's integer and
 * q(false).
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.StringResources
import com.dorrarex.petka.R

internal object NoInternetTitle : Function2<Composer, Int, String> {

    override fun invoke(composer: Composer, changed: Int): String {
        (composer as ComposerImpl).Z(50858122)
        val s = StringResources.stringResource(R.string.error_dialog_no_internet_title, composer)
        composer.q(false)
        return s
    }
}
