/*
 * Zero-argument function object whose invoke returns the MutableState<Boolean> that r0.g gives for
 * false.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.r0
import app.core.MutableState
import kotlin.jvm.internal.Lambda

internal object DefaultBottomBarContentNeedAnimationInitializer :
    Lambda<MutableState<Boolean>>(0),
    Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = r0.g(false)
}
