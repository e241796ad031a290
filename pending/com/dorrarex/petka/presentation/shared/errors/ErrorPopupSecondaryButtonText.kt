/*
 * Resolves the popup's secondary button label as a String from a string resource through the given
 * Composer; changed is never read.
 */
package com.dorrarex.petka.presentation.shared.errors

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.petka.R
import app.core.stringResource

internal object ErrorPopupSecondaryButtonText : Function2<Composer, Int, String> {
    public override fun invoke(composer: Composer, changed: Int): String {
        val composerImpl = composer as ComposerImpl
        // The string lookup runs inside its own replaceable group
        composerImpl.Z(525174840)
        val text: String = stringResource(R.string.frw_search_myk_error_kisa_version_in_kisa_btn_text, composerImpl)
        // The lookup sits between the Z call and this call, and the value is returned only after
        // both have run.
        composerImpl.q(false)
        return text
    }
}
