/*
 * Renders the error message in extendedOutlinedTextField's supporting slot, with no color or style
 * of its own.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
internal fun ExtendedOutlinedTextFieldErrorText(
    errorText: String,
) {
            // Both locals are read at call time, so the text follows the color and style the
            // surrounding field provides for that slot.
            val localContentColor = LocalContentColor.current
            val localTextStyle = LocalTextStyle.current
            Text(
                errorText,
                Modifier.testTag("error_text"),
                localContentColor,
                style = localTextStyle,
            )
}
