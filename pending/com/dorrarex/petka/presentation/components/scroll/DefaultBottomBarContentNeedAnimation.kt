package com.dorrarex.petka.presentation.components.scroll

import app.core.CoroutineScope2
import app.core.MutableState

/**
 * Never suspends itself, and only ever sets the flag to true.
 */
internal suspend fun CoroutineScope2.setNeedAnimation(needAnimation: MutableState<Boolean>) {
    needAnimation.value = true
}
