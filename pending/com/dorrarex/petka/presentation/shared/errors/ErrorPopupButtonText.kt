/*
 * Resolves the popup's button label as a String from a string resource, using the Composer it is
 * given; the changed argument is ignored.
 */
package com.dorrarex.petka.presentation.shared.errors

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.petka.R
import app.core.stringResource

internal object ErrorPopupButtonText : Function2<Composer, Int, String> {
    public override fun invoke(composer: Composer, changed: Int): String {
        // The cast fails with ClassCastException for any other Composer implementation.
        val composerImpl = composer as ComposerImpl
        // The string lookup runs inside its own replaceable group
        composerImpl.Z(1456515732)
        val text: String = stringResource(R.string.frw_search_myk_error_kisa_version_in_kisa_btn_text, composerImpl)
        composerImpl.q(false)
        return text
    }
}
