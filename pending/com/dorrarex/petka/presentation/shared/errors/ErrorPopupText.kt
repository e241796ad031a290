/*
 * Resolves the popup's body text through getResourceText using the given Composer and returns it
 * as a CharSequence; the changed argument is not read.
 */
package com.dorrarex.petka.presentation.shared.errors

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.getResourceText

internal object ErrorPopupText : Function2<Composer, Int, CharSequence> {
    public override fun invoke(composer: Composer, changed: Int): CharSequence {
        // The cast throws ClassCastException if the Composer is not a ComposerImpl, before any
        // lookup happens.
        val composerImpl = composer as ComposerImpl
        // The text lookup runs inside its own replaceable group
        composerImpl.Z(-135538996)
        val text: CharSequence = getResourceText(R.string.frw_search_myk_error_kisa_version_text, composerImpl)
        composerImpl.q(false)
        return text
    }
}
