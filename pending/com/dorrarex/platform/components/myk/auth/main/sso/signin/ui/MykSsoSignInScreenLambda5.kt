/*
 * Invoking this composable lambda simply composes PreviewSsoSignInScreen with no arguments.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import androidx.compose.runtime.Composable

internal val MykSsoSignInScreenLambda5: @Composable () -> Unit = {
  PreviewSsoSignInScreen()
}
