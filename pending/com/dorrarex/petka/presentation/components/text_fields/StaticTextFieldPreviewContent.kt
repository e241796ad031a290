/*
 * Renders one full-width StaticTextField inside an 8dp padded box, filling its text and label from
 * a preview config.
 */
package com.dorrarex.petka.presentation.components.text_fields

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.TextFieldPreviewConfig

private class StaticTextFieldPreviewContent(
    private val config: TextFieldPreviewConfig?,
) {

    @Composable
    fun Content() {
        Box(
            modifier = Modifier.Companion.padding(8.dp),
            contentAlignment = Alignment.Companion.TopStart,
        ) {
            StaticTextField(
                modifier = Modifier.fillMaxWidth(),
                text = config!!.text,
                label = config.label,
            )
        }
    }
}
