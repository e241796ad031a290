package com.dorrarex.platform.components.myk.auth.models

import androidx.compose.runtime.Stable

/**
 * Variant of the strings used on the screens
 */
@Stable
enum class StringsVariant {
    /**
     * Default applies when neither Petka nor WhoCalls strings are used.
     */
    Default,

    /**
     * Use strings from the petka
     */
    Petka,

    /**
     * Use strings from who calls
     */
    WhoCalls,
}
