/*
 * Creates the sign-in store by passing the screen args to the component's store factory.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.LicenseScreenArgs
import app.core.MykSignInStore

internal class SignInStoreFactory(
  private val component: DefaultMykSignInComponent,
  private val args: LicenseScreenArgs,
) : () -> MykSignInStore {
  override operator fun invoke(): MykSignInStore {
    // The result must be a MykSignInStore, otherwise the cast throws.
    return component.storeFactory.invoke(args) as MykSignInStore
  }
}
