/*
 * Suspending extension on CoroutineScope that sets the given needAnimation state to true.
 */
package com.dorrarex.petka.presentation.components.scroll

import kotlinx.coroutines.CoroutineScope
import app.core.MutableState

internal suspend fun CoroutineScope.setNeedAnimation(needAnimation: MutableState<Boolean>) {
    needAnimation.value = true
}
