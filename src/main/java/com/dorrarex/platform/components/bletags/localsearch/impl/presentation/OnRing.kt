/*
 * Toggles the tag's sound and waits for the job; searchModeTag must be non-null.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

internal suspend fun HncViewModel.onRing() {
    ktagSoundPlayingInteractor.toggleSound(searchModeTag!!, config.hncSoundPlayingSource)
        .join()
}
