/*
 * Composable that draws the sign-up icon, with a null description that marks it decorative.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.core.signUpIcon

internal val SignUpScreenComposablesLambda3: @Composable () -> Unit = {
    Icon(signUpIcon(), null)
}
