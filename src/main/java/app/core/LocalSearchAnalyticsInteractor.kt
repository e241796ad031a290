package app.core

/**
 * The local search's analytics: the tag's sound, "find nearby", a search awaiting its first signal,
 * started, finished, and the alerts around it (LocalSearchAnalyticsInteractorImpl).
 */
interface LocalSearchAnalyticsInteractor {
    fun trackMainPlaySound(source: String)

    fun trackMainPlaySoundSilent(source: String)

    fun trackKtagSoundStateOn()

    fun trackKtagSoundStateOff()

    /** [searchMode] is the search the tap opens (the owner's search for the tag). */
    fun trackFindNearbyTap(searchMode: SearchMode)

    fun trackSearchAwaiting(searchMode: SearchMode)

    fun trackSearchStarted(searchMode: SearchMode)

    fun trackSearchFinished(searchMode: SearchMode)

    fun trackBluetoothOffAlertShown()

    fun trackLostPetContactTap()

    fun trackLostPetNearbyAlertFind()
}
