/*
 * Composable that emits nothing, so calling it adds no UI.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import androidx.compose.runtime.Composable

internal val SignUpScreenComposablesLambda1: @Composable () -> Unit = {
}
