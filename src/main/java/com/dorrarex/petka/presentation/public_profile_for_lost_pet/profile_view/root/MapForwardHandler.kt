package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import com.dorrarex.petka.domain.analytics.public_profile.PublicProfileAnalyticsInteractorImpl

/**
 * Reports the map forward event and marks the sheet as visible.
 */
internal class MapForwardHandler(
    private val owner: ViewPublicProfileRootComponentScreen
) : () -> Unit {

    override fun invoke() {
        // Every call tracks the event again, even when the sheet is already visible.
        (owner.analyticsInteractor as PublicProfileAnalyticsInteractorImpl).trackMapForward()
        owner.isSheetVisible.value = true
    }
}
