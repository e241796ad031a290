package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

/**
 * Reports the map forward event and marks the sheet as visible.
 */
internal class MapForwardHandler(
    private val owner: ViewPublicProfileRootComponentScreen
) : () -> Unit {

    override fun invoke() {
        // Every call tracks the event again, even when the sheet is already visible.
        owner.analyticsInteractor.trackMapForward()
        owner.isSheetVisible.value = true
    }
}
