/*
 * Zero-argument composable that calls KBottomSheet again with the five values captured at
 * construction. A caller can then compose the same sheet later with identical modifier, gesture,
 * expansion, dismissal and content settings.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets

import androidx.compose.runtime.Composable
import app.core.ColumnScope
import app.core.Modifier

internal class KBottomSheetLambda4(
    private val modifier: Modifier,
    private val isGesturesEnabled: Boolean,
    private val skipPartiallyExpanded: Boolean,
    private val onDismissRequest: () -> Unit,
    private val content: @Composable ColumnScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        KBottomSheet(
            modifier = modifier,
            isGesturesEnabled = isGesturesEnabled,
            skipPartiallyExpanded = skipPartiallyExpanded,
            onDismissRequest = onDismissRequest,
            content = content,
        )
    }
}
