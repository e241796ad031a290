/*
 * Hands the SSO module the builder's coroutine scope, imported here under the AppScope alias.
 */
package com.dorrarex.petka.data.myk

import kotlinx.coroutines.CoroutineScope as AppScope

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class SsoCoroutineScopeProvider(private val builder: MyKDiBuilder) : () -> AppScope {
  override fun invoke(): AppScope = builder.coroutineScope
}
