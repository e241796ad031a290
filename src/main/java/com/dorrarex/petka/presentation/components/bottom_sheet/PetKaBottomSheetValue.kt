/*
 * The two states a bottom sheet can be in: hidden or fully displayed.
 */
package com.dorrarex.petka.presentation.components.bottom_sheet

enum class PetKaBottomSheetValue {
    HIDDEN, FULLY_DISPLAYED
}
