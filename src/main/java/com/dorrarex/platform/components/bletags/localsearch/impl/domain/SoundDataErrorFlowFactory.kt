/*
 * Makes a fresh MutableSharedFlow with no replay or buffer, so emissions reach only collectors
 * already subscribed.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.domain

import kotlinx.coroutines.flow.MutableSharedFlow

internal object SoundDataErrorFlowFactory : (String) -> MutableSharedFlow<Any> {
    override fun invoke(tag: String): MutableSharedFlow<Any> {
        return MutableSharedFlow()
    }
}
