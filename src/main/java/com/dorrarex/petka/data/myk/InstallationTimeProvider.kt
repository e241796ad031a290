/*
 * Wraps a fixed installation time in a suspend function that returns it unchanged, with no
 * suspension point.
 */
package com.dorrarex.petka.data.myk

import app.core.DateTime

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class InstallationTimeProvider(private val installationTime: DateTime) : suspend () -> DateTime {
  override suspend fun invoke(): DateTime = installationTime
}
