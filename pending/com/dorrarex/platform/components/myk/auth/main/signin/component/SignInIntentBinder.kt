/*
 * Connects the sign-in store's labels to navigation and outputs by handing each label to
 * SignInIntentHandler inside the MVIKotlin bindings.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.LicenseScreenArgs
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.labels

public class SignInIntentBinder(
  private val component: DefaultMykSignInComponent,
  private val args: LicenseScreenArgs,
) : (BindingsBuilder) -> Unit {
  override operator fun invoke(builder: BindingsBuilder) {
    with(builder) {
      component.store.labels bindTo {
        // A new handler is made for every label, each with the same component and args.
        SignInIntentHandler(component, args).invoke(it)
      }
    }
  }
}
