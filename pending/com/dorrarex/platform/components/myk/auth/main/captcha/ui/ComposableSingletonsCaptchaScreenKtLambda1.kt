package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import kotlin.jvm.internal.Lambda

/**
 * Outside the skip branch nothing is called, so each invocation of this body is a no-op.
 */
internal class ComposableSingletonsCaptchaScreenKtLambda1 : Lambda<Unit>(2), Function2<d, Int, Unit> {

  override fun invoke(composer: d, i: Int) {
    // Skip the group when nothing changed and the composer is skipping
    if ((i and 11) == 2 && (composer as e).y()) {
      (composer as e).S()
    }
  }

  companion object {
    @JvmField
    val INSTANCE = ComposableSingletonsCaptchaScreenKtLambda1()
  }
}
