package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.AuthError
import com.dorrarex.platform.components.common.ui.ComposeComponent
import app.core.DialogConfig
import app.core.HCaptchaNav
import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.myk.auth.main.hcaptcha.component.DefaultHCaptchaComponent

/**
 * Builds the component for the current dialog config. The when covers every DialogConfig, so
 * a new subtype needs a branch here.
 */
internal fun dialogChild(
  component: DefaultMykSignInComponent, config: DialogConfig, componentContext: ComponentContext
): ComposeComponent = when (config) {
  is AuthError -> component.authErrorDialogComponentFactory.create(
    componentContext,
    config.errorType,
    ErrorDialogActionHandler(component),
    ErrorDialogDismissHandler(component),
  )

  is app.core.AuthProgress -> com.dorrarex.platform.components.myk.auth.dialog.auth.component.DefaultAuthDialogComponent(componentContext, config.type)

  is HCaptchaNav -> DefaultHCaptchaComponent(
    componentContext,
    config.siteKey,
    HCaptchaEventHandler(component),
  )
}
