/*
 * Builds the child component for each navigation config of the root stack. Each child is wired to
 * an output handler that holds the same root component, so its outputs feed back into root
 * navigation. The sign-in, SSO sign-in and activation children take their dependencies from
 * factory objects on the root, which are cast to concrete factory types; auto-login creation is
 * delegated to its own factory. Each config carries its own args except Activation, an object
 * whose args are read from the root's args when the child is created.
 */
package com.dorrarex.platform.components.myk.auth.main.root.component

import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.ActivationLicensesComponent
import com.dorrarex.platform.components.myk.auth.main.signin.component.DefaultMykSignInComponent
import com.dorrarex.platform.components.myk.auth.main.sso.signin.component.DefaultMykSsoSignInComponent
import app.core.ActivationComponentFactory
import app.core.AutoLoginChild
import app.core.ComponentChild
import app.core.SignInComponentFactory
import app.core.SsoSignInChild
import app.core.SsoSignInComponentFactory
import app.core.StoreArgs

internal class StackChildFactory(
    private val component: DefaultMykRootComponent
) : (DefaultMykRootComponent.Config, ComponentContext) -> MykRootComponent.Child {
    override fun invoke(config: DefaultMykRootComponent.Config, context: ComponentContext): MykRootComponent.Child {
        return when (config) {
            is DefaultMykRootComponent.Config.MykSignInAction -> {
                // The cast expects the root to hold a SignInComponentFactory; any other type
                // throws ClassCastException here.
                val factory = component.signInComponentFactory as SignInComponentFactory
                ComponentChild(
                    component = DefaultMykSignInComponent(
                        context,
                        config.args,
                        factory.onExternalEvent,
                        MykSignInOutputHandler(component),
                        factory.authRepository,
                        factory.accountRepository,
                        factory.analytics,
                        factory.networkChecker,
                        factory.signInInteractor,
                        factory.licenseInteractor,
                        factory.resourceProvider,
                        factory.featureFlags
                    )
                )
            }

            is DefaultMykRootComponent.Config.AutoLogin -> {
                // Auto-login children are created through the root factory's method with the
                // config args and an AutoLoginOutputHandler; they are not constructed directly.
                AutoLoginChild(
                    component = component.autoLoginComponentFactory.createAutoLoginComponent(
                        context, config.args, AutoLoginOutputHandler(component)
                    )
                )
            }

            // Activation is matched by equality because it is a single object, not a class.
            DefaultMykRootComponent.Config.Activation -> {
                val currentState = component.args

                val licensesScreenVariant = currentState.licensesScreenVariant

                // useOnlyMyk is true exactly when an auto-login type is set. The activation
                // handler's dialog branch requires that same value to be non-null.
                val useOnlyMyk = currentState.autoLoginType != null

                val factory = component.licensesComponentFactory as ActivationComponentFactory

                ComponentChild(
                    component = ActivationLicensesComponent(
                        context,
                        StoreArgs(
                            showBackOnInitialScreens = currentState.showBackOnInitialScreens,
                            licensesVariant = licensesScreenVariant,
                            licenseFilter = currentState.licenseFilter,
                            forceRu = currentState.forceRu,
                            useOnlyMyk = useOnlyMyk
                        ),
                        factory.activationInteractor,
                        factory.analytics,
                        factory.activationAnalytics,
                        factory.onExternalEvent,
                        ActivationOutputHandler(component),
                        factory.licensesRepository
                    )
                )
            }

            is DefaultMykRootComponent.Config.MykSsoSignIn -> {
                // Only this branch wraps its child in SsoSignInChild. The sign-in handler checks
                // for that type on the back stack to decide whether to return to SSO.
                val factory = component.ssoSignInComponentFactory as SsoSignInComponentFactory
                SsoSignInChild(
                    component = DefaultMykSsoSignInComponent(
                        context,
                        config.args,
                        factory.authRepository,
                        factory.accountRepository,
                        factory.ssoInteractor,
                        factory.ssoUrlProvider,
                        factory.onExternalEvent,
                        factory.analytics,
                        SsoSignInOutputHandler(component),
                        factory.webAuthHandler,
                        factory.deviceInfoProvider,
                        factory.eventBus,
                        factory.regionRepository
                    )
                )
            }
        }
    }
}
