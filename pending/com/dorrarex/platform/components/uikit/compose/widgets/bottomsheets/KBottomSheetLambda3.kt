/*
 * Function object that adapts a ColumnScope content lambda, forwarding the receiver scope to it
 * unchanged on every call.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets

import androidx.compose.runtime.Composable
import app.core.ColumnScope

internal class KBottomSheetLambda3(
    private val content: @Composable ColumnScope.() -> Unit,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        content(scope)
    }
}
