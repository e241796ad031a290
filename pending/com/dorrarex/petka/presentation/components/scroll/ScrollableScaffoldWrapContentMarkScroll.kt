/*
 * Sets hasActualScrollState to true and returns, with no other effect.
 */
package com.dorrarex.petka.presentation.components.scroll

import app.core.MutableValue

internal suspend fun markScrollStateActual(
    hasActualScrollState: MutableValue<Boolean>
) {
    hasActualScrollState.value = true
}
