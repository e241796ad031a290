/*
 * Captures every argument of PetsQuickActionsInitializedNotEmptyScreen in a (d, Int) -> Unit
 * object, so the screen call can be repeated against a new composer. The pets, geo description,
 * click handlers and modifier are forwarded unchanged. Each invoke also passes an updated changed
 * value and the stored defaultFlags.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.GeoDescription
import app.core.PetData
import app.core.PetItem
import app.core.UiModifier

internal class PetsQuickActionsInitializedNotEmptyScreenComposable(
    private val pets: List<PetItem>,
    private val geoDescription: GeoDescription,
    private val onPetClick: (PetData) -> Unit,
    private val onAddNewPetClick: () -> Unit,
    private val onSoundButtonClick: () -> Unit,
    private val onOpenProfileClick: () -> Unit,
    private val onSearchTag: () -> Unit,
    private val onConnectTag: (PetData) -> Unit,
    private val modifier: UiModifier,
    private val changed: Int,
    private val defaultFlags: Int
) : (d, Int) -> Unit {

    override fun invoke(composer: d, flags: Int) {
        PetsQuickActionsInitializedNotEmptyScreen(
            pets,
            geoDescription,
            onPetClick,
            onAddNewPetClick,
            onSoundButtonClick,
            onOpenProfileClick,
            onSearchTag,
            onConnectTag,
            modifier,
            composer,
            BitPacking.updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
