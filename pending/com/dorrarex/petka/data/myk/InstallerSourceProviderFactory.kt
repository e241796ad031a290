/*
 * Builds an InstallerSourceProviderImpl from the context of the given holder; the holder must be
 * an AppContextHolder, since any other ContextHolder makes the cast throw.
 */
package com.dorrarex.petka.data.myk

import app.core.AppContextHolder
import app.core.ContextHolder
import app.core.InstallerSourceProvider
import app.core.InstallerSourceProviderImpl

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal object InstallerSourceProviderFactory : (ContextHolder) -> InstallerSourceProvider {
  override fun invoke(factory: ContextHolder): InstallerSourceProvider =
    InstallerSourceProviderImpl((factory as AppContextHolder).context)
}
