/*
 * Returns the try-again label for the no-internet dialog, sharing R.string.error_dialog_try_again
 * with the other try-again objects but passing its own integer to Z.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.StringResources
import com.dorrarex.petka.R

internal object NoInternetTryAgain : Function2<Composer, Int, String> {

    override fun invoke(composer: Composer, changed: Int): String {
        (composer as ComposerImpl).Z(-613662832)
        val s = StringResources.stringResource(R.string.error_dialog_try_again, composer)
        composer.q(false)
        return s
    }
}
