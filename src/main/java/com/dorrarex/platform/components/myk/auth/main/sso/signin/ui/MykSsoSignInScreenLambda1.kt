/*
 * Holds a composable lambda with an empty body, so it emits no UI.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import androidx.compose.runtime.Composable

internal val MykSsoSignInScreenLambda1: @Composable () -> Unit = {
}
