package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.HCaptchaErrorReceived
import app.core.HCaptchaEvent
import app.core.HCaptchaFailed
import app.core.HCaptchaSuccess
import app.core.Logger
import app.core.OnHCaptchaError
import app.core.OnHCaptchaSuccess

internal class HCaptchaEventHandler(
  private val component: DefaultMykSignInComponent
) : (HCaptchaEvent) -> Unit {
  /**
   * Only success (with its token) and a received error (with its exception) reach the store.
   * HCaptchaFailed is only logged, and any other event is dropped.
   */
  override operator fun invoke(it: HCaptchaEvent) {
    when (it) {
      is HCaptchaSuccess -> component.store.accept(OnHCaptchaSuccess(it.token))
      is HCaptchaErrorReceived -> component.store.accept(OnHCaptchaError(it.exception))
      is HCaptchaFailed -> Logger.log(DefaultMykSignInComponent.tag, "HCaptchaEvent: ${it.message}")
      else -> {}
    }
  }
}
