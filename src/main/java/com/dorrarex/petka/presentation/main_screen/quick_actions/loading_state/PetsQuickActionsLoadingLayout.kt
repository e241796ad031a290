/*
 * Builds a static skeleton from boxes that all share one divider-colour fill from Placeholder.
 * Text bars take their heights from UiKit typography line heights converted through the current
 * density, so they stay as tall as the text they stand for. The composable holds no state and
 * takes no input, and the caller's modifier reaches only the outer Column.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.loading_state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * The quick actions while the pets load: three avatar placeholders, the name and place lines, then
 * two button placeholders.
 */
@Composable
fun PetsQuickActionsLoadingLayout(modifier: Modifier = Modifier) {
    // Density is read once here and reused to turn both sp line heights into dp.
    val density = LocalDensity.current

    // Outer column holding all placeholder rows
    Column(modifier) {
        // Three 64 dp circles with 16 dp gaps span 3 * 64 + 2 * 16 = 224 dp.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            repeat(3) {
                Placeholder(Modifier.size(64.dp).clip(CircleShape))
            }
        }

        val spacingLarge = 12.dp
        Spacer(Modifier.height(spacingLarge))

        // For example, a 24 sp line height at font scale 1 gives a 24 dp bar.
        val titleHeight = with(density) { LocalUiKitTypography.current.headLineS.lineHeight.toDp() }
        // spacingSmall is both the gap below the title bar and the corner radius of every bar.
        val spacingSmall = 8.dp
        Placeholder(Modifier.width(160.dp).height(titleHeight).clip(RoundedCornerShape(spacingSmall)))
        Spacer(Modifier.height(spacingSmall))

        val subtitleHeight = with(density) { LocalUiKitTypography.current.bodyMRegular.lineHeight.toDp() }
        Placeholder(Modifier.width(216.dp).height(subtitleHeight).clip(RoundedCornerShape(spacingSmall)))
        Spacer(Modifier.height(spacingLarge))

        // Two 150 dp buttons with a 12 dp gap need 150 * 2 + 12 = 312 dp in all.
        Row(horizontalArrangement = Arrangement.spacedBy(spacingLarge)) {
            repeat(2) {
                Placeholder(Modifier.width(150.dp).height(40.dp).clip(RoundedCornerShape(spacingSmall)))
            }
        }
    }
}

/**
 * The background is added after the caller's modifier, so the fill follows any clip already in it;
 * if it came first, the corners would paint square.
 */
@Composable
private fun Placeholder(modifier: Modifier) = Box(modifier.background(UiKitTheme.colors.divider))
