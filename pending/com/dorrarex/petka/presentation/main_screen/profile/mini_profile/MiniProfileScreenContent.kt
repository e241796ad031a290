/*
 * Holds every argument of one MiniProfileScreen call so the call can be replayed with a later
 * composer. On invoke it passes back the stored pet, sound data, location, lost-mode flag, the
 * seven callbacks and the modifier unchanged. It packs changed only after setting its low bit,
 * packs changedOther as it is, and forwards defaultBits untouched.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.CreatedPetData
import app.core.KtagGeoDescription
import app.core.Modifier2
import app.core.SoundData

class MiniProfileScreenContent(
    private val pet: CreatedPetData,
    private val soundData: SoundData,
    private val geoDescription: KtagGeoDescription,
    private val isLostModeOn: Boolean,
    private val onSoundButtonClick: () -> Unit,
    private val onOpenMapsClick: () -> Unit,
    private val onSosButtonClick: (Boolean) -> Unit,
    private val onKTagConnectionBannerClick: () -> Unit,
    private val onOpenProfileClick: () -> Unit,
    private val onKtagPurchaseClick: () -> Unit,
    private val onSearchTag: () -> Unit,
    private val modifier: Modifier2,
    private val changed: Int,
    private val changedOther: Int,
    private val defaultBits: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming i is ignored, so a replay always uses the flags captured when this object was
     * built.
     */
    override fun invoke(composer: Composer, i: Int) {
        MiniProfileScreen(
            pet,
            soundData,
            geoDescription,
            isLostModeOn,
            onSoundButtonClick,
            onOpenMapsClick,
            onSosButtonClick,
            onKTagConnectionBannerClick,
            onOpenProfileClick,
            onKtagPurchaseClick,
            onSearchTag,
            modifier,
            composer,
            BitPacking.packBits(this.changed or 1),
            BitPacking.packBits(this.changedOther),
            defaultBits
        )
    }
}
