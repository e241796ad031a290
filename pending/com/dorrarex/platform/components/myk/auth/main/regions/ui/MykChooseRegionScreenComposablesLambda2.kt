/*
 * Composable lambda for the region screen's toolbar title, which hands the localized title text
 * and a modifier built from the "region_select_title" string to t3.b.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.material3.t3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.ModifierCompanion
import app.core.StringResources
import com.dorrarex.strings.R

// Toolbar title of the region selection screen.
internal object MykChooseRegionScreenComposablesLambda2: Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // When the check passes and y is true, S runs and the early return means no title is
        // emitted on that call; otherwise control falls through to t3.b.
        if ((flags and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        // Apart from the resource text and the modifier, the arguments are zeros, nulls and false,
        // followed by the composer and the three ints t3.b expects.
        t3.b(StringResources.stringResource(R.string.uikit2_myk_choose_region_toolbar_title, composer),
            androidx.compose.ui.platform.e.k(
                "region_select_title",
                ModifierCompanion
            ), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
    }
}
