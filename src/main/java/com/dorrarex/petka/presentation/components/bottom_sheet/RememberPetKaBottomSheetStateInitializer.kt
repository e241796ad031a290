/*
 * A factory function object that builds a new PetKaBottomSheetState at the stored initial value on
 * each call.
 */
package com.dorrarex.petka.presentation.components.bottom_sheet

internal class RememberPetKaBottomSheetStateInitializer(
    private val initialValue: PetKaBottomSheetValue
) : () -> PetKaBottomSheetState {
    override fun invoke(): PetKaBottomSheetState {
        return PetKaBottomSheetState(
            initialValue = initialValue
        )
    }
}
