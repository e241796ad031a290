/*
 * A composable lambda whose empty body composes nothing when it is invoked.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import androidx.compose.runtime.Composable

internal val MykSsoSignInScreenLambda6: @Composable () -> Unit = {
}
