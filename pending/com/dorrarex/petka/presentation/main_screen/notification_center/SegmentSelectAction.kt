/*
 * Handles a tap on a notification segment. It first logs section-specific analytics, then resets
 * the view model to the chosen segment and updates the segment control's selection set.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.SegmentSelectState
import com.dorrarex.petka.domain.analytics.notification_center.NotificationCenterAnalyticsSender
import com.dorrarex.petka.presentation.main_screen.notification_center.atoms.PetKaSegmentSelectPolicy

private class SegmentSelectAction(
    private val screen: NotificationCenterComponentScreen,
    private val segmentsState: SegmentSelectState
) : Function1<NotificationSegments, Unit> {
    override fun invoke(chosenSegment: NotificationSegments) {
        // Only User and Lost taps send analytics; any other segment goes straight to the state
        // updates.
        when (chosenSegment) {
            NotificationSegments.User ->
                (screen.viewModel.analyticsSender as NotificationCenterAnalyticsSender).myPetsSectionTap()
            NotificationSegments.Lost ->
                (screen.viewModel.analyticsSender as NotificationCenterAnalyticsSender).lostPetsSectionTap()
            else -> Unit
        }

        // Runs before selectedSegment changes, and the shown index is reset to 0 for the new
        // segment.
        screen.viewModel.markVisibleAsShown()
        screen.viewModel.shownItemIndex.update(0)
        screen.viewModel.selectedSegment.update(chosenSegment)

        val currentSelectedSegments = segmentsState.selectedSegments.value.toMutableSet()
        // With SINGLE_CHOICE, the old picks are cleared, so tapping Lost while User is selected
        // leaves only Lost; otherwise Lost joins User.
        if (segmentsState.selectPolicy == PetKaSegmentSelectPolicy.SINGLE_CHOICE) {
            currentSelectedSegments.clear()
        }

        currentSelectedSegments.add(chosenSegment)
        segmentsState.selectedSegments.value = currentSelectedSegments
    }
}
