package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import app.core.SsoSignInStore
import com.dorrarex.platform.components.common.ui.ComposeComponent

/** The SSO sign-in step as its screen reads it: the step's store. */
internal interface MykSsoSignInComponent : ComposeComponent {
    val store: SsoSignInStore
}
