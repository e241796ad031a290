/*
 * Holds a full snapshot of the widget's arguments, including both click callbacks and the default
 * mask. A later call redraws the widget exactly as last requested, with only the composer being
 * new.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

import android.net.Uri
import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.LostKtagMapDescription
import app.core.Modifier2

/**
 * The (composer, changed): Unit thunk that re-invokes [PublicProfileForLostPetQuickActionsWidget]
 * with the captured arguments during recomposition.
 */
internal class PublicProfileForLostPetQuickActionsWidgetLambda(
    private val petName: String,
    private val petBreedString: String,
    private val mapDescription: LostKtagMapDescription,
    private val onExpandButtonClick: () -> Unit,
    private val onFindButtonClick: () -> Unit,
    private val modifier: Modifier2,
    private val photoUri: Uri?,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flags argument is not used. Only the captured changed value reaches the widget, with bit
     * 0 forced on: 0x230000 becomes 0x230001 before BitPacking.updateChangedFlags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        PublicProfileForLostPetQuickActionsWidget(
            petName = petName,
            petBreedString = petBreedString,
            mapDescription = mapDescription,
            onExpandButtonClick = onExpandButtonClick,
            onFindButtonClick = onFindButtonClick,
            modifier = modifier,
            photoUri = photoUri,
            composer = composer,
            changed = BitPacking.updateChangedFlags(changed or 0x1),
            default = defaultFlags,
        )
    }
}
