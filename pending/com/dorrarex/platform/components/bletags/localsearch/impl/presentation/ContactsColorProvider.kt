/*
 * Composable lambda that supplies the background color from the current UI kit color palette.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.Composable
import app.core.Color2
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

internal val ContactsColorProvider: @Composable () -> Color2 = {
    LocalUiKitColors.current.backgroundColor
}
