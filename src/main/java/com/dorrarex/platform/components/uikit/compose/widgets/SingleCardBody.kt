/*
 * Wraps content in a column with a 4 dp spacer above and below it, which makes a SingleCard's
 * content row 8 dp taller in all.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun SingleCardBody(
    content: @Composable () -> Unit
) {
    Column {
        val spacing = 4.dp
        Spacer(Modifier.height(spacing))
        content()
        Spacer(Modifier.height(spacing))
    }
}
