/*
 * Composable lambda for the region screen's toolbar icon, passing the icon from
 * CompositingUtil.navigationIcon() to b1.b.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.material3.b1
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.CompositingUtil

// Toolbar navigation icon of the region selection screen.
internal object MykChooseRegionScreenComposablesLambda3: Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The early return skips b1.b only when the flags check passes and y reports true.
        if ((flags and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        // After the icon come two nulls and 0L, then the composer and the ints 48 and 12.
        b1.b(CompositingUtil.navigationIcon(), null, null, 0L, composer, 48, 12)
    }
}
