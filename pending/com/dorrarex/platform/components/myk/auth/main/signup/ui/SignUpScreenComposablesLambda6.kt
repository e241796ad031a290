/*
 * Composable that draws an enabled RegionField without setting isError, and ignores every change
 * it reports.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import androidx.compose.runtime.Composable

internal val SignUpScreenComposablesLambda6: @Composable () -> Unit = {
    RegionField(
        onValueChange = SignUpScreenComposablesLambda6Content,
        enabled = true
    )
}
