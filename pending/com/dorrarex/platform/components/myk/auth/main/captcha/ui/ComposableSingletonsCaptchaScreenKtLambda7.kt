/*
 * Calls CaptchaScreenKt.InnerCaptchaScreen with a fixed CaptchaState(29), an empty string, two
 * false flags and nulls for the rest, unless the skip branch returns first.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.CaptchaState
import kotlin.jvm.internal.Lambda

internal class ComposableSingletonsCaptchaScreenKtLambda7 : Lambda<Unit>(2), Function2<d, Int, Unit> {

  override fun invoke(composer: d, i: Int) {
    if ((i and 11) == 2 && (composer as e).y()) {
      (composer as e).S()
      return
    }

    // A fresh CaptchaState is made on each non-skipped call, so nothing carries over between
    // calls.
    val captchaState = CaptchaState(29)
    val str = ""
    CaptchaScreenKt.InnerCaptchaScreen(null, captchaState, str, false, false, null, null, null, null, null, null, composer, 448, 0, 2041)
  }

  companion object {
    @JvmField
    val INSTANCE = ComposableSingletonsCaptchaScreenKtLambda7()
  }
}
