/*
 * Supplies the SSO sign-in step. create turns the wizard's MykSsoSignInArgs into the store's
 * SsoSignInArgs, with web SSO always on and licence skipping and PSM migration always off. It then
 * passes them, with the interactors and the sign-up factory, to DefaultMykSsoSignInComponent, and
 * routes the step's three outputs to the caller's callbacks. The Yandex and Facebook interactors
 * default to null, and the default sign-up factory throws if it is called.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import app.core.AuthErrorDialogComponentFactory
import app.core.FacebookLoginInteractor
import app.core.MykSsoSignInArgs
import app.core.MykSsoSignInComponentFactory
import app.core.SsoSignInArgs
import app.core.SsoSignInStore
import app.core.WebLoginInteractor
import app.core.YandexLoginInteractor
import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent

/**
 * Builds the SSO sign-in step over the store of [storeFactory] with the wizard's options: Google
 * signs in on the UIS's web page (its SDK's launcher is in no file), licences are loaded only for
 * a single licence's activation.
 */
internal class MykSsoSignInComponentFactoryImpl(
    private val storeFactory: (SsoSignInArgs) -> SsoSignInStore,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
    private val webLoginInteractor: WebLoginInteractor,
    private val yandexLoginInteractor: YandexLoginInteractor? = null,
    private val facebookLoginInteractor: FacebookLoginInteractor? = null,
    private val signUpComponentFactory: (ComponentContext, app.core.ProviderSelectionArgs, (com.dorrarex.platform.components.myk.auth.main.sso.signup.component.MykSsoSignUpOutput) -> Unit) -> ComposeComponent = { _, _, _ -> error("no SSO sign-up step") },
) : MykSsoSignInComponentFactory {
    // showBackOnInitialScreens becomes showBackArrow and isRu becomes isRuRegion; licence info is
    // loaded and shown only when isSingleLicenseActivation is true, and the licence filter passes
    // through as it is.
    override fun create(
        componentContext: ComponentContext,
        args: MykSsoSignInArgs,
        onDone: () -> Unit,
        onError: () -> Unit,
        onEmail: () -> Unit,
    ): ComposeComponent = DefaultMykSsoSignInComponent(
        componentContext,
        SsoSignInArgs(
            showBackArrow = args.showBackOnInitialScreens,
            isRuRegion = args.isRu,
            useSsoWeb = true,
            isSkipLicenseOnFinish = false,
            isLoadAndShowLicenseInfo = args.isSingleLicenseActivation,
            licenseFilter = args.licenseFilter,
            isPSMMigrationEnabled = false,
        ),
        authErrorDialogComponentFactory,
        storeFactory,
        { output ->
            when (output) {
                // Done ends the step through onDone.
                SsoSignInOutput.Done -> onDone()
                // OpenEmail hands over to the email sign-in path through onEmail.
                SsoSignInOutput.OpenEmail -> onEmail()
                // Close goes to onError, not to onDone, so the caller does not treat a closed step
                // as a finished one.
                SsoSignInOutput.Close -> onError()
            }
        },
        yandexLoginInteractor,
        facebookLoginInteractor,
        webLoginInteractor,
        signUpComponentFactory,
    )
}
