/*
 * Draws a themed column of sample buttons that all share one TextStyleConfig, so one style's
 * states can be compared side by side. Each sample hands KasperskyButton a click lambda object,
 * the style, a size object and its label text.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.LargeButtonSize
import app.core.MediumButtonSize
import app.core.TextStyleConfig
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Sample of one button style: the style's large button enabled and disabled, and its medium button
 * loading. The samples' clicks do nothing.
 */
@Composable
internal fun KasperskyButtonStyleExample(
    style: TextStyleConfig
) {
    // Background is set before padding, so the theme colour also fills the 16dp inset.
    Column(
        Modifier.background(UiKitTheme.colors.background).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        KasperskyButton(KasperskyButtonStyleExampleLambda1, style, Modifier.fillMaxWidth(), LargeButtonSize, text = "Enabled")
        // Uses the same lambda object as the loading sample below.
        KasperskyButton(KasperskyButtonStyleExampleLambda2, style, Modifier.fillMaxWidth(), LargeButtonSize, enabled = false, text = "Disabled")
        // Without fillMaxWidth, this medium sample keeps its own width.
        KasperskyButton(KasperskyButtonStyleExampleLambda2, style, buttonType = MediumButtonSize, loading = true, text = "Loading")
    }
}
