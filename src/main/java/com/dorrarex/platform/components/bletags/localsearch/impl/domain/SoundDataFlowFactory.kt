/*
 * Makes a per-tag MutableStateFlow of SoundData starting at SoundEnabledState(false), so a tag
 * reads as sound-off until a collector updates it.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.domain

import app.core.SoundData
import app.core.SoundEnabledState
import kotlinx.coroutines.flow.MutableStateFlow

internal object SoundDataFlowFactory : (String) -> MutableStateFlow<SoundData> {
    override fun invoke(tag: String): MutableStateFlow<SoundData> {
        return MutableStateFlow<SoundData>(SoundEnabledState(false))
    }
}
