package com.dorrarex.platform.components.bletags.localsearch.api.data

/**
 * Three outcomes of a tag sound operation: succeeded, failed, or sound stopped.
 */
enum class KtagSoundPlayingOperationState {
    SUCCESS,
    FAIL,
    SOUND_STOPPED,
}
