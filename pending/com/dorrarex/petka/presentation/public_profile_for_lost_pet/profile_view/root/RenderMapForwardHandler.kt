package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

/**
 * Reports the map forward event and marks the sheet as visible.
 */
internal class RenderMapForwardHandler(
    private val owner: ViewPublicProfileRootComponentScreen
) : () -> Unit {

    override fun invoke() {
        // Tracking happens on each call; re-setting an already true flag changes nothing.
        owner.analyticsInteractor.trackMapForward()
        owner.isSheetVisible.value = true
    }
}
