package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import kotlin.jvm.internal.Lambda

/**
 * Same empty body as Lambda1: outside the skip branch nothing is called.
 */
internal class ComposableSingletonsCaptchaScreenKtLambda2 : Lambda<Unit>(2), Function2<d, Int, Unit> {

  override fun invoke(composer: d, i: Int) {
    // Skip the group when nothing changed and the composer is skipping
    if ((i and 11) == 2 && (composer as e).y()) {
      (composer as e).S()
    }
  }

  companion object {
    @JvmField
    val INSTANCE = ComposableSingletonsCaptchaScreenKtLambda2()
  }
}
