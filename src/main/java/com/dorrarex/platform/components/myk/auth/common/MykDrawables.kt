/*
 * Declares the composition local for MykDrawables; the static default below applies wherever no
 * provider, such as MykComposeComponent.Render, wraps the content.
 */
package com.dorrarex.platform.components.myk.auth.common

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.core.MykDrawables
import com.dorrarex.uikit2.R

/**
 * LocalDrawables with default MY Kaspersky library drawables from resources.
 */
internal val LocalMykDrawables: ProvidableCompositionLocal<MykDrawables> =
    staticCompositionLocalOf {
        MykDrawables(R.drawable.ic_kaspersky_logo, R.drawable.ic_kaspersky_logo)
    }
