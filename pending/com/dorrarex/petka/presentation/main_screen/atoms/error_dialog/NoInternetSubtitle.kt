/*
 * Returns the no-internet subtitle from R.string.error_dialog_no_internet_subtitle through
 * StringResources, with the lookup placed between a Z call carrying this object's integer and
 * q(false).
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.StringResources
import com.dorrarex.petka.R

internal object NoInternetSubtitle : Function2<Composer, Int, String> {

    override fun invoke(composer: Composer, changed: Int): String {
        (composer as ComposerImpl).Z(749566994)
        val s = StringResources.stringResource(R.string.error_dialog_no_internet_subtitle, composer)
        composer.q(false)
        return s
    }
}
