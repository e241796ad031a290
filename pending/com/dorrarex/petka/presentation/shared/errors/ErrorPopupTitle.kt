/*
 * Resolves the popup's title as a CharSequence through getResourceText, using the Composer passed
 * in; changed plays no part in the result.
 */
package com.dorrarex.petka.presentation.shared.errors

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.getResourceText

internal object ErrorPopupTitle : Function2<Composer, Int, CharSequence> {
    public override fun invoke(composer: Composer, changed: Int): CharSequence {
        val composerImpl = composer as ComposerImpl
        // The text lookup runs inside its own replaceable group
        composerImpl.Z(-255883027)
        val text: CharSequence = getResourceText(R.string.frw_search_myk_error_kisa_version_title, composerImpl)
        // Comes after the lookup, so the Z and q(false) calls stay paired on every path, since
        // nothing returns between them.
        composerImpl.q(false)
        return text
    }
}
