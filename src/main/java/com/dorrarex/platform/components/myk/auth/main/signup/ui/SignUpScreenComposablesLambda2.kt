/*
 * Empty composable that draws nothing and reads no state when invoked.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import androidx.compose.runtime.Composable

internal val SignUpScreenComposablesLambda2: @Composable () -> Unit = {
}
