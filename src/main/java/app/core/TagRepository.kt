package app.core

/**
 * Sound control of tags, as the local search and the main screen use it.
 */
interface TagRepository {
    fun canToggleSound(ktag: OwnerTag): Boolean

    /** Starts the tag's sound when it is off, stops it otherwise; completes with whether the tag did it. */
    fun toggleSound(ktag: OwnerTag, source: String): kotlinx.coroutines.Deferred<Boolean>

    /** The tag's sound state (off at first). */
    fun getSoundDataFlow(macAddress: String): kotlinx.coroutines.flow.StateFlow<SoundData>
}
