/*
 * Supplies the email sign-in step to the wizard. create hands the context, the licence-screen
 * args, the store factory and every child-step factory unchanged to DefaultMykSignInComponent. The
 * only thing it adds is the mapping from the step's outputs to the wizard's onDone callback. The
 * factory keeps no state of its own, so each create call builds an independent component.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.AuthErrorDialogComponentFactory
import app.core.FinishWizard
import app.core.FinishWizardAction
import app.core.SignUpComponentFactory
import app.core.LicenseScreenArgs
import app.core.MykSignInComponentFactory
import app.core.MykSignInStore
import app.core.SelectLicense
import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent

/**
 * Builds the email sign-in step over the sign-in store of [storeFactory], with its sign-up step: a
 * finished sign-in or sign-up (or the licence choice that follows) is the step's onDone.
 */
class MykSignInComponentFactoryImpl(
    private val storeFactory: (LicenseScreenArgs) -> MykSignInStore,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
    private val signUpComponentFactory: SignUpComponentFactory,
    private val captchaComponentFactory: app.core.CaptchaComponentFactory,
    private val secretCodeComponentFactory: app.core.SecretCodeComponentFactory,
    private val regionComponentFactory: app.core.MykChooseRegionComponentFactory,
    private val agreementComponentFactory: (ComponentContext, app.core.AgreementStoreArgs, () -> Unit) -> ComposeComponent,
) : MykSignInComponentFactory {
    /**
     * The output lambda turns a finished wizard, a finish action or the licence choice into a
     * single onDone call, and any other output the component emits does nothing here.
     */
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
                is FinishWizard, is FinishWizardAction, SelectLicense -> onDone()
            }
        },
        authErrorDialogComponentFactory,
        signUpComponentFactory,
        captchaComponentFactory,
        secretCodeComponentFactory,
        regionComponentFactory,
        agreementComponentFactory,
    )
}
