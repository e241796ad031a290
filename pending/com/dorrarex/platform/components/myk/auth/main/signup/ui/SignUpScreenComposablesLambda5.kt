/*
 * Composable that draws RegionField enabled and in its error state, with a handler that ignores
 * every change.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import androidx.compose.runtime.Composable

internal val SignUpScreenComposablesLambda5: @Composable () -> Unit = {
    RegionField(
        onValueChange = SignUpScreenComposablesLambda5Content,
        enabled = true,
        isError = true
    )
}
