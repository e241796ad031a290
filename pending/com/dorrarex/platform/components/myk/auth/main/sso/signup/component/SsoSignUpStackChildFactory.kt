/*
 * Maps each stack config to the child it shows. SelectRegion builds a
 * DefaultMykChooseRegionComponent from the regions factory's store factory and dependencies, and
 * that component's Back action pops the stack. SsoSignUp maps to the Sign marker, which
 * SignUpRenderBlock draws as the sign-up screen.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.component

import app.core.DefaultRegionsComponentFactory
import app.core.MykChooseRegionComponent
import app.core.RegionSelectionAction
import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.myk.auth.main.regions.component.DefaultMykChooseRegionComponent

internal class SsoSignUpStackChildFactory(
    private val component: DefaultMykSsoSignUpComponent,
) : (DefaultMykSsoSignUpComponent.Config, ComponentContext) -> RegionSelectionAction {
    override operator fun invoke(
        config: DefaultMykSsoSignUpComponent.Config,
        childComponentContext: ComponentContext,
    ): RegionSelectionAction = when (config) {
        DefaultMykSsoSignUpComponent.Config.SelectRegion -> {
            // The cast requires the injected regions factory to be a
            // DefaultRegionsComponentFactory; any other implementation throws ClassCastException
            // here.
            val factory = component.regionsComponentFactory as DefaultRegionsComponentFactory
            RegionSelectionAction.SelectRegion(
                component = DefaultMykChooseRegionComponent(
                    childComponentContext,
                    factory.storeFactory,
                    { event: MykChooseRegionComponent.Action ->
                        // Back from the region selection pops it off the stack.
                        if (event == MykChooseRegionComponent.Action.Back) {
                            // Pops only when more than one entry remains. For example, [SsoSignUp,
                            // SelectRegion] becomes [SsoSignUp], while a single-entry stack is
                            // returned unchanged, so the stack never becomes empty.
                            component.stackNavigation.navigate(
                                { stack -> stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack },
                                { _, _ -> },
                            )
                        }
                    },
                    factory.dependencies,
                ),
            )
        }

        // The sign-up screen needs no child component, so this config yields only the marker.
        DefaultMykSsoSignUpComponent.Config.SsoSignUp -> RegionSelectionAction.Sign
    }
}
