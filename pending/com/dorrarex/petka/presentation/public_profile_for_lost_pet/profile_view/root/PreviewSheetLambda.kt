/*
 * Preview body that draws ViewPublicProfileRootContent around the given child slot. The sheet
 * state is remembered as FULLY_DISPLAYED, and EmptyPreviewAction serves as the dismiss request.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.ChildSlot
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetValue
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState

internal class PreviewSheetLambda(
    private val slot: ChildSlot
) : (d, Int) -> Unit {
    override fun invoke(composer: d, changed: Int) {
        // Draws when the change bits masked with 0xb differ from 2, or when y() is false. For
        // example, changed 3 masks to 3 and draws, while changed 2 draws only if y() is false;
        // otherwise S() runs.
        if ((changed and 0xb) != 2 || !(composer as e).y()) {
            ViewPublicProfileRootContent(
                modifier = null,
                childSlot = slot,
                sheetState = rememberPetKaBottomSheetState(
                    PetKaBottomSheetValue.FULLY_DISPLAYED,
                    composer,
                    0
                ),
                onDismissRequest = EmptyPreviewAction,
                changed = 582,
                defaultBits = 8,
                composer = composer
            )
        } else {
            (composer as e).S()
        }
    }
}
