/*
 * Holds a composable lambda whose only work is calling PreviewSsoSignInScreen.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import androidx.compose.runtime.Composable

internal val MykSsoSignInScreenLambda3: @Composable () -> Unit = {
  PreviewSsoSignInScreen()
}
