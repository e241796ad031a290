package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.HCaptchaErrorReceived
import app.core.HCaptchaSuccess
import app.core.Logger
import com.arkivanov.decompose.router.slot.dismiss
import com.hcaptcha.sdk.HCaptchaResponse as HCaptchaEvent

internal class HCaptchaEventHandler(
  private val component: DefaultMykSignInComponent
) : (HCaptchaEvent) -> Unit {
  /**
   * Only success (with its token) and a received error reach the store; the challenge's other
   * events are only logged.
   */
  override operator fun invoke(it: HCaptchaEvent) {
    when (it) {
      // An answered or failed challenge is over: its dialog closes.
      is HCaptchaEvent.Success -> {
        component.dialogNavigation.dismiss()
        component.store.accept(HCaptchaSuccess(it.token))
      }
      is HCaptchaEvent.Failure -> {
        component.dialogNavigation.dismiss()
        component.store.accept(HCaptchaErrorReceived(it.error))
      }
      is HCaptchaEvent.Event -> Logger.log(DefaultMykSignInComponent.tag, "HCaptchaEvent: ${it.event}")
    }
  }
}
