/*
 * Reads AuthTheme from MykStringsHolder.LocalStrings, resolves its captchaText through
 * StringResources.resolve with the composer, and hands the resulting text to t3.b.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.AuthTheme
import app.core.StringResources
import com.dorrarex.platform.components.myk.auth.common.MykStringsHolder
import kotlin.jvm.internal.Lambda

internal class ComposableSingletonsCaptchaScreenKtLambda5 : Lambda<Unit>(2), Function2<d, Int, Unit> {

  override fun invoke(composer: d, i: Int) {
    if ((i and 11) == 2 && (composer as e).y()) {
      (composer as e).S()
    } else {
      // Only the resolved text and the composer carry data here; every other argument is a null,
      // zero or false.
      t3.b(StringResources.resolve(((composer as e).k(MykStringsHolder.LocalStrings) as AuthTheme).captchaText, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
  }

  companion object {
    @JvmField
    val INSTANCE = ComposableSingletonsCaptchaScreenKtLambda5()
  }
}
