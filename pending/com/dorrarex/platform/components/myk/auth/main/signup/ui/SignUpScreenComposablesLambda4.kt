/*
 * Composable that shows the sign-up label, read from the strings that LocalMykStrings provides to
 * the current composition.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.core.stringResource
import com.dorrarex.platform.components.myk.auth.common.LocalMykStrings

internal val SignUpScreenComposablesLambda4: @Composable () -> Unit = {
    Text(stringResource(LocalMykStrings.current.signUpText))
}
