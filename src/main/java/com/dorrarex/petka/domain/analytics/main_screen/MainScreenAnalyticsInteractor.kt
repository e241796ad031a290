/*
 * Declares the events that the main screen and the pet profiles report, on top of the general
 * events and task scheduling it inherits. Each call returns nothing, and only a few take data.
 */
package com.dorrarex.petka.domain.analytics.main_screen

import app.core.CreatedPetData
import app.core.GeneralAnalyticsInteractor
import app.core.Ktag
import app.core.TaskScheduler

/** Analytics of the main screen and the pet profiles, with the app-wide events. */
interface MainScreenAnalyticsInteractor : GeneralAnalyticsInteractor, TaskScheduler {
    fun trackKtagDisconnected()
    /**
     * Takes the tag whose location request failed.
     */
    fun trackPetLocationRequestError(ktag: Ktag)
    fun trackMainPetProfileTap()
    fun trackMyLostPetIsNearbyAlertShown()
    fun trackPetProfileConnectKtagTap()
    /**
     * Both lost-mode switches take the pet's whole data, not just its id.
     */
    fun trackLostModeTurnedOff(petData: CreatedPetData)
    fun trackLostModeTurnedOn(petData: CreatedPetData)
    fun trackLostModeTurnOnStart()
    fun trackLostModeCannotDisconnectTagShown()
    fun trackLostModeCannotDeleteProfileShown()
    fun trackPetProfileDeleteProfileTap()
    fun trackPetProfileDisconnectKtagTap()
    fun trackPetProfileUpdateProfileTap()
    /**
     * The pet count is passed in by the caller at the moment of the event.
     */
    fun trackMainScreenView(petsCount: Int)
    fun trackMainOwnerProfileTap()
    fun trackMainSosButtonTap()
    fun trackMainNotificationsTap()
    fun trackMainGeoTap()
    fun trackMainAddPetTap(petsCount: Int)
    fun trackMainPetChanged()
    fun trackMainMoreTap()
    fun trackMainDirectionsForward()
    fun trackPetProfileDeleted()
}
