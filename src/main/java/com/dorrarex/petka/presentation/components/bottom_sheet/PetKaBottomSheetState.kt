/*
 * Keeps a bottom sheet's logical shown or hidden value next to an anchored drag state, and
 * animates that drag state to the matching anchor. show and hide move the sheet from code.
 * handleAnchorChange reacts to drag anchors and reports a swipe-away through onSwipeCallback. When
 * each method updates currentValue decides whether its own animation passes handleAnchorChange's
 * early-return guard.
 */
package com.dorrarex.petka.presentation.components.bottom_sheet

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

@OptIn(ExperimentalFoundationApi::class)
class PetKaBottomSheetState(
    initialValue: PetKaBottomSheetValue
) {

    var currentValue = initialValue

    /**
     * The drag starts at the anchor that matches the initial value, so a sheet created HIDDEN
     * begins at the swiped position.
     */
    internal val dragState: AnchoredDraggableState<DragAnchors> = AnchoredDraggableState(
        when (initialValue) {
            PetKaBottomSheetValue.HIDDEN -> DragAnchors.SwipedAnchor
            PetKaBottomSheetValue.FULLY_DISPLAYED -> DragAnchors.FullyDisplayedAnchor
        },
        ZeroOffsetLambda,
        MaxOffsetLambda,
        spring(),
        exponentialDecay()
    )

    /**
     * While this is null, a swipe to the threshold or swiped anchor has no effect.
     */
    internal var onSwipeCallback: (() -> Unit)? = null

    suspend fun show() {
        if (currentValue != PetKaBottomSheetValue.FULLY_DISPLAYED) {
            dragState.animateTo(DragAnchors.FullyDisplayedAnchor)
            // This is set only after the animation ends, so anchor changes during the show
            // animation fail the guard in handleAnchorChange and are ignored.
            currentValue = PetKaBottomSheetValue.FULLY_DISPLAYED
        }
    }

    suspend fun hide() {
        if (currentValue != PetKaBottomSheetValue.HIDDEN) {
            // This is set before animating, so the sheet's own hide movement is not reported as a
            // user swipe.
            currentValue = PetKaBottomSheetValue.HIDDEN
            dragState.animateTo(DragAnchors.SwipedAnchor)
        }
    }

    // While fully displayed, settles back to the top or reports a swipe-away.
    internal suspend fun handleAnchorChange(newValue: DragAnchors) {
        if (currentValue != PetKaBottomSheetValue.FULLY_DISPLAYED) return
        when (newValue) {
            DragAnchors.FullyDisplayedAnchor -> dragState.animateTo(DragAnchors.FullyDisplayedAnchor)
            DragAnchors.SwipedAnchor, DragAnchors.SwipingThresholdAnchor -> onSwipeCallback?.invoke()
            else -> {}
        }
    }

}
