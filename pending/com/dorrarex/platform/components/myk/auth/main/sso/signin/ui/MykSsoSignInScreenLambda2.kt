/*
 * Draws the CompositingUtil logo painter as an Icon; the null content description leaves it
 * unannounced by accessibility services.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.core.CompositingUtil

internal val MykSsoSignInScreenLambda2: @Composable () -> Unit = {
  Icon(
    painter = CompositingUtil.logo(),
    contentDescription = null
  )
}
