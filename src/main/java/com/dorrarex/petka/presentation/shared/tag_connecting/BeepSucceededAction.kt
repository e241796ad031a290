/*
 * Plays the pair-success sound on a connected tag.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.ConnectionHandle
import com.dorrarex.platform.components.bletags.ktag.data.KtagConnectionImpl
import com.dorrarex.platform.components.bletags.ktag.data.KtagSound

/**
 * The cast throws ClassCastException for any handle that is not a KtagConnectionImpl.
 */
internal suspend fun ConnectionHandle.beepSucceeded() {
    (this as KtagConnectionImpl).playSound(KtagSound.PairSuccess)
}
