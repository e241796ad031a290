/*
 * Works like Lambda3, but takes its vector from ActionIcons.iconVector() and hands it with the
 * composer to b1.b unless the skip branch runs.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.material3.b1
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.ActionIcons
import kotlin.jvm.internal.Lambda

internal class ComposableSingletonsCaptchaScreenKtLambda6 : Lambda<Unit>(2), Function2<d, Int, Unit> {

  override fun invoke(composer: d, i: Int) {
    if ((i and 11) == 2 && (composer as e).y()) {
      (composer as e).S()
    } else {
      b1.b(ActionIcons.iconVector(), null, null, 0L, composer, 48, 12)
    }
  }

  /**
   * The class holds no state, so this single object serves every caller.
   */
  companion object {
    @JvmField
    val INSTANCE = ComposableSingletonsCaptchaScreenKtLambda6()
  }
}
