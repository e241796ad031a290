package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * The alert's icon from a drawable id; a null icon emits nothing.
 */
@Composable
internal fun IconContent(
    icon: Int?
) {
    val iconId = icon
    if (iconId != null) {
    Icon(painterResource(iconId), "")
    }
}
