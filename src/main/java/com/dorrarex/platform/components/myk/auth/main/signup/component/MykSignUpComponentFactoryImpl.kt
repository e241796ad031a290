/*
 * Supplies the email sign-up step: create forwards the context, the sign-up args, the store
 * factory, the caller's output callback and the error-dialog factory to DefaultMykSignUpComponent
 * without changing them.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.component

import app.core.AuthErrorDialogComponentFactory
import app.core.MykSignUpStore
import app.core.SignUpArgs
import app.core.SignUpComponentFactory
import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent

/** Builds the email sign-up step over the sign-up store of [storeFactory]. */
class MykSignUpComponentFactoryImpl(
    private val storeFactory: (SignUpArgs) -> MykSignUpStore,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
) : SignUpComponentFactory {
    /**
     * Outputs reach onOutput untyped as Any, so the caller decides which ones it handles.
     */
    override fun create(componentContext: ComponentContext, args: SignUpArgs, onOutput: (Any) -> Unit): ComposeComponent =
        DefaultMykSignUpComponent(componentContext, args, storeFactory, onOutput, authErrorDialogComponentFactory)
}
