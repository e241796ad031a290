/*
 * Singleton ColumnScope content whose invoke emits nothing, so one shared instance stands for
 * empty sheet content.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets

import androidx.compose.runtime.Composable
import app.core.ColumnScope

internal object KBottomSheetSingletonLambda : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
    }
}
