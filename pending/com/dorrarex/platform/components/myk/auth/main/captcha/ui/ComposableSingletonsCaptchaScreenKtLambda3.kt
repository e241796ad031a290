/*
 * Provides one shared, stateless two-argument lambda: when the flag check and y() both pass it
 * only calls S() on the composer, otherwise it passes CompositingUtil.iconVector() and the
 * composer to b1.b.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.material3.b1
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.CompositingUtil
import kotlin.jvm.internal.Lambda

internal class ComposableSingletonsCaptchaScreenKtLambda3 : Lambda<Unit>(2), Function2<d, Int, Unit> {

  override fun invoke(composer: d, i: Int) {
    if ((i and 11) == 2 && (composer as e).y()) {
      (composer as e).S()
    } else {
      b1.b(CompositingUtil.iconVector(), null, null, 0L, composer, 48, 12)
    }
  }

  /**
   * The class has no fields, so every caller shares this one object.
   */
  companion object {
    @JvmField
    val INSTANCE = ComposableSingletonsCaptchaScreenKtLambda3()
  }
}
