/*
 * Returns the current instant from the UTC system clock, read fresh on every call.
 */
package com.dorrarex.petka.data.myk

import app.core.DateTime
import java.time.Clock

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal object NowProvider : () -> DateTime {
  override fun invoke(): DateTime = DateTime(instant = Clock.systemUTC().instant())
}
