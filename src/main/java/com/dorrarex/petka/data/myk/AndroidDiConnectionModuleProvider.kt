/*
 * Creates a new AndroidDiConnectionModule on each call, wired only to the builder's application
 * provider, which is read when invoked rather than at construction.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.common.di.android.AndroidDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class AndroidDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> AndroidDiConnectionModule {
  override fun invoke(): AndroidDiConnectionModule = AndroidDiConnectionModule(
    applicationProvider = builder.applicationProvider
  )
}
