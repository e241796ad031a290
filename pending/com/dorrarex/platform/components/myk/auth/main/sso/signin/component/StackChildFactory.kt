/*
 * Builds the content for each config on the sign-in navigation stack. Agreement configs get a
 * component from the agreement factory, and the sign-in config maps to the shared SignInContent
 * object. Provider selection creates a DefaultMykSsoSignUpComponent whose stack events are routed
 * back into this component's navigation or output.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.myk.auth.main.sso.signup.component.DefaultMykSsoSignUpComponent
import app.core.AgreementComponentFactoryImpl
import app.core.AgreementContent
import app.core.AgreementParams
import app.core.ChildContent
import app.core.CloseOutput
import app.core.Config
import app.core.ListStackTransform
import app.core.MykSsoSignUpComponentFactoryImpl
import app.core.ProviderSelectionChild
import app.core.SignInContent
import app.core.SignUpContent
import app.core.StackBackEvent
import app.core.StackChangeHandler
import app.core.StackCloseEvent
import app.core.StackEvent

internal class StackChildFactory(
    private val component: DefaultMykSsoSignInComponent
) : Function2<Config, ComponentContext, ChildContent> {
    override fun invoke(config: Config, childComponentContext: ComponentContext): ChildContent {
        // Back events navigate with ListStackTransform, close events end the flow with
        // CloseOutput, and any other StackEvent is ignored. Only the sign-up child receives this
        // callback.
        val outCallback: (StackEvent) -> Unit = { event: StackEvent ->
            when (event) {
                StackBackEvent -> component.navigationSource.navigate(ListStackTransform, StackChangeHandler(25))
                StackCloseEvent -> component.outCallback(CloseOutput)
                else -> {}
            }
        }
        return when (config) {
            is AgreementParams -> {
                val agreementComponent = (component.agreementComponentFactory as AgreementComponentFactoryImpl).create(
                    childComponentContext,
                    (config as AgreementParams).agreementPurpose
                )
                AgreementContent(agreementComponent)
            }

            // No new component is made for sign-in, because its content renders from the parent
            // component.
            SsoSignInConfig -> SignInContent
            is ProviderSelectionChild -> {
                val mykSsoSignUpComponentFactory = component.mykSsoSignUpComponentFactory as MykSsoSignUpComponentFactoryImpl
                val args = (config as ProviderSelectionChild).args
                // The sign-up component is built directly from the factory's stored dependencies
                // rather than through a create call. The factory must therefore be
                // MykSsoSignUpComponentFactoryImpl, or the cast throws.
                val signUpComponent = DefaultMykSsoSignUpComponent(
                    childComponentContext,
                    args,
                    mykSsoSignUpComponentFactory.storeFactory,
                    outCallback,
                    mykSsoSignUpComponentFactory.componentFactoriesHolder,
                    mykSsoSignUpComponentFactory.signUpInteractor,
                    mykSsoSignUpComponentFactory.authRepository
                )
                SignUpContent(signUpComponent)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
