/*
 * Declares the composition local for placeholder string resource ids; readers outside any provider
 * get the default built below.
 */
package com.dorrarex.platform.components.myk.auth.common

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.core.PlaceholderStrings
import com.dorrarex.platform.components.myk.auth.presentation.R

/**
 * LocalPlaceholders with default MY Kaspersky library values from resources.
 */
internal val LocalMykPlaceholders: ProvidableCompositionLocal<PlaceholderStrings> =
    staticCompositionLocalOf {
        // The four ids are passed by position, so their order must match the PlaceholderStrings
        // constructor parameters.
        PlaceholderStrings(
            R.string.platform__myk__default_kpc_name,
            R.string.platform__myk__compose_default_product_name,
            R.string.platform__myk__compose_default_saas_name,
            R.string.platform__myk__compose_default_kpc_url,
        )
    }
