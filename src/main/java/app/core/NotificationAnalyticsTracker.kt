package app.core

/**
 * Analytics of the notification center and of the pets' notifications: created (stored), shown as a
 * push, tapped; isOtherOwner tells an owner of other pets from a volunteer.
 */
interface NotificationAnalyticsTracker {
    fun notifSettingsForward()
    fun lostPetDetectedByMeNotifCreated(isOtherOwner: Boolean)
    fun lostPetDetectedByMeNotifTap()
    fun pushLostPetDetectedByMeShown(isOtherOwner: Boolean)
    fun pushLostPetDetectedByMeTap(isOtherOwner: Boolean)
    fun lostPetNotifChangedToFound(isOtherOwner: Boolean)
    fun lowBatteryNotifCreated()
    fun pushLowBatteryShown()
    fun myLostPetDetectedNotifCreated()
    fun pushMyLostPetDetectedShown()
    fun pushMyLostPetDetectedTap()
    fun myPetIsAwayNotifCreated()
    fun pushMyPetIsAwayShown()
    fun pushMyPetIsAwayTap()
    fun myPetIsNearbyNotifCreated()
    fun pushMyPetIsNearbyShown()
    fun pushMyPetIsNearbyTap()
    fun lostPetsSectionTap()
    fun myPetsSectionTap()
}
