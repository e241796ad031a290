/*
 * Draws Material 3's RadioButton. Unless colors are passed, the selected color is
 * UiKitTheme.colors.primary and the unselected color is UiKitTheme.colors.border.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * The kit's radio button. A click reports the opposite of selected; a null onClick leaves the
 * button unclickable.
 */
@Composable
fun kasperskyRadioButton(
    selected: Boolean,
    onClick: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    radioButtonColors: RadioButtonColors? = null,
) {
        // Example: clicking a selected button calls onClick(false), and clicking an unselected one
        // calls onClick(true). The caller must write that value back into selected, since nothing
        // here keeps state.
        RadioButton(
            selected = selected,
            onClick = onClick?.let { { it(!selected) } },
            modifier = modifier,
            enabled = enabled,
            colors = radioButtonColors ?: RadioButtonDefaults.colors(
                selectedColor = UiKitTheme.colors.primary,
                unselectedColor = UiKitTheme.colors.border,
            ),
        )
}
