package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.AuthErrorDialogComponentFactory
import app.core.FinishWizard
import app.core.LicenseScreenArgs
import app.core.MykSignInComponentFactory
import app.core.MykSignInStore
import app.core.SelectLicense
import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent

/**
 * Builds the email sign-in step over the sign-in store of [storeFactory]: a finished sign-in (or the
 * licence choice that follows it) is the step's onDone.
 */
class MykSignInComponentFactoryImpl(
    private val storeFactory: (LicenseScreenArgs) -> MykSignInStore,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
) : MykSignInComponentFactory {
    override fun create(
        componentContext: ComponentContext,
        args: LicenseScreenArgs,
        onDone: () -> Unit,
        onError: () -> Unit,
    ): ComposeComponent = DefaultMykSignInComponent(
        componentContext,
        args,
        storeFactory,
        { output ->
            when (output) {
                is FinishWizard, SelectLicense -> onDone()
            }
        },
        authErrorDialogComponentFactory,
    )
}
