/*
 * Connects the sign-in store to the rest of the component inside a BindScope. Store labels become
 * stack navigation, dialog navigation or output events for the parent. The state of each of four
 * login interactors is mapped and fed into the store. All of these bindings are registered in a
 * single invoke call, with the label binding first.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import com.dorrarex.platform.components.myk.auth.dialog.auth.model.NoConnection
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.model.SsoDialogGeneralError
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.model.SsoDialogVpnConfirmExit
import app.core.AgreementParams
import app.core.AuthDialog
import app.core.AuthError
import app.core.BindScope
import app.core.ChooseLicenseLabel
import app.core.ChooseLicenseOutput
import app.core.CloseLabel
import app.core.CloseOutput
import app.core.Empty
import app.core.FacebookLoginInteractorImpl
import app.core.GeneralErrorLabel
import app.core.GoogleLoginInteractorImpl
import app.core.LoadingLabel
import app.core.LoadingOutput
import app.core.Logger2
import app.core.MappedFlow
import app.core.NoConnectionLabel
import app.core.OpenAgreementLabel
import app.core.OpenSignUpLabel
import app.core.ProceedLabel
import app.core.ProceedOutput
import app.core.ProviderSelectionArgs
import app.core.ProviderSelectionChild
import app.core.ShowAuthErrorLabel
import app.core.ShowSsoError
import app.core.SlotTransform
import app.core.SsoDialog
import app.core.SsoErrorDialogType
import app.core.SsoSignInLabel
import app.core.SsoSignInLogTag
import app.core.StackChangeHandler
import app.core.StackTransform
import app.core.StateFlowSource
import app.core.StoreFlows
import app.core.VpnConfirmExitLabel
import com.dorrarex.platform.components.myk.auth.sso.web.impl.WebLoginInteractorImpl
import app.core.YandexLoginInteractorImpl

internal class SsoSignInBindings(
    private val component: DefaultMykSsoSignInComponent
) : Function1<BindScope, Unit> {
    override fun invoke(bind: BindScope) {
        // The labels come from component.store, the same store that the interactor states are
        // later bound to.
        val labels = StoreFlows.labels(component.store)
        // The BindScope must be the binder type named here, or the cast throws ClassCastException.
        val binder = bind as com.arkivanov.mvikotlin.extensions.coroutines.a
        // Store labels drive navigation, dialogs and the output callback
        binder.a({ label: SsoSignInLabel ->
            when (label) {
                // The AgreementParams are built from the component's own args, not from the label.
                OpenAgreementLabel -> component.navigationSource.navigate(
                    StackTransform(AgreementParams(agreementPurpose = component.args.agreementPurpose), 1),
                    StackChangeHandler(19)
                )

                // The proceed, choose-license and close labels carry no data, and each maps one to
                // one onto the matching output sent to outCallback.
                ProceedLabel -> {
                    component.outCallback(ProceedOutput)
                }

                ChooseLicenseLabel -> {
                    component.outCallback(ChooseLicenseOutput)
                }

                CloseLabel -> {
                    component.outCallback(CloseOutput)
                }

                // The two error labels use different dialog kinds. No connection shows an
                // AuthError dialog and a general error shows an SsoDialog, so DialogChildReference
                // sends their clicks to the store as different action types.
                NoConnectionLabel -> component.dialogNavigationSource.navigate(
                    SlotTransform(AuthError(NoConnection), 26),
                    StackChangeHandler(15)
                )

                GeneralErrorLabel -> component.dialogNavigationSource.navigate(
                    SlotTransform(SsoDialog(SsoDialogGeneralError), 27),
                    StackChangeHandler(16)
                )

                is ShowSsoError -> component.dialogNavigationSource.navigate(
                    SlotTransform(
                        SsoDialog(
                            SsoErrorDialogType(
                                providerType = label.providerType,
                                uisErrorType = label.uisErrorType,
                                showLearnMoreButton = label.showLearnMoreButton,
                            )
                        ),
                        28
                    ),
                    StackChangeHandler(17)
                )

                // Leaving for a VPN is confirmed through an SsoDialog as well, so its buttons
                // reach the store as SsoDialogActionClicked.
                VpnConfirmExitLabel -> {
                    component.dialogNavigationSource.navigate(
                        SlotTransform(SsoDialog(SsoDialogVpnConfirmExit), 29),
                        StackChangeHandler(18)
                    )
                }

                is LoadingLabel -> {
                    // isLoading is passed to the parent unchanged.
                    component.outCallback(LoadingOutput(label.isLoading))
                }

                is OpenSignUpLabel -> {
                    // Sign-up takes the token and the selected provider from the label and the
                    // region from the component's args. selectedProviderType becomes
                    // expectedProviderType.
                    component.navigationSource.navigate(
                        StackTransform(
                            ProviderSelectionChild(
                                ProviderSelectionArgs(
                                    uisToken = label.uisToken,
                                    expectedProviderType = label.selectedProviderType,
                                    prefillRegion = component.args.region,
                                )
                            ),
                            2
                        ),
                        StackChangeHandler(20)
                    )
                }

                is ShowAuthErrorLabel -> {
                    // When dialog type is null we should show nothing
                    if (label.errorType != null) {
                        // A non-null error type goes through StackTransform with AuthDialog, not
                        // through SlotTransform like the other dialog labels.
                        component.dialogNavigationSource.navigate(
                            StackTransform(AuthDialog(label.errorType), 0),
                            StackChangeHandler(13)
                        )
                    } else {
                        // A null error type still triggers a navigation, with Empty in place of a
                        // dialog transform.
                        component.dialogNavigationSource.navigate(
                            Empty,
                            StackChangeHandler(21)
                        )
                    }
                }
            }
        }, labels)

        Logger2.log(SsoSignInLogTag, "bindSsoInteractors")
        // Each interactor's state flow is wrapped in StateFlowSource and then MappedFlow, with a
        // different number for each interactor, and is bound to the store. The interactor fields
        // are cast to their Impl types, so any other implementation throws ClassCastException.
        binder.b(
            MappedFlow(StateFlowSource((component.yandexLoginInteractor as YandexLoginInteractorImpl).state), 9),
            component.store
        )
        binder.b(
            MappedFlow(StateFlowSource((component.facebookLoginInteractor as FacebookLoginInteractorImpl).state), 10),
            component.store
        )
        binder.b(
            MappedFlow(StateFlowSource((component.webLoginInteractor as WebLoginInteractorImpl).state), 11),
            component.store
        )
        binder.b(
            MappedFlow(StateFlowSource((component.googleLoginInteractor as GoogleLoginInteractorImpl).state), 12),
            component.store
        )
    }
}
