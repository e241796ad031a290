package app.core

/** Analytics of connecting a tag to a pet. */
interface KtagConnectingTracker {
    /** The user went on from the connected tag to the owner's contacts. */
    fun trackForward()
}
