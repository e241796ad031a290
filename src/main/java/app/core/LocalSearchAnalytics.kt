package app.core

/** Analytics of the search for a nearby pet and of the tag's sound. */
interface LocalSearchAnalytics : LocalSearchAnalyticsInteractor {
    fun trackMainPlaySound(source: String)

    fun trackMainPlaySoundSilent(source: String)

    fun trackKtagSoundStateOn()

    fun trackKtagSoundStateOff()

    fun trackFindNearbyTap(searchMode: FindNearbyMode)

    fun trackBluetoothOffAlertShown()

    fun trackLostPetContactTap()

    fun trackLostPetNearbyAlertFind()
}

/** The search a "find nearby" tap opens: the owner's or a volunteer's. */
typealias FindNearbyMode = SearchMode
