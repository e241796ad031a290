package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.petka.presentation.main_screen.atoms.addNewPetButton
import app.core.EmptyModifier

/**
 * Trailing row item holding the add-pet button. It receives the same switching flag as the pet
 * avatars.
 */
internal class PetsQuickActionsAddPetButtonItem(
    private val onAddNewPetClick: () -> Unit,
    private val isSwitchingEnabled: Boolean
) : (androidx.compose.foundation.lazy.b, d, Int) -> Unit {

    override fun invoke(itemScope: androidx.compose.foundation.lazy.b, composer: d, changed: Int) {
        // 0x51 tests bits 0, 4 and 6. A result of 16 lets the item return early when the
        // composer's check also passes.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        addNewPetButton(
            48,
            0,
            composer,
            androidx.compose.ui.platform.e.k("MainScreen_addPetButton", EmptyModifier.INSTANCE),
            onAddNewPetClick,
            isSwitchingEnabled
        )
    }
}
