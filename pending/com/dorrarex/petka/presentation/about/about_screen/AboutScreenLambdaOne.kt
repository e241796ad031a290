/*
 * Draws the About screen's toolbar as a (Composer?, Int) -> Unit object, calling
 * defaultDisappearingToolbarContent with the localized R.string.about_toolbar_title text.
 */
package com.dorrarex.petka.presentation.about.about_screen

import androidx.compose.runtime.Composer
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.defaultDisappearingToolbarContent
import app.core.StringResources

internal object AboutScreenLambdaOne : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, i: Int) {
        // Skips the content when nothing has changed
        if ((i and 0xb) == 2) {
            // The composer is only asked whether it may skip when the masked bits equal 2, and in
            // that case it must be non-null or !! throws.
            if (composer!!.skipping) {
                // skipToGroupEnd keeps the previous output, and the return stops the toolbar from
                // being emitted after the group was skipped.
                composer.skipToGroupEnd()
                return
            }
        }
        defaultDisappearingToolbarContent(
            StringResources.stringResource(R.string.about_toolbar_title, composer),
            null,
            true,
            0L,
            false,
            composer,
            384,
            26
        )
    }
}
