/*
 * Replays one TagConnectedContent call with the stored modifier, location, sound data, lost-mode
 * flag and four callbacks, passing them along with whichever composer invokes it.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.KtagGeoDescription
import app.core.Modifier2
import app.core.SoundData

class TagConnectedContentHost(
    private val modifier: Modifier2,
    private val geoDescription: KtagGeoDescription,
    private val soundData: SoundData,
    private val isLostModeOn: Boolean,
    private val onSoundButtonClick: () -> Unit,
    private val onOpenMapsClick: () -> Unit,
    private val onSosButtonClick: (Boolean) -> Unit,
    private val onSearchTag: () -> Unit,
    private val changed: Int,
    private val defaultBits: Int
) : (Composer, Int) -> Unit {
    /**
     * Only changed is ORed with 1 and packed; defaultBits passes through as given, and i goes
     * unused, so each replay uses the flags captured at construction.
     */
    override fun invoke(composer: Composer, i: Int) {
        TagConnectedContent(
            modifier,
            geoDescription,
            soundData,
            isLostModeOn,
            onSoundButtonClick,
            onOpenMapsClick,
            onSosButtonClick,
            onSearchTag,
            composer,
            BitPacking.packBits(changed or 1),
            defaultBits
        )
    }
}
