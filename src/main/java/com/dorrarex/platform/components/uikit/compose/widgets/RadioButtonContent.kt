/*
 * Internal adapter that draws the radio button for isSelected and forwards onSelect as its click
 * callback. It adds 14dp of horizontal padding around the button and maps isEnabled to enabled.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RadioButtonContent(
    isSelected: Boolean,
    onSelect: (Boolean) -> Unit,
    isEnabled: Boolean
) {
    kasperskyRadioButton(
        selected = isSelected,
        onClick = onSelect,
        modifier = Modifier.padding(PaddingValues(horizontal = 14.dp)),
        enabled = isEnabled
    )
}
