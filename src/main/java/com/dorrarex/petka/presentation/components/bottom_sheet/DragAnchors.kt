package com.dorrarex.petka.presentation.components.bottom_sheet

// FullyDisplayedAnchor - fully displaying of bottom sheet
// SwipingThresholdAnchor - threshold of the swipe
// SwipedAnchor - bottom sheet hidden
internal enum class DragAnchors {
    /**
     * Declared in order from fully shown, through the threshold, to hidden.
     */
    FullyDisplayedAnchor, SwipingThresholdAnchor, SwipedAnchor
}
