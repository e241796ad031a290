/*
 * Maps each stack config to the child that AutoLoginChildContent later draws. The AutoLogin config
 * yields NoneChild, which carries no component of its own and is drawn as the auto-login screen.
 * An Agreement config asks the component's agreementComponentFactory for an agreement component,
 * built in the child's own context with the config's purpose. That component is then wrapped in
 * AgreementChild.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.component

import app.core.AgreementChild
import app.core.NoneChild
import app.core.StackChild
import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.myk.auth.main.autologin.component.DefaultAutoLoginComponent.Config

internal class StackChildFactory(
    private val component: DefaultAutoLoginComponent,
) : (Config, ComponentContext) -> StackChild {

    override fun invoke(config: Config, childComponentContext: ComponentContext): StackChild {
        return when (config) {
            Config.AutoLogin -> NoneChild
            is Config.Agreement -> {
                AgreementChild(
                    component.agreementComponentFactory.createAgreement(
                        childComponentContext,
                        config.agreementPurpose,
                    ),
                )
            }
        }
    }
}
