package com.dorrarex.platform.components.myk.auth.common

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.core.Animations

/**
 * LocalAnimations with default values of the [Animations] class.
 */
internal val LocalMykAnimations: ProvidableCompositionLocal<Animations> =
    staticCompositionLocalOf { Animations(null) }
