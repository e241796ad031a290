package com.dorrarex.petka.presentation.components.text_fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.core.thenIf
import app.core.uiKitColors
import app.core.uiKitTypography

/**
 * Компонент для отображения статического текстового поля.
 */
private class StaticTextFieldBody(
    private val text: String,
    private val label: String?,
    private val modifier: Modifier,
    private val testTag: String?,
) {

    @Composable
    fun Content() {
        // Modifier order matters here. The minimum size comes first, then the clip to 8dp corners,
        // then the background, so the fill takes the rounded shape. Padding comes last, so it
        // insets the text inside the coloured area rather than outside it.
        Box(
            modifier = modifier
                .defaultMinSize(
                    minWidth = TextFieldDefaults.MinWidth,
                    minHeight = TextFieldDefaults.MinHeight,
                )
                .clip(RoundedCornerShape(8.dp))
                .background(uiKitColors().neutralLow)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The column's own CenterStart alignment overrides the box's TopStart, so short
            // content sits vertically centred within the minimum height.
            Column(
                modifier = Modifier.align(Alignment.CenterStart),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center,
            ) {
                // A null or empty label draws neither the label nor the 2dp gap, so only the value
                // text remains.
                if (!label.isNullOrEmpty()) {
                    Text(
                        text = label,
                        color = uiKitColors().neutralMedium,
                        style = uiKitTypography().smallStrong,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                }

                TextFieldText()
            }
        }
    }

    @Composable
    private fun TextFieldText() {
        Text(
            text = text,
            // Тег для тестов добавляется, только если он задан
            modifier = Modifier.thenIf(testTag != null, Modifier.testTag(testTag.orEmpty())),
            color = uiKitColors().neutralHigh,
            style = uiKitTypography().body,
        )
    }
}
