/*
 * Describes one segment for NotificationSegments: an id matched by equals against the selection
 * state, a composable label, style and icon, an enabled flag and a test tag.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

public data class PetKaSegmentItem(
    val id: Any?,
    val label: (@Composable () -> String)? = null,
    val labelStyle: @Composable () -> TextStyle = { UiKitTheme.typography.bodyMSemiBold },
    val icon: (@Composable () -> Unit)? = null,
    val enabled: Boolean = true,
    val testTag: String? = null
)
