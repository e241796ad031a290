package com.dorrarex.platform.components.myk.auth.common

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.core.MykStrings
import app.core.toStrings
import com.dorrarex.platform.components.myk.auth.models.StringsVariant

/**
 * LocalStrings with the MY Kaspersky library strings of the default variant.
 */
internal val LocalMykStrings: ProvidableCompositionLocal<MykStrings> =
    staticCompositionLocalOf { toStrings(StringsVariant.Default) }
