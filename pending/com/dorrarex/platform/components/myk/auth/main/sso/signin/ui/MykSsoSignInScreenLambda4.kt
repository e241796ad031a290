/*
 * A composable lambda that emits whatever PreviewSsoSignInScreen composes, nothing more.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import androidx.compose.runtime.Composable

internal val MykSsoSignInScreenLambda4: @Composable () -> Unit = {
  PreviewSsoSignInScreen()
}
