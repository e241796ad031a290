/*
 * Lays out a full-width row with a text column on the left and the caller's slot on the right,
 * both centered vertically. The column holds a title row, led by the start image when one is
 * given. Below it comes the description after a 4 dp gap, but only when the description is not
 * null. The slot is measured at its own size, and the weighted column takes the width that
 * remains.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
internal fun ContentWithCustomSlotBody(
    content: @Composable () -> Unit,
    description: String?,
    descriptionTextColor: Color,
    descriptionTextStyle: TextStyle,
    startImage: Painter?,
    startImageColorFilter: ColorFilter?,
    title: String,
    titleTextColor: Color,
    titleTextStyle: TextStyle
) {
    // Outer row: weighted text column followed by the custom slot
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        // Weight 1 with fill true gives the text column the row width the slot leaves over.
        Column(Modifier.weight(1.0f)) {
            // Title row: optional start image and the title
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                if (startImage != null) {
                    // The image has no content description, and a null startImageColorFilter
                    // leaves it untinted.
                    Image(startImage, null, colorFilter = startImageColorFilter)
                }
                Text(title, color = titleTextColor, style = titleTextStyle)
            }
            // An empty description string still adds the 4 dp gap and an empty Text; only null
            // drops both.
            if (description != null) {
                Spacer(Modifier.height(4.dp))
                Text(description, color = descriptionTextColor, style = descriptionTextStyle)
            }
        }
        // SpaceBetween pushes the slot to the right edge, and with the default empty slot the text
        // column fills the whole row.
        content()
    }
}
