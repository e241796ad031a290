package app.core

/**
 * The local search's sound states of a tag (KtagSoundData), besides [com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable]:
 * the sound is off and can be played ([SoundEnabledState]) or the tag plays it ([SoundTransitionState]);
 * [isLoading]: the tag's answer to a start or a stop is awaited.
 */
interface SoundDataReady : SoundData

/** The sound interactor's name for [SoundDataReady]: the sound is off. */
typealias SoundDataOff = SoundDataReady

/** The sound is off; it can be played unless a stop is still under way. */
data class SoundEnabledState(val isLoading: Boolean) : SoundDataReady {
    override val ready: SoundData get() = SoundEnabledState(false)
    override val canPlay: Boolean get() = !isLoading
}

/** The tag plays its sound (or is being asked to). */
data class SoundTransitionState(val isLoading: Boolean) : SoundPlaying {
    override val ready: SoundData get() = SoundEnabledState(false)
    override val canPlay: Boolean get() = false
}

/** Whether an exchange with the tag (a start or a stop) is under way: no toggle until it ends. */
fun SoundData.isCallToKtag(): Boolean = (this as? SoundEnabledState)?.isLoading ?: (this as? SoundTransitionState)?.isLoading ?: false

/** The state a toggle goes to at once, before the tag answers: off -> playing, playing -> off. */
fun SoundData.toggle(): SoundData = if (this is SoundDataReady) SoundTransitionState(true) else SoundEnabledState(true)

/** An error of a sound start or stop, sent on the tag's error flow. */
interface SoundPlayingError
