package app.core

import kotlinx.coroutines.flow.StateFlow

/**
 * A tag calling its owner's phone (its button pressed): the pet whose tag calls now, the ringtone
 * and notification while it calls, and the end of the call.
 */
interface KtagsCallingInteractor {
    /** The pet whose tag is calling, or null when no tag calls. */
    val callingStateFlow: StateFlow<CreatedPetData?>

    fun startKtagsCallsObserving()

    fun endKtagCalling()
}
