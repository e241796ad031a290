/*
 * Composable lambda that renders InnerMykChooseRegionScreen fed with supportedRegions; its body
 * matches MykChooseRegionScreenComposablesLambda5.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

// Region screen content with the sample region list.
internal object MykChooseRegionScreenComposablesLambda4: Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        // Besides supportedRegions, every other screen argument is null or false, and the composer
        // and the ints 448 and 57 follow.
        InnerMykChooseRegionScreen(null, supportedRegions, false, null, null, null, composer, 448, 57)
    }
}
