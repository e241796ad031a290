package app.core

/**
 * A tag's sound state (the local search's KtagSoundData: unavailable, ready, playing ...), as the
 * sound interactor gives it for each tag.
 */
interface SoundData {
    /** The state the tag returns to when the sound stops. */
    val ready: SoundData

    /** Whether the tag can play its sound now. */
    val canPlay: Boolean
}
